/*
 * Plain value holder that pairs an activity's name with its price, both kept as strings exactly as
 * set; CoefficientBean carries a list of these.
 */
package lannovel.china.com.chinaresourceground.bean.account;

public class ActivityBean {

    String activitiesName;
    String activitiesPrice;

    public String getActivitiesPrice() {
        return activitiesPrice;
    }

    public void setActivitiesPrice(String activitiesPrice) {
        this.activitiesPrice = activitiesPrice;
    }

    public String getActivitiesName() {
        return activitiesName;
    }

    public void setActivitiesName(String activitiesName) {
        this.activitiesName = activitiesName;
    }
}
