/*
 * Wraps room query results: the outer bean extends BaseBean and holds a RoomInfo. RoomInfo carries
 * two separate RoomBean lists, room and rooms, each set and read on its own.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

import java.util.List;

/**
 * 房间返回数据
 */

public class RoomResponseBean extends BaseBean {

    private RoomInfo data;

    public RoomInfo getData() {
        return data;
    }

    public void setData(RoomInfo data) {
        this.data = data;
    }

    public class RoomInfo {
        private List<RoomBean> rooms;
        /**
         * Independent of rooms: either list may be null while the other holds data.
         */
        private List<RoomBean> room;

        public void setRoom(List<RoomBean> room) {
            this.room = room;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public List<RoomBean> getRooms() {
            return rooms;
        }

        public void setRooms(List<RoomBean> rooms) {
            this.rooms = rooms;
        }
    }
}
