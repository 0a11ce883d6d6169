/*
 * Holds contact details as five strings (province, city, address, email and WeChat account) with
 * plain accessors and a toString that prints every field.
 */
package lannovel.china.com.chinaresourceground.bean.location;

public class DefaultUserInfoDataBean {
    private String connectProvinceName;
    private String connectCityName;
    private String connectAdress;
    private String email;
    private String wechatAccount;

    public String getConnectProvinceName() {
        return connectProvinceName;
    }

    public void setConnectProvinceName(String connectProvinceName) {
        this.connectProvinceName = connectProvinceName;
    }

    public String getConnectCityName() {
        return connectCityName;
    }

    public void setConnectCityName(String connectCityName) {
        this.connectCityName = connectCityName;
    }

    /**
     * The accessors are spelled connectAdres while the field is connectAdress, so accessor-based
     * mapping sees a property named connectAdres and field-based mapping sees connectAdress;
     * toString uses the accessor spelling.
     */
    public String getConnectAdres() {
        return connectAdress;
    }

    public void setConnectAdres(String connectAdress) {
        this.connectAdress = connectAdress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    /**
     * A null field prints as the word null inside the quotes, for example email='null', because
     * string concatenation turns a null reference into that text.
     */
    @Override
    public String toString() {
        return "DefaultUserInfoDataBean{" +
                "connectProvinceName='" + connectProvinceName + '\'' +
                ", connectCityName='" + connectCityName + '\'' +
                ", connectAdres='" + connectAdress + '\'' +
                ", email='" + email + '\'' +
                ", wechatAccount='" + wechatAccount + '\'' +
                '}';
    }
}
