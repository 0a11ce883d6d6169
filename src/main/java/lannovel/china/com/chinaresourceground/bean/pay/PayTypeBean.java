/*
 * Reports which payment ways are open: data.result holds one flag each for WeChat and Alipay, plus
 * the WeChat app id. Every value is text read through getters, and a null result or data means the
 * response omitted it.
 */
package lannovel.china.com.chinaresourceground.bean.pay;

import com.app.common.bean.BaseBean;

public class PayTypeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * A flag is "Y" when that way of paying is open.
         */
        public static class ResultBean {

            private String weixinFlag;
            private String weixinAppid;
            private String alipayFlag;

            public String getWeixinFlag() {
                return weixinFlag;
            }

            public String getWeixinAppid() {
                return weixinAppid;
            }

            public String getAlipayFlag() {
                return alipayFlag;
            }
        }
    }
}
