/*
 * Holds a parsed list of titled links, each a title with its url, reached through
 * getData().getList().
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean and UrlList implement Serializable too, since Java serialization needs every object it
 * reaches through fields to be serializable.
 */
public class ElectronicReceiptListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<UrlList> list;

        public List<UrlList> getList() {
            return list;
        }

        public static class UrlList implements Serializable {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
