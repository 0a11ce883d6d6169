/*
 * Carries the terms chosen for a new contract (dates, lease length, pay type, rent amount and ids)
 * in a form Android can pass between components as a Parcel. writeToParcel writes the ten fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must change together.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatContractBean implements Parcelable {

    private String beginDate;
    private String endDate;
    private int leaseMonths;
    private String payType;
    private int assignId;
    private String actualRentalAmount;
    private String contractFileUrl;
    private String isTry;
    private long coefficientProjectAssignId;
    private long leaseCoefficientId;


    /**
     * Leaves every String null and every number 0 until the setters are called.
     */
    public CreatContractBean() {
    }

    /**
     * Reads must follow writeToParcel exactly, field for field and type for type: if, say, a
     * writeInt were moved ahead of a writeString, every later read would pick up the wrong bytes
     * and the restored object would be garbled.
     */
    protected CreatContractBean(Parcel in) {
        beginDate = in.readString();
        endDate = in.readString();
        leaseMonths = in.readInt();
        payType = in.readString();
        assignId = in.readInt();
        actualRentalAmount = in.readString();
        contractFileUrl = in.readString();
        isTry = in.readString();
        coefficientProjectAssignId = in.readLong();
        leaseCoefficientId = in.readLong();
    }

    /**
     * The order here is the wire format: String, String, int, String, int, String, String, String,
     * long, long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeInt(leaseMonths);
        dest.writeString(payType);
        dest.writeInt(assignId);
        dest.writeString(actualRentalAmount);
        dest.writeString(contractFileUrl);
        dest.writeString(isTry);
        // The last two ids are longs, unlike assignId, which is an int, so they need the writeLong
        // and readLong pair, not the int pair.
        dest.writeLong(coefficientProjectAssignId);
        dest.writeLong(leaseCoefficientId);
    }

    /**
     * Android uses this static CREATOR to rebuild instances; newArray only allocates an array of
     * null slots of the given size.
     */
    public static final Creator<CreatContractBean> CREATOR = new Creator<CreatContractBean>() {
        @Override
        public CreatContractBean createFromParcel(Parcel in) {
            return new CreatContractBean(in);
        }

        @Override
        public CreatContractBean[] newArray(int size) {
            return new CreatContractBean[size];
        }
    };

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getLeaseMonths() {
        return leaseMonths;
    }

    public void setLeaseMonths(int leaseMonths) {
        this.leaseMonths = leaseMonths;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public String getActualRentalAmount() {
        return actualRentalAmount;
    }

    public void setActualRentalAmount(String actualRentalAmount) {
        this.actualRentalAmount = actualRentalAmount;
    }

    public String getContractFileUrl() {
        return contractFileUrl;
    }

    public void setContractFileUrl(String contractFileUrl) {
        this.contractFileUrl = contractFileUrl;
    }

    public String getIsTry() {
        return isTry;
    }

    public void setIsTry(String isTry) {
        this.isTry = isTry;
    }

    public long getCoefficientProjectAssignId() {
        return coefficientProjectAssignId;
    }

    public void setCoefficientProjectAssignId(long coefficientProjectAssignId) {
        this.coefficientProjectAssignId = coefficientProjectAssignId;
    }

    public long getLeaseCoefficientId() {
        return leaseCoefficientId;
    }

    public void setLeaseCoefficientId(long leaseCoefficientId) {
        this.leaseCoefficientId = leaseCoefficientId;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
