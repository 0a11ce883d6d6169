/*
 * Wraps the agreement text at data.agreementText, handed back exactly as received with no parsing
 * or formatting here.
 */
package lannovel.china.com.chinaresourceground.bean.order;

import com.app.common.bean.BaseBean;

public class ProtocolBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String agreementText;

        public String getAgreementText() {
            return agreementText;
        }
    }
}
