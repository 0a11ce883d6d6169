/*
 * One system message, kept as a plain item rather than a response wrapper. messageId, sign and
 * pushNum are ints that read 0 when absent, while the other fields are text. Every field is
 * read-only.
 */
package lannovel.china.com.chinaresourceground.bean.news;

public class SystemNewsBean {

    private int messageId;
    private int sign;
    private int pushNum;
    private String flag;
    private String title;
    private String content;
    private String date;
    private String consult;

    public int getMessageId() {
        return messageId;
    }

    public int getSign() {
        return sign;
    }

    public int getPushNum() {
        return pushNum;
    }

    public String getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getConsult() {
        return consult;
    }
}
