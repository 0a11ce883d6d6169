/*
 * Data holder for one row of a visitor list, carrying the house name, the visitor name and planned
 * time, a QR code identifier string and a validity term. It extends BaseBean; the accessors only
 * copy values in and out, so a field left unset reads back as null.
 */
package lannovel.china.com.chinaresourceground.bean.visitor;

import com.app.common.bean.BaseBean;

public class VisitorListItemBean extends BaseBean {

    String houseName;
    String qrCodeUUID;
    String visitorPlanTime;
    String visitorName;
    Long termOfValidate;

    public Long getTermOfValidate() {
        return termOfValidate;
    }

    public void setTermOfValidate(Long termOfValidate) {
        this.termOfValidate = termOfValidate;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorPlanTime() {
        return visitorPlanTime;
    }

    public void setVisitorPlanTime(String visitorPlanTime) {
        this.visitorPlanTime = visitorPlanTime;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getQrCodeUUID() {
        return qrCodeUUID;
    }

    public void setQrCodeUUID(String qrCodeUUID) {
        this.qrCodeUUID = qrCodeUUID;
    }
}
