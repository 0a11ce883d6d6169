/*
 * Payment parameters returned for a WeChat Pay order. appid, partnerid, prepayid, noncestr,
 * timestamp and sign match the fields the WeChat Pay app request is built from. The snake_case
 * fields mirror the merchant order itself. Every value is text read only through getters.
 */
package lannovel.china.com.chinaresourceground.bean.pay;

import com.app.common.bean.BaseBean;

public class WeiXinPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The server computes this signature over the other request fields, so those fields must
         * be passed on exactly as received or the payment request is rejected.
         */
        private String sign;
        private String bankFlag;
        /**
         * The getter keeps the underscore so its name matches the field, as do the other
         * snake_case getters below.
         */
        private String app_before_pay_remark;
        private String attach;
        private String bill_id;
        private String bill_type;
        private String body;
        private String mch_id;
        /**
         * A separate field from noncestr above; each is filled from its own key, and nothing here
         * makes them equal.
         */
        private String nonce_str;
        private String notify_url;
        private String out_trade_no;
        private String spbill_create_ip;
        /**
         * In WeChat Pay, total_fee counts in the smallest currency unit, so "100" stands for 1.00
         * yuan. Here it is text and must be parsed before any arithmetic.
         */
        private String total_fee;
        private String trade_type;
        private String transaction_id;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getBankFlag() {
            return bankFlag;
        }

        public String getApp_before_pay_remark() {
            return app_before_pay_remark;
        }

        public String getAttach() {
            return attach;
        }

        public String getBill_id() {
            return bill_id;
        }

        public String getBill_type() {
            return bill_type;
        }

        public String getBody() {
            return body;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSpbill_create_ip() {
            return spbill_create_ip;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public String getTransaction_id() {
            return transaction_id;
        }
    }
}
