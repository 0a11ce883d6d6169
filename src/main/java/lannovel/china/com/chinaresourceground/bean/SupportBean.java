/*
 * Holds a yes-or-no query answer inside data; because queryResult is a primitive boolean, an
 * absent value reads as false.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

public class SupportBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean queryResult;

        public boolean isQueryResult() {
            return queryResult;
        }
    }
}
