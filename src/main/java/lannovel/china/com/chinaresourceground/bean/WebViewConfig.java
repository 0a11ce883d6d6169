/*
 * Bundles what a web page screen needs into one Serializable object: a URL, a window title, a
 * title-from-HTML switch, an opaque parameter, sharing settings and a source code. The only
 * constructor takes the from value, which the class does not check against the FROM_ constants.
 * popupPictureId travels with it for callers to read. Both this class and its nested ShareModel
 * are Serializable, so every object stored in them must be serializable too, including whatever is
 * put in param.
 */
package lannovel.china.com.chinaresourceground.bean;

import java.io.Serializable;

/**
 * webview构造类（Activity之间传递参数）
 */

public class WebViewConfig implements Serializable {

    /**
     * Source codes for the from field, numbered 0 to 4; they are plain ints, so adding a source
     * means picking an unused number.
     */
    public static final int FROM_HOME_BOTTOM_RECOMMAND = 0;
    public static final int FROM_BANNER = 1;
    public static final int FROM_POPUP = 2;
    public static final int FROM_SPLASH = 3;
    public static final int FROM_RESULT_PAGE = 4;

    private ShareModel shareModel;
    private String url;
    private boolean receiveWindowTitleFromHtml = false; //是否接收html中解析的标题来设置activity的副标题
    /**
     * Typed Object, so any value fits, but serializing the config throws NotSerializableException
     * if it holds a non-serializable object.
     */
    private Object param;
    private String windowTitle;
    private int from;
    private String popupPictureId;

    /**
     * Every config starts with a from value; the other fields stay null or false until their
     * setters run.
     */
    public WebViewConfig(int from) {
        this.from = from;
    }

    public String getPopupPictureId() {
        return popupPictureId;
    }

    public void setPopupPictureId(String popupPictureId) {
        this.popupPictureId = popupPictureId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isReceiveWindowTitleFromHtml() {
        return receiveWindowTitleFromHtml;
    }

    public void setReceiveWindowTitleFromHtml(boolean receiveWindowTitleFromHtml) {
        this.receiveWindowTitleFromHtml = receiveWindowTitleFromHtml;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    /**
     * Static nested Serializable holder for sharing options, kept in shareModel, which is null
     * until setShareModel is called.
     */
    public static class ShareModel implements Serializable {

        /**
         * A plain int with no link here to any list; it defaults to 0.
         */
        private int position;
        private boolean shareWithOld;
        private String shareErrorMessage;
        private String shareTitle;
        private String shareContent;
        private String shareIcon;
        private String shareUrl;
        /**
         * Reads false until setNeedLoginFirst(true) is called.
         */
        private boolean needLoginFirst = false;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isShareWithOld() {
            return shareWithOld;
        }

        public void setShareWithOld(boolean shareWithOld) {
            this.shareWithOld = shareWithOld;
        }

        public String getShareErrorMessage() {
            return shareErrorMessage;
        }

        public void setShareErrorMessage(String shareErrorMessage) {
            this.shareErrorMessage = shareErrorMessage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public boolean isNeedLoginFirst() {
            return needLoginFirst;
        }

        public void setNeedLoginFirst(boolean needLoginFirst) {
            this.needLoginFirst = needLoginFirst;
        }
    }
}
