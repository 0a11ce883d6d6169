/*
 * Wraps a response whose data holds the HomeRecommendBean activities under activityAll; the list
 * is returned as stored and may be null.
 */
package lannovel.china.com.chinaresourceground.bean.recommend;

import com.app.common.bean.BaseBean;

import java.util.List;

public class HomeRecommendListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HomeRecommendBean> activityAll;

        public List<HomeRecommendBean> getActivityAll() {
            return activityAll;
        }
    }
}
