/*
 * Wraps a list of DefaultUserInfoDataBean rows on top of BaseBean; the getter returns the stored
 * list itself, so changes made through it show in this object.
 */
package lannovel.china.com.chinaresourceground.bean.location;

import com.app.common.bean.BaseBean;

import java.util.List;

public class DefaultUserInfo extends BaseBean {
    private List<DefaultUserInfoDataBean> rows;

    public List<DefaultUserInfoDataBean> getRows() {
        return rows;
    }

    public void setRows(List<DefaultUserInfoDataBean> rows) {
        this.rows = rows;
    }
}
