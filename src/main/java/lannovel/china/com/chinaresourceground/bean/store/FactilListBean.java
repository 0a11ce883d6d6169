package lannovel.china.com.chinaresourceground.bean.store;

import java.io.Serializable;

/**
 * A facility or subway station near a store; subWayId is null for a facility. distance is in metres.
 */
public class FactilListBean implements Serializable {

    private Integer subWayId;
    private String subwayName;
    private String stationName;
    private String facilityName;
    private String distance;

    public Integer getSubWayId() {
        return subWayId;
    }

    public String getSubwayName() {
        return subwayName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getDistance() {
        return distance;
    }
}
