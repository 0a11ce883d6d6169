/*
 * Carries the text, links and product code of one share item, with no base class and no logic.
 */
package lannovel.china.com.chinaresourceground.bean;

public class ShoppingShareBean {

    private String title;
    private String desc;
    private String url;
    private String path;
    private String mediaUrl;
    private String productCode;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * desc and path are the only fields a caller can change; the others keep the values they were
     * filled with, or stay null.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getProductCode() {
        return productCode;
    }
}
