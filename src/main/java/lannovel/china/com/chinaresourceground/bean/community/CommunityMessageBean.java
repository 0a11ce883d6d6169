/*
 * Read-only record of one activity message and the reply to it. Every field is text with only a
 * getter, so its values come solely from deserialization and nothing here changes them afterwards.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import java.io.Serializable;

/**
 * A message left on an activity and the staff reply, if any. Dates are "yyyy-MM-dd HH:mm:ss" text.
 */
public class CommunityMessageBean implements Serializable {

    private String customerName;
    private String userPhoto;
    private String message;
    /**
     * Because the date pattern is fixed-width and runs from year down to second, ordering these
     * strings as plain text matches time order, but any arithmetic on them needs a parse first.
     */
    private String creationDate;
    private String empName;
    private String empPhoto;
    private String reply;
    private String replyTime;

    public String getCustomerName() {
        return customerName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getMessage() {
        return message;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpPhoto() {
        return empPhoto;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
