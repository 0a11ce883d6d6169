/*
 * Holds a parsed list of banks, each pairing a bankCode with its bankName, reached through
 * getData().getBankCodeInfos(); any level may be null when absent.
 */
package lannovel.china.com.chinaresourceground.bean.bank;

import com.app.common.bean.BaseBean;

import java.util.List;

public class BankInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BankCodeInfosBean> bankCodeInfos;

        public List<BankCodeInfosBean> getBankCodeInfos() {
            return bankCodeInfos;
        }

        public static class BankCodeInfosBean {

            /**
             * The code is kept as text, so any leading zeros are kept as well.
             */
            private String bankCode;
            private String bankName;

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }
        }
    }
}
