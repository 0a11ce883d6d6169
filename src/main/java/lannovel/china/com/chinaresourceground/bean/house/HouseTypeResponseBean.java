/*
 * Wraps a response whose data holds a list of HouseTypeBean in houseList; HouseTypeInfo is a
 * non-static inner class, so each instance belongs to an enclosing response object.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

import java.util.List;

public class HouseTypeResponseBean extends BaseBean {
    private HouseTypeInfo data;

    public HouseTypeInfo getData() {
        return data;
    }

    public void setData(HouseTypeInfo data) {
        this.data = data;
    }

    public class HouseTypeInfo{
        private List<HouseTypeBean> houseList;

        public List<HouseTypeBean> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<HouseTypeBean> houseList) {
            this.houseList = houseList;
        }
    }
}
