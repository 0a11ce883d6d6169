/*
 * Describes one subway line of a city: numeric subwayId and cityId, a name, an enabled flag, a
 * loosely typed description, cityName and version, and its stations as
 * FndSubwayStationAssignVosBean entries. Accessors store and return values as given.
 */
package lannovel.china.com.chinaresourceground.bean.location;

import java.util.List;

public class SubwayLineBean {

    private Object objectVersionNumber;
    /**
     * subwayId and cityId are ints and read 0 until set, while the station entries carry subwayId
     * as Object, so matching a station to its line needs a type check.
     */
    private int subwayId;
    private int cityId;
    private String subwayName;
    private Object description;
    /**
     * cityName is Object here, though CityBean keeps it as a String.
     */
    private Object cityName;

    private List<FndSubwayStationAssignVosBean> fndSubwayStationAssignVos;
    private String enabledFlag;

    public Object getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Object objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getSubwayId() {
        return subwayId;
    }

    public void setSubwayId(int subwayId) {
        this.subwayId = subwayId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getSubwayName() {
        return subwayName;
    }

    public void setSubwayName(String subwayName) {
        this.subwayName = subwayName;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the stored list reference, so adding or removing stations through it changes this
     * line directly.
     */
    public List<FndSubwayStationAssignVosBean> getFndSubwayStationAssignVos() {
        return fndSubwayStationAssignVos;
    }

    public void setFndSubwayStationAssignVos(List<FndSubwayStationAssignVosBean> fndSubwayStationAssignVos) {
        this.fndSubwayStationAssignVos = fndSubwayStationAssignVos;
    }

}
