/*
 * One page of houses together with two counts, totalPage and totalHotHouses. Both counts are ints,
 * so they read 0 when the response omits them, and houses is then null.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

import java.util.List;

public class HouseListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HouseBean> houses;
        private int totalPage;
        private int totalHotHouses;

        public List<HouseBean> getHouses() {
            return houses;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalHotHouses() {
            return totalHotHouses;
        }
    }
}
