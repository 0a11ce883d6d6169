/*
 * Holds two strings, bussName and bussDistance, each stored and returned as given with no parsing;
 * StoreInfoBean keeps a list of these in bussAll.
 */
package lannovel.china.com.chinaresourceground.bean.store;

public class BussALLBean {
    private String bussName;
    private String bussDistance;

    public void setBussName(String bussName) {
        this.bussName = bussName;
    }

    public String getBussName() {
        return bussName;
    }

    public void setBussDistance(String bussDistance) {
        this.bussDistance = bussDistance;
    }

    public String getBussDistance() {
        return bussDistance;
    }
}
