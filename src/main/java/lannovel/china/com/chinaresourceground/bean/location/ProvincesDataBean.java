package lannovel.china.com.chinaresourceground.bean.location;

import java.io.Serializable;

/**
 * A province of the "citys" asset and its cities.
 */
public class ProvincesDataBean implements Serializable {

    private String ssqid;
    private String ssqname;
    private ProvincesDataCitysBean cities;

    public String getSsqid() {
        return ssqid;
    }

    public ProvincesDataCitysBean getCities() {
        return cities;
    }

    /**
     * The text the province picker shows.
     */
    public String getPickerViewText() {
        return ssqname;
    }
}
