/*
 * Wraps a single HouseBean as the data payload on top of whatever BaseBean carries.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

public class HouseResponseBean extends BaseBean {

    private HouseBean data;

    public HouseBean getData() {
        return data;
    }

    public void setData(HouseBean data) {
        this.data = data;
    }
}
