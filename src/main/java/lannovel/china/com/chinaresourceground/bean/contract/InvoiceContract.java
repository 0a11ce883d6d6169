/*
 * Holds the invoice-related details of one contract and lets Android move them between components
 * as a Parcel. Its only constructor reads a Parcel, so instances are normally built through
 * CREATOR, and writeToParcel must keep writing the seven fields in the order that constructor
 * reads them.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceContract implements Parcelable {

    /**
     * These fields have package access, so other classes in this package can read and write them
     * directly, bypassing the getters and setters.
     */
    long contractId;
    String contractNumber;
    String customerId;
    long storeUnitId;
    String projectName;
    String invoicingObject;
    String status;

    /**
     * Reads longs and Strings in a fixed sequence; a long read where a String was written would
     * shift every later field.
     */
    protected InvoiceContract(Parcel in) {
        contractId = in.readLong();
        contractNumber = in.readString();
        customerId = in.readString();
        storeUnitId = in.readLong();
        projectName = in.readString();
        invoicingObject = in.readString();
        status = in.readString();
    }

    public long getContractId() {
        return contractId;
    }

    /**
     * The setters store values with no check, so 0 ids and null strings are accepted.
     */
    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(long storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getInvoicingObject() {
        return invoicingObject;
    }

    public void setInvoicingObject(String invoicingObject) {
        this.invoicingObject = invoicingObject;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 to signal that no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads
        dest.writeLong(contractId);
        dest.writeString(contractNumber);
        dest.writeString(customerId);
        dest.writeLong(storeUnitId);
        dest.writeString(projectName);
        dest.writeString(invoicingObject);
        dest.writeString(status);
    }

    /**
     * Android calls createFromParcel to restore an instance; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<InvoiceContract> CREATOR = new Creator<InvoiceContract>() {
        @Override
        public InvoiceContract createFromParcel(Parcel in) {
            return new InvoiceContract(in);
        }

        @Override
        public InvoiceContract[] newArray(int size) {
            return new InvoiceContract[size];
        }
    };
}
