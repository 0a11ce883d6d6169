/*
 * Result from reading the photo side of an ID card. name, sex, address and num have setters, so
 * they can be overwritten after the read, while nationality and success keep what was parsed.
 */
package lannovel.china.com.chinaresourceground.bean.idCard;

import java.io.Serializable;

/**
 * Result of reading the photo side of an ID card; num is the ID number.
 */
public class IdCardFaceBean implements Serializable {

    private String name;
    private String sex;
    private String nationality;
    private String address;
    private String num;
    /**
     * success has no setter and is a primitive boolean, so a response without this flag reads as
     * false, the same as a failed read.
     */
    private boolean success;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSuccess() {
        return success;
    }
}
