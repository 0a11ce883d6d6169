// Stand-in for the umeng share SDK (com.umeng.socialize is not served, and its sharing and social login
// work through the social apps, which are not here): how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_CIRCULAR = 1;

    int menuItemBackgroundShape;
    boolean titleVisible = true;
    int shareboardBackgroundColor;
    String cancelButtonText;
    int cancelButtonTextColor;

    public void setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
    }

    public void setTitleVisibility(boolean visible) {
        this.titleVisible = visible;
    }

    public void setShareboardBackgroundColor(int color) {
        this.shareboardBackgroundColor = color;
    }

    public void setCancelButtonText(String text) {
        this.cancelButtonText = text;
    }

    public void setCancelButtonTextColor(int color) {
        this.cancelButtonTextColor = color;
    }

    /** The cancel button's label, or null for none. */
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }
}
