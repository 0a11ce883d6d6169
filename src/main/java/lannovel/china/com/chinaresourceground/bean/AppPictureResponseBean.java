/*
 * Wraps a response of type BaseBean whose data object holds a list of AppPictureBean entries under
 * picture.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

import java.util.List;

public class AppPictureResponseBean extends BaseBean {

    private AppPictureInfo data;

    public AppPictureInfo getData() {
        return data;
    }

    public void setData(AppPictureInfo data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AppPictureResponseBean to be
     * created; picture stays null until set.
     */
    public class AppPictureInfo {

        private List<AppPictureBean> picture;

        public List<AppPictureBean> getPicture() {
            return picture;
        }

        public void setPicture(List<AppPictureBean> picture) {
            this.picture = picture;
        }
    }
}
