/*
 * Holds one entry of the reservation list: order, house, customer, amounts, dates and flags,
 * mostly as text. As a Parcelable it is rebuilt from a Parcel by reading the fields back in
 * exactly the order writeToParcel wrote them, with matching types. Adding, removing or moving a
 * field therefore means editing both methods in step. Several fields, such as buildingName,
 * houseNumber, storeUnitId, signDate, the flags and token, have getters but no setters here, so in
 * this class they get values only from the Parcel constructor. ReserveListBean returns these
 * entries under orderQuery.
 */
package lannovel.china.com.chinaresourceground.bean.reserve;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lannovel.china.com.chinaresourceground.bean.order.ShortRentOrderBean;

/**
 * A reservation (type 0) or a short-rent order (type 1) of the reservation list. Dates are
 * "yyyy-MM-dd HH:mm:ss" text. It travels between the order screens in an Intent.
 */
public class ReserveBean implements Parcelable {

    private String orderId;
    private String orderNumber;
    private String orderName;
    private String orderType;
    private String status;
    private String statusMeaning;
    private String orderAmount;
    private String originAmount;
    private String factRentAmount;
    private String shortDailyRent;
    private String storeUnitName;
    private String buildingName;
    private String houseNumber;
    /**
     * An int, unlike the String ids, and carried with writeInt and readInt; when nothing sets it,
     * it stays 0 rather than null.
     */
    private int houseId;
    /**
     * A long, so it must be carried with writeLong and readLong; reading it with readInt would
     * shift every field after it and garble the strings that follow.
     */
    private long storeUnitId;
    private String creationDate;
    private String keepDateFrom;
    private String keepDateTo;
    private String signDate;
    private String customerName;
    private String customerPhone;
    private String idNumber;
    private String fixedTelephone;
    private String downloadUrl;
    private String clientType;
    private String commentFlag;
    private String advanceOrderFlag;
    private String referenceFlag;
    private String assignConFlag;
    private String assignConMeg;
    private String token;
    /**
     * An int with a default of 0, so a bean that never had its type set reads as type 0.
     */
    private int type;
    /**
     * Its elements are written with writeTypedList and rebuilt with the ExpenseInfo CREATOR, so
     * ExpenseInfo must stay Parcelable for this bean to cross an Intent.
     */
    private List<ShortRentOrderBean.DataBean.ExpenseInfo> expenseInfoList;

