/*
 * Carries five string settings for one life-service entry (service code, app id, WeChat app id,
 * small-program name and icon image URL) through plain getters and setters with no checks, so any
 * value, null included, is stored and returned as given.
 */
package lannovel.china.com.chinaresourceground.bean.lifeServise;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing a field stops older serialized instances from being read back.
 */
public class LifeServiseBean implements Serializable{
    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    private String wechatAppId;

    public String getSmallProgramName() {
        return smallProgramName;
    }

    public void setSmallProgramName(String smallProgramName) {
        this.smallProgramName = smallProgramName;
    }

    private String smallProgramName;
    public String getLifeServiceCode() {
        return lifeServiceCode;
    }

    public void setLifeServiceCode(String lifeServiceCode) {
        this.lifeServiceCode = lifeServiceCode;
    }

    private String lifeServiceCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String appId;
    private String iconImageUrl;

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }
}
