/*
 * Holds a parsed list of areas, each pairing a tssAreaId with its areaName, reached through
 * getData().getTssAreas(); a missing list leaves that getter null.
 */
package lannovel.china.com.chinaresourceground.bean.bank;

import com.app.common.bean.BaseBean;

import java.util.List;

public class BankCityInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TssAreasBean> tssAreas;

        public List<TssAreasBean> getTssAreas() {
            return tssAreas;
        }

        /**
         * One area entry; its id is kept as text, not as a number.
         */
        public static class TssAreasBean {

            private String tssAreaId;
            private String areaName;

            public String getTssAreaId() {
                return tssAreaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