    /**
     * Leaves every field at its Java default: null for Strings and the list, 0 for houseId and
     * type, and 0L for storeUnitId.
     */
    public ReserveBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ReserveBean(Parcel in) {
        // A Parcel stores values with no names, so each read takes the next value in sequence; one
        // read of the wrong type or in the wrong position misaligns everything after it.
        orderId = in.readString();
        orderNumber = in.readString();
        orderName = in.readString();
        orderType = in.readString();
        status = in.readString();
        statusMeaning = in.readString();
        orderAmount = in.readString();
        originAmount = in.readString();
        factRentAmount = in.readString();
        shortDailyRent = in.readString();
        storeUnitName = in.readString();
        buildingName = in.readString();
        houseNumber = in.readString();
        // The only two non-String values in the middle of the sequence: an int and then a long,
        // mirroring writeInt and writeLong in writeToParcel.
        houseId = in.readInt();
        storeUnitId = in.readLong();
        creationDate = in.readString();
        keepDateFrom = in.readString();
        keepDateTo = in.readString();
        signDate = in.readString();
        customerName = in.readString();
        customerPhone = in.readString();
        idNumber = in.readString();
        fixedTelephone = in.readString();
        downloadUrl = in.readString();
        clientType = in.readString();
        commentFlag = in.readString();
        advanceOrderFlag = in.readString();
        referenceFlag = in.readString();
        assignConFlag = in.readString();
        assignConMeg = in.readString();
        token = in.readString();
        type = in.readInt();
        // Read last because it is written last; it gives null when a null list was written, and
        // otherwise a new ArrayList of rebuilt ExpenseInfo objects.
        expenseInfoList = in.createTypedArrayList(ShortRentOrderBean.DataBean.ExpenseInfo.CREATOR);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * status is carried through the parcel with the other fields, but this class has no getter for
     * it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMeaning() {
        return statusMeaning;
    }

    public void setStatusMeaning(String statusMeaning) {
        this.statusMeaning = statusMeaning;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public String getFactRentAmount() {
        return factRentAmount;
    }

    public void setFactRentAmount(String factRentAmount) {
        this.factRentAmount = factRentAmount;
    }

    public String getShortDailyRent() {
        return shortDailyRent;
    }

    public void setShortDailyRent(String shortDailyRent) {
        this.shortDailyRent = shortDailyRent;
    }

    public String getStoreUnitName() {
        return storeUnitName;
    }

    public void setStoreUnitName(String storeUnitName) {
        this.storeUnitName = storeUnitName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public long getStoreUnitId() {
        return storeUnitId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getKeepDateFrom() {
        return keepDateFrom;
    }

    public void setKeepDateFrom(String keepDateFrom) {
        this.keepDateFrom = keepDateFrom;
    }

    public String getKeepDateTo() {
        return keepDateTo;
    }

    public void setKeepDateTo(String keepDateTo) {
        this.keepDateTo = keepDateTo;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

    public String getAdvanceOrderFlag() {
        return advanceOrderFlag;
    }

    public String getReferenceFlag() {
        return referenceFlag;
    }

    public String getAssignConFlag() {
        return assignConFlag;
    }

    public String getAssignConMeg() {
        return assignConMeg;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * bean.
     */
    public List<ShortRentOrderBean.DataBean.ExpenseInfo> getExpenseInfoList() {
        return expenseInfoList;
    }

    /**
     * Keeps the list passed in rather than a copy; null is allowed and comes back as null after a
     * trip through a parcel.
     */
    public void setExpenseInfoList(List<ShortRentOrderBean.DataBean.ExpenseInfo> expenseInfoList) {
        this.expenseInfoList = expenseInfoList;
    }

    @Override
    public int describeContents() {
        // 0 means the bean holds no file descriptors or other special objects that need extra
        // handling when parceled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types here form the contract with the Parcel constructor: 13 strings, then
        // houseId and storeUnitId, then 16 more strings, then type, and finally the list.
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeString(orderName);
        dest.writeString(orderType);
        dest.writeString(status);
        dest.writeString(statusMeaning);
        dest.writeString(orderAmount);
        dest.writeString(originAmount);
        dest.writeString(factRentAmount);
        dest.writeString(shortDailyRent);
        dest.writeString(storeUnitName);
        dest.writeString(buildingName);
        dest.writeString(houseNumber);
        dest.writeInt(houseId);
        dest.writeLong(storeUnitId);
        dest.writeString(creationDate);
        dest.writeString(keepDateFrom);
        dest.writeString(keepDateTo);
        dest.writeString(signDate);
        dest.writeString(customerName);
        dest.writeString(customerPhone);
        dest.writeString(idNumber);
        dest.writeString(fixedTelephone);
        dest.writeString(downloadUrl);
        dest.writeString(clientType);
        dest.writeString(commentFlag);
        dest.writeString(advanceOrderFlag);
        dest.writeString(referenceFlag);
        dest.writeString(assignConFlag);
        dest.writeString(assignConMeg);
        dest.writeString(token);
        dest.writeInt(type);
        // Writes the list size, or -1 for a null list, followed by each element written through
        // its own writeToParcel.
        dest.writeTypedList(expenseInfoList);
    }

    /**
     * Parcelable requires this public static CREATOR field; Android finds it by name to rebuild
     * the bean, for example from Intent extras.
     */
    public static final Creator<ReserveBean> CREATOR = new Creator<ReserveBean>() {
        @Override
        public ReserveBean createFromParcel(Parcel in) {
            return new ReserveBean(in);
        }

        @Override
        public ReserveBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new ReserveBean[size];
        }
    };
}
