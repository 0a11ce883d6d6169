/*
 * Holder for a staff evaluation card. name, job, avatar and summaryScore can be set but have no
 * getters, so level is the only field that can be both written and read back.
 */
package lannovel.china.com.chinaresourceground.bean.evaluate;

public class StaffEvaluateBean {

    private String name;
    private String job;
    private String avatar;
    private String summaryScore;
    private int level;

    public void setName(String name) {
        this.name = name;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSummaryScore(String summaryScore) {
        this.summaryScore = summaryScore;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
