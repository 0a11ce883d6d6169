/*
 * Holds one bill row as parsed, for display in a list; it has getters only, so its values come
 * from the data that filled it.
 */
package lannovel.china.com.chinaresourceground.bean.bill;

/**
 * One bill of a bill list. Amounts and dates are text; serviceLife is a count of months.
 */
public class BillBean {

    /**
     * billId and serviceLife are Integer, so an absent value stays null rather than 0, and
     * unboxing one into an int without a check throws NullPointerException.
     */
    private Integer billId;
    private String billType;
    private String billTypeName;
    private String status;
    private String statusName;
    private String dueDate;
    private String payAmount;
    private String creationDate;
    /**
     * isFirst is text, not a boolean.
     */
    private String isFirst;
    private String sourceType;
    private Integer serviceLife;

    public Integer getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Integer getServiceLife() {
        return serviceLife;
    }
}
