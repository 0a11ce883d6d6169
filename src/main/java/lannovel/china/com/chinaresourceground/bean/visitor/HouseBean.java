/*
 * Plain data holder for one house record: six fields, each read and written only through its
 * matching getter and setter, with no checks, defaults or derived values. Unlike the two visitor
 * beans beside it, it extends no base class.
 */
package lannovel.china.com.chinaresourceground.bean.visitor;

public class HouseBean {

    /**
     * Fields have package access, so code in this package can also read or assign them directly
     * and bypass the setters; the Long ids stay null until set.
     */
    Long houseId;
    Long storeUnitId;
    String contractNumber;
    String startDate;
    String factEndDate;
    String houseName;

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(Long storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getFactEndDate() {
        return factEndDate;
    }

    public void setFactEndDate(String factEndDate) {
        this.factEndDate = factEndDate;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
