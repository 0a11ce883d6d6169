/*
 * Carries one pop-up picture's schedule, link, sharing and mini-app fields, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the long id and then seventeen
 * Strings in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The two methods must be changed together whenever a field is added, removed or
 * moved.
 */
package lannovel.china.com.chinaresourceground.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppSelfStartingBean implements Parcelable {

    /**
     * Primitive long, so an unset id is 0; it is written with writeLong and must stay first in
     * both parcel methods.
     */
    private long popupPictureId;
    private String startDate;
    private String endDate;
    private String skipFlag;
    private String skipUrl;
    private String enabledFlag;
    private String popupPictureUrl;
    private String activityId;
    private String shareWithLoginFlag;
    private String shareWithOldFlag;
    private String shareNeedOldTip;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller; null means it was never
     * set.
     */
    private String durationOfReading;
    private String canBeClosedFlag;
    private String miniAppId;
    private String activityName;
    private String shareImg;
    private String activityAttrDes;

    public long getPopupPictureId() {
        return popupPictureId;
    }

    public void setPopupPictureId(long popupPictureId) {
        this.popupPictureId = popupPictureId;
    }

    /**
     * Returns Object although the field is a String, so callers must cast to use it as text;
     * getEnabledFlag, getActivityId and getSmallProgramName return Object in the same way.
     */
    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(String skipFlag) {
        this.skipFlag = skipFlag;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public Object getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getPopupPictureUrl() {
        return popupPictureUrl;
    }

    public void setPopupPictureUrl(String popupPictureUrl) {
        this.popupPictureUrl = popupPictureUrl;
    }

    public Object getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getShareWithLoginFlag() {
        return shareWithLoginFlag;
    }

    public void setShareWithLoginFlag(String shareWithLoginFlag) {
        this.shareWithLoginFlag = shareWithLoginFlag;
    }

    public String getShareWithOldFlag() {
        return shareWithOldFlag;
    }

    public void setShareWithOldFlag(String shareWithOldFlag) {
        this.shareWithOldFlag = shareWithOldFlag;
    }

    public String getShareNeedOldTip() {
        return shareNeedOldTip;
    }

    public void setShareNeedOldTip(String shareNeedOldTip) {
        this.shareNeedOldTip = shareNeedOldTip;
    }

    public String getDurationOfReading() {
        return durationOfReading;
    }

    public void setDurationOfReading(String durationOfReading) {
        this.durationOfReading = durationOfReading;
    }

    public String getCanBeClosedFlag() {
        return canBeClosedFlag;
    }

    public void setCanBeClosedFlag(String canBeClosedFlag) {
        this.canBeClosedFlag = canBeClosedFlag;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getActivityAttrDes() {
        return activityAttrDes;
    }

    public void setActivityAttrDes(String activityAttrDes) {
        this.activityAttrDes = activityAttrDes;
    }

    /**
     * Declared after the accessors but still parceled last, after activityAttrDes; where the field
     * is declared does not affect the parcel layout, only the order of the read and write calls
     * does.
     */
    private String smallProgramName;

    public Object getSmallProgramName() {
        return smallProgramName;
    }

    public void setSmallProgramName(String smallProgramName) {
        this.smallProgramName = smallProgramName;
    }

    /**
     * Parcel data carries no field names, so this constructor must read in exactly the order
     * writeToParcel writes; reordering one side alone shifts every later value into the wrong
     * field. It is the only declared constructor, so there is no public no-argument one.
     */
    protected AppSelfStartingBean(Parcel in) {
        popupPictureId = in.readLong();
        startDate = in.readString();
        endDate = in.readString();
        skipFlag = in.readString();
        skipUrl = in.readString();
        enabledFlag = in.readString();
        popupPictureUrl = in.readString();
        activityId = in.readString();
        shareWithLoginFlag = in.readString();
        shareWithOldFlag = in.readString();
        shareNeedOldTip = in.readString();
        durationOfReading = in.readString();
        canBeClosedFlag = in.readString();
        miniAppId = in.readString();
        activityName = in.readString();
        shareImg = in.readString();
        activityAttrDes = in.readString();
        smallProgramName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<AppSelfStartingBean> CREATOR = new Creator<AppSelfStartingBean>() {
        @Override
        public AppSelfStartingBean createFromParcel(Parcel in) {
            return new AppSelfStartingBean(in);
        }

        @Override
        public AppSelfStartingBean[] newArray(int size) {
            return new AppSelfStartingBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id first, then the Strings in declaration order with smallProgramName last;
     * writeString accepts null, so unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(popupPictureId);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(skipFlag);
        dest.writeString(skipUrl);
        dest.writeString(enabledFlag);
        dest.writeString(popupPictureUrl);
        dest.writeString(activityId);
        dest.writeString(shareWithLoginFlag);
        dest.writeString(shareWithOldFlag);
        dest.writeString(shareNeedOldTip);
        dest.writeString(durationOfReading);
        dest.writeString(canBeClosedFlag);
        dest.writeString(miniAppId);
        dest.writeString(activityName);
        dest.writeString(shareImg);
        dest.writeString(activityAttrDes);
        dest.writeString(smallProgramName);
    }
}
