/*
 * Co-tenant record for one contract that can be passed between Android components as a Parcelable.
 * The Parcel constructor, used by CREATOR, reads fields in exactly the order writeToParcel writes
 * them: contractId, roommateId, phone, name, id card, relation, storeUnitId. Changing the order or
 * set of fields in one of these methods without the other makes unparcelled values land in the
 * wrong fields.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class CotenantBean implements Parcelable {
    /**
     * contractId and storeUnitId are strings here, though ContractBean and ContractDetailBean keep
     * those ids as int, so moving values between them needs conversion.
     */
    private String contractId;//合同id
    private String roommatePhone;//合租人手机号
    private String roommateName;//合租人名字
    private String roommateIdCard;//合租人身份证
    private int roommateId;
    private String roommateRelation;//合租关系
    private String storeUnitId;

    /**
     * Leaves every field null or 0, to be filled through the setters.
     */
    public CotenantBean() {
    }

    /**
     * With this form, roommateRelation and storeUnitId stay null. writeString and readString carry
     * null through a Parcel, so a round trip keeps them null.
     */
    public CotenantBean(String contractId, int roommateId, String roommatePhone, String roommateName, String roommateIdCard) {
        this.contractId = contractId;
        this.roommateId = roommateId;
        this.roommatePhone = roommatePhone;
        this.roommateName = roommateName;
        this.roommateIdCard = roommateIdCard;
    }

    public CotenantBean(String contractId, int roommateId, String roommatePhone, String roommateName, String roommateIdCard, String roommateRelation, String storeUnitId) {
        this.contractId = contractId;
        this.roommateId = roommateId;
        this.roommatePhone = roommatePhone;
        this.roommateName = roommateName;
        this.roommateIdCard = roommateIdCard;
        this.roommateRelation = roommateRelation;
        this.storeUnitId = storeUnitId;
    }

    /**
     * Must mirror writeToParcel read for read, including the single readInt in second place; a
     * mismatch shifts every later value.
     */
    protected CotenantBean(Parcel in) {
        contractId = in.readString();
        roommateId = in.readInt();
        roommatePhone = in.readString();
        roommateName = in.readString();
        roommateIdCard = in.readString();
        roommateRelation = in.readString();
        storeUnitId = in.readString();
    }

    /**
     * Required static field that Android uses to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<CotenantBean> CREATOR = new Creator<CotenantBean>() {
        @Override
        public CotenantBean createFromParcel(Parcel in) {
            return new CotenantBean(in);
        }

        @Override
        public CotenantBean[] newArray(int size) {
            return new CotenantBean[size];
        }
    };

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRoommatePhone() {
        return roommatePhone;
    }

    public void setRoommatePhone(String roommatePhone) {
        this.roommatePhone = roommatePhone;
    }

    public String getRoommateName() {
        return roommateName;
    }

    public void setRoommateName(String roommateName) {
        this.roommateName = roommateName;
    }

    public String getRoommateIdCard() {
        return roommateIdCard;
    }

    public void setRoommateIdCard(String roommateIdCard) {
        this.roommateIdCard = roommateIdCard;
    }

    public int getRoommateId() {
        return roommateId;
    }

    public void setRoommateId(int roommateId) {
        this.roommateId = roommateId;
    }

    public String getRoommateRelation() {
        return roommateRelation;
    }

    public void setRoommateRelation(String roommateRelation) {
        this.roommateRelation = roommateRelation;
    }

    public String getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(String storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contractId);
        parcel.writeInt(roommateId);
        parcel.writeString(roommatePhone);
        parcel.writeString(roommateName);
        parcel.writeString(roommateIdCard);
        parcel.writeString(roommateRelation);
        parcel.writeString(storeUnitId);
    }
}
