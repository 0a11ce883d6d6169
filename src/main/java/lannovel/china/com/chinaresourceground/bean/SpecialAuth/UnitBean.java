/*
 * One selectable unit, identified by unitId and shown by name.
 */
package lannovel.china.com.chinaresourceground.bean.SpecialAuth;

public class UnitBean {

    private String unitId;
    private String name;

    public String getUnitId() {
        return unitId;
    }

    public String getName() {
        return name;
    }
}
