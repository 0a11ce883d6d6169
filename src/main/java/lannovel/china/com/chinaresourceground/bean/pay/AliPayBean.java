package lannovel.china.com.chinaresourceground.bean.pay;

import com.app.common.bean.BaseBean;

public class AliPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * orderStr is the order for the Alipay app; when it is empty QRURL is opened instead.
     */
    public static class DataBean {

        private String orderStr;
        private String QRURL;

        public String getOrderStr() {
            return orderStr;
        }

        public String getQRURL() {
            return QRURL;
        }
    }
}
