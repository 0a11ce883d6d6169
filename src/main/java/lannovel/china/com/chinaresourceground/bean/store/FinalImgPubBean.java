/*
 * Holds a titled group of image strings; the title and imgList are returned as stored and may be
 * null.
 */
package lannovel.china.com.chinaresourceground.bean.store;

import java.util.List;

public class FinalImgPubBean {

    private String title;
    private List<String> imgList;

    public String getTitle() {
        return title;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
