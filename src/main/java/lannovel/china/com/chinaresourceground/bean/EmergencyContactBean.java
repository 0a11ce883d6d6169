/*
 * Holds one emergency contact, made up of an id, a phone number, a name and a remark, and can be
 * parceled between Android components. The Parcel constructor reads the int id and three Strings
 * in the order writeToParcel writes them. Equality and hash code depend only on the phone number.
 * As a result, contacts that share a number count as duplicates in sets and list lookups even when
 * their ids or names differ.
 */
package lannovel.china.com.chinaresourceground.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmergencyContactBean implements Parcelable {
    private int contactId;
    private String phoneNumber;
    private String contactName;
    private String remark;

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public EmergencyContactBean() {
    }

    public EmergencyContactBean(int contactId, String phoneNumber, String contactName, String remark) {
        this.contactId = contactId;
        this.phoneNumber = phoneNumber;
        this.contactName = contactName;
        this.remark = remark;
    }

    /**
     * Reads the int first, then phone, name and remark, matching writeToParcel; changing either
     * side alone corrupts every later field.
     */
    protected EmergencyContactBean(Parcel in) {
        contactId = in.readInt();
        phoneNumber = in.readString();
        contactName = in.readString();
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contactId);
        dest.writeString(phoneNumber);
        dest.writeString(contactName);
        dest.writeString(remark);
    }

    public static final Creator<EmergencyContactBean> CREATOR = new Creator<EmergencyContactBean>() {
        @Override
        public EmergencyContactBean createFromParcel(Parcel in) {
            return new EmergencyContactBean(in);
        }

        @Override
        public EmergencyContactBean[] newArray(int size) {
            return new EmergencyContactBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two contacts whose phone numbers are both null are equal; a null argument returns false,
        // because instanceof is false for null.
        if(obj instanceof EmergencyContactBean){
            EmergencyContactBean temp = (EmergencyContactBean) obj;
            return this.getPhoneNumber() == null ? temp.getPhoneNumber() == null
                    : this.getPhoneNumber().equals(temp.getPhoneNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only phoneNumber, which keeps it consistent with equals; a null number hashes to 0.
        return phoneNumber == null ? 0 : phoneNumber.hashCode();
    }
}
