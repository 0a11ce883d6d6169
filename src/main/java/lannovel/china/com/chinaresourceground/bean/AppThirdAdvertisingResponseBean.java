/*
 * Holds a parsed response whose data object carries a list of AppSelfStartingBean entries, read as
 * getData().getAppThirdAdvertising(), with a null check at each level.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

import java.util.List;

public class AppThirdAdvertisingResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AppSelfStartingBean> appThirdAdvertising;

        public List<AppSelfStartingBean> getAppThirdAdvertising() {
            return appThirdAdvertising;
        }
    }
}
