/*
 * Coupon record that Android can pass between components as a Parcelable, with getters and setters
 * that store values unchanged and a toString that prints every field. writeToParcel flattens
 * fields into a Parcel in a fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. The flattened form depends on position alone,
 * not on names, so the writer and the reader have to change together.
 */
package lannovel.china.com.chinaresourceground.bean.discount;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountCouponBean implements Parcelable {


    /**
     * Declared explicitly because the Parcel constructor below exists; without it Java supplies no
     * no-argument constructor, and code that builds an empty instance with new would stop
     * compiling.
     */
    public DiscountCouponBean() {
    }


    private String couponRemark;
    private String resultDiscountType;
    private String resultDiscountValue;
    private String couponStartTime;
    private String couponEndTime;
    private String couponStartTimeString;
    private String couponEndTimeString;

    @Override
    public String toString() {
        // Concatenation prints null fields as the word null, string fields sit inside single
        // quotes and ifCanUse appears bare, so an empty bean shows for example ifCanUse=false,
        // remark='null'.
        return "DiscountCouponBean{" +
                "recordId='" + recordId + '\'' +
                ", couponId='" + couponId + '\'' +
                ", receiveFlag='" + receiveFlag + '\'' +
                ", execFlag='" + execFlag + '\'' +
                ", couponStatus='" + couponStatus + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", couponName='" + couponName + '\'' +
                ", activityId='" + activityId + '\'' +
                ", ifCanUse=" + ifCanUse +
                ", remark='" + remark + '\'' +
                ", contractNumber='" + contractNumber + '\'' +
                ", validityTerm='" + validityTerm + '\'' +
                ", preferentialTypeMeaning='" + preferentialTypeMeaning + '\'' +
                ", value='" + value + '\'' +
                ", couponRemark='" + couponRemark + '\'' +
                ", resultDiscountType='" + resultDiscountType + '\'' +
                ", resultDiscountValue='" + resultDiscountValue + '\'' +
                ", couponStartTime='" + couponStartTime + '\'' +
                ", couponEndTime='" + couponEndTime + '\'' +
                ", couponStartTimeString='" + couponStartTimeString + '\'' +
                ", couponEndTimeString='" + couponEndTimeString + '\'' +
                '}';
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public String getResultDiscountType() {
        return resultDiscountType;
    }

    public void setResultDiscountType(String resultDiscountType) {
        this.resultDiscountType = resultDiscountType;
    }

    public String getResultDiscountValue() {
        return resultDiscountValue;
    }

    public void setResultDiscountValue(String resultDiscountValue) {
        this.resultDiscountValue = resultDiscountValue;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponStartTimeString() {
        return couponStartTimeString;
    }

    public void setCouponStartTimeString(String couponStartTimeString) {
        this.couponStartTimeString = couponStartTimeString;
    }

    public String getCouponEndTimeString() {
        return couponEndTimeString;
    }

    public void setCouponEndTimeString(String couponEndTimeString) {
        this.couponEndTimeString = couponEndTimeString;
    }

    private String recordId;
    private String couponId;
    private String receiveFlag;
    private String execFlag;
    private String couponStatus;
    private String couponCode;
    private String couponName;
    private String activityId;
    /**
     * Primitive boolean, so it is false until set or read from a Parcel; it is the only field here
     * that is not a String.
     */
    private boolean ifCanUse;
    private String remark;
    private String contractNumber;
    private String validityTerm;
    private String preferentialTypeMeaning;
    private String value;


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getReceiveFlag() {
        return receiveFlag;
    }

    public void setReceiveFlag(String receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    public String getExecFlag() {
        return execFlag;
    }

    public void setExecFlag(String execFlag) {
        this.execFlag = execFlag;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Named with the is prefix used for boolean getters, which JavaBeans-style tools match to a
     * property called ifCanUse.
     */
    public boolean isIfCanUse() {
        return ifCanUse;
    }

    public void setIfCanUse(boolean ifCanUse) {
        this.ifCanUse = ifCanUse;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getValidityTerm() {
        return validityTerm;
    }

    public void setValidityTerm(String validityTerm) {
        this.validityTerm = validityTerm;
    }

    public String getPreferentialTypeMeaning() {
        return preferentialTypeMeaning;
    }

    public void setPreferentialTypeMeaning(String preferentialTypeMeaning) {
        this.preferentialTypeMeaning = preferentialTypeMeaning;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors, which is the
        // value for plain data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString appends one string, null included, at the next position; the Parcel
        // constructor must call readString in exactly this order or every later field shifts into
        // the wrong variable.
        dest.writeString(this.recordId);
        dest.writeString(this.couponId);
        dest.writeString(this.receiveFlag);
        dest.writeString(this.execFlag);
        dest.writeString(this.couponStatus);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponName);
        dest.writeString(this.activityId);
        // The flag is written as a single byte, 1 for true and 0 for false, in the slot between
        // activityId and remark.
        dest.writeByte(this.ifCanUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeString(this.contractNumber);
        dest.writeString(this.validityTerm);
        dest.writeString(this.preferentialTypeMeaning);
        dest.writeString(this.value);
    }

    /**
     * Protected, so outside this package and its subclasses new instances come from
     * CREATOR.createFromParcel, which calls this constructor.
     */
    protected DiscountCouponBean(Parcel in) {
        this.recordId = in.readString();
        this.couponId = in.readString();
        this.receiveFlag = in.readString();
        this.execFlag = in.readString();
        this.couponStatus = in.readString();
        this.couponCode = in.readString();
        this.couponName = in.readString();
        this.activityId = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above yields true and 0 yields
        // false.
        this.ifCanUse = in.readByte() != 0;
        this.remark = in.readString();
        this.contractNumber = in.readString();
        this.validityTerm = in.readString();
        this.preferentialTypeMeaning = in.readString();
        this.value = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild objects from a Parcel;
     * renaming it or dropping static breaks unparcelling.
     */
    public static final Parcelable.Creator<DiscountCouponBean> CREATOR = new Parcelable.Creator<DiscountCouponBean>() {
        @Override
        public DiscountCouponBean createFromParcel(Parcel source) {
            return new DiscountCouponBean(source);
        }

        @Override
        public DiscountCouponBean[] newArray(int size) {
            // Returns an array of size elements, all null, for callers that need a typed array of
            // this bean.
            return new DiscountCouponBean[size];
        }
    };
}
