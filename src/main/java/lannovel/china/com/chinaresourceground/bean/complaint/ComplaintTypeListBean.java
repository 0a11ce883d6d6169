/*
 * Lists complaint types under data.complainCode. Each entry is a pair of text fields, value and
 * meaning, read only through getters.
 */
package lannovel.china.com.chinaresourceground.bean.complaint;

import com.app.common.bean.BaseBean;

import java.util.List;

public class ComplaintTypeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ComplainCodeBean> complainCode;

        public List<ComplainCodeBean> getComplainCode() {
            return complainCode;
        }

        /**
         * Nested two levels deep, so code outside this file refers to it as
         * ComplaintTypeListBean.DataBean.ComplainCodeBean.
         */
        public static class ComplainCodeBean {

            private String value;
            private String meaning;

            public String getValue() {
                return value;
            }

            public String getMeaning() {
                return meaning;
            }
        }
    }
}
