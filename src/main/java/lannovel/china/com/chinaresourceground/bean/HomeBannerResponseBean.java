/*
 * Holds a parsed response whose data object carries a picture list of AppPictureBean entries,
 * reached through getData().getPicture(); either step can return null.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

import java.util.List;

public class HomeBannerResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AppPictureBean> picture;

        public List<AppPictureBean> getPicture() {
            return picture;
        }
    }
}
