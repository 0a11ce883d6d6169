/*
 * Holds the update details a server returns: version code and name, whether the update is forced,
 * where to download it and a remark.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

import java.io.Serializable;

/**
 * Only the nested DataBean is Serializable, so the update details can be passed on in serialized
 * form, but the whole response cannot.
 */
public class UpdateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * versionCode is text; callers parse it. forceUpdate is "Y" when the update cannot be skipped.
     */
    public static class DataBean implements Serializable {

        private String versionCode;
        private String versionName;
        private String forceUpdate;
        private String downloadUrl;
        private String remark;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}
