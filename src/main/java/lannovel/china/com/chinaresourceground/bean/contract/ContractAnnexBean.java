/*
 * A serializable contract attachment that holds only its url text.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import java.io.Serializable;

public class ContractAnnexBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
