/*
 * Wraps life service entries, read from data.result as a list of LifeServiseBean. result is null
 * when the response omits it.
 */
package lannovel.china.com.chinaresourceground.bean.lifeServise;

import com.app.common.bean.BaseBean;

import java.util.List;

public class LifeServiseListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LifeServiseBean> result;

        public List<LifeServiseBean> getResult() {
            return result;
        }
    }
}
