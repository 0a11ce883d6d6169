/*
 * Wraps the detail response of one complaint. data.compalinQueryDetail carries the whole
 * ComplainQueryDetailBean, including its files and process records.
 */
package lannovel.china.com.chinaresourceground.bean.complaint;

import com.app.common.bean.BaseBean;

public class ComplainDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ComplainQueryDetailBean compalinQueryDetail;

        public ComplainQueryDetailBean getCompalinQueryDetail() {
            return compalinQueryDetail;
        }
    }
}
