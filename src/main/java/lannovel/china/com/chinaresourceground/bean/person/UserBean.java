/*
 * Holds the result of a login, with the logged-in user under data. ApiClient reads this UserInfo
 * for every request and sends its token and userId, using "" when either is null or when there is
 * no user. UserInfo is Serializable, and all its fields are Strings, so the whole object can be
 * serialized. userId, token and phoneNo have only getters here. The other profile fields also have
 * setters, so local edits can update them without a new login response.
 */
package lannovel.china.com.chinaresourceground.bean.person;

import com.app.common.bean.BaseBean;

import java.io.Serializable;

/**
 * Login result: the logged-in user under data.
 */
public class UserBean extends BaseBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * The logged-in user. sex is "M" or "F"; validateStatus is "VALID" once the identity is
     * verified.
     */
    public static class UserInfo implements Serializable {

        /**
         * Sent by ApiClient as "userId", and copied to "customerId" by customerJsonParams.
         */
        private String userId;
        /**
         * Sent by ApiClient as "token" with every request.
         */
        private String token;
        private String userName;
        private String name;
        private String phoneNo;
        private String sex;
        private String idNumber;
        private String avaterUrl;
        private String validateStatus;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getAvaterUrl() {
            return avaterUrl;
        }

        public void setAvaterUrl(String avaterUrl) {
            this.avaterUrl = avaterUrl;
        }

        public String getValidateStatus() {
            return validateStatus;
        }

        public void setValidateStatus(String validateStatus) {
            this.validateStatus = validateStatus;
        }
    }
}
