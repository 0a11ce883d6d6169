/*
 * Wraps a response whose data holds one HouseTypeResultBean in result, not a list;
 * HouseTypeResultInfo is a non-static inner class tied to its enclosing response object.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

public class HouseTypeResultResponseBean extends BaseBean {

    private HouseTypeResultInfo data;

    public HouseTypeResultInfo getData() {
        return data;
    }

    public void setData(HouseTypeResultInfo data) {
        this.data = data;
    }

    public class HouseTypeResultInfo{

        private HouseTypeResultBean result;

        public HouseTypeResultBean getResult() {
            return result;
        }

        public void setResult(HouseTypeResultBean result) {
            this.result = result;
        }
    }
}
