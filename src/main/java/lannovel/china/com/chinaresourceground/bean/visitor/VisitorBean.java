/*
 * Data holder for one visitor entry, pairing the visited house (id, store unit id, name) with the
 * visitor's identity, contact and timing details. Every accessor reads or writes its field as is,
 * with no validation, so any value, null included, passes straight through. It extends BaseBean
 * and adds ten fields of its own.
 */
package lannovel.china.com.chinaresourceground.bean.visitor;

import com.app.common.bean.BaseBean;

public class VisitorBean extends BaseBean {

    /**
     * Package-level fields: classes in the same package may read or assign them without going
     * through the setters.
     */
    Long houseId;
    Long storeUnitId;
    /**
     * Times are kept as raw strings; nothing here parses them or checks their format, so callers
     * must agree on one.
     */
    String applyTime;
    String visitorName;
    String visitorTelephone;
    String visitorCertificateType;
    String visitorCertificateNo;
    String visitorPlanTime;
    /**
     * Boxed Long, so it may be null; unboxing a null into a long throws NullPointerException.
     */
    Long termOfValidate;
    String houseName;

    public Long getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(Long storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorTelephone() {
        return visitorTelephone;
    }

    public void setVisitorTelephone(String visitorTelephone) {
        this.visitorTelephone = visitorTelephone;
    }

    public String getVisitorCertificateType() {
        return visitorCertificateType;
    }

    public void setVisitorCertificateType(String visitorCertificateType) {
        this.visitorCertificateType = visitorCertificateType;
    }

    public String getVisitorCertificateNo() {
        return visitorCertificateNo;
    }

    public void setVisitorCertificateNo(String visitorCertificateNo) {
        this.visitorCertificateNo = visitorCertificateNo;
    }

    public String getVisitorPlanTime() {
        return visitorPlanTime;
    }

    public void setVisitorPlanTime(String visitorPlanTime) {
        this.visitorPlanTime = visitorPlanTime;
    }

    public Long getTermOfValidate() {
        return termOfValidate;
    }

    public void setTermOfValidate(Long termOfValidate) {
        this.termOfValidate = termOfValidate;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
