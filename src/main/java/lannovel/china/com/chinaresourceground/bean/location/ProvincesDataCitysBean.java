/*
 * Wraps a list of CityDataBean under the property city; the getter hands back the stored list
 * itself, not a copy.
 */
package lannovel.china.com.chinaresourceground.bean.location;

import java.io.Serializable;
import java.util.List;

public class ProvincesDataCitysBean implements Serializable {
    private List<CityDataBean> city;

    public List<CityDataBean> getCity() {
        return city;
    }

    public void setCity(List<CityDataBean> city) {
        this.city = city;
    }
}
