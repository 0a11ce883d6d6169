/*
 * A serializable city entry of two text fields, ssqid and ssqname, filled only by deserialization.
 */
package lannovel.china.com.chinaresourceground.bean.location;

import java.io.Serializable;

public class CityDataBean implements Serializable {

    private String ssqid;
    private String ssqname;

    public String getSsqid() {
        return ssqid;
    }

    public String getSsqname() {
        return ssqname;
    }
}
