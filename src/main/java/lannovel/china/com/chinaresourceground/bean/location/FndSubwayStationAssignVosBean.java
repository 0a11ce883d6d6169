/*
 * Describes one station entry of a subway line, as listed by SubwayLineBean, with a typed int
 * stationId and String stationName and four fields kept as Object.
 */
package lannovel.china.com.chinaresourceground.bean.location;

public class FndSubwayStationAssignVosBean {

    /**
     * These Object fields hold whatever value was set, and the getters return it uncast, so
     * callers must test the type before use.
     */
    private Object objectVersionNumber;
    private Object assignId;
    private Object subwayId;
    /**
     * Only stationId is a primitive, so it reads 0 when never set.
     */
    private int stationId;
    private Object enabledFlag;
    private String stationName;

    public Object getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Object objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public Object getAssignId() {
        return assignId;
    }

    public void setAssignId(Object assignId) {
        this.assignId = assignId;
    }

    public Object getSubwayId() {
        return subwayId;
    }

    public void setSubwayId(Object subwayId) {
        this.subwayId = subwayId;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public Object getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Object enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
