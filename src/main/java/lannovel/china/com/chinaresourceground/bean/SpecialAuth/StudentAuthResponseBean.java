/*
 * Wraps a StudentAuthBean two levels deep, so callers go through getData().getData() and must
 * check both levels for null.
 */
package lannovel.china.com.chinaresourceground.bean.SpecialAuth;

import com.app.common.bean.BaseBean;

public class StudentAuthResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private StudentAuthBean data;

        public StudentAuthBean getData() {
            return data;
        }
    }
}
