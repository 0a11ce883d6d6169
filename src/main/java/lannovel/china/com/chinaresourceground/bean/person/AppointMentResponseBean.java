/*
 * Holds a decoded appointment-list response: the BaseBean parent carries whatever common fields it
 * defines, and data carries the payload in the inner AppointMentInfo. The payload offers a single
 * appointment, a list of appointments and a page count. The bean only stores what a caller or
 * mapper sets into it, with no checks.
 */
package lannovel.china.com.chinaresourceground.bean.person;

import com.app.common.bean.BaseBean;

import java.util.List;

/**
 *
 * 预约列表Bean
 */

public class AppointMentResponseBean extends BaseBean{

    /**
     * Null until setData is called, so callers chaining getData().getAppointmentQuerys() must
     * handle a missing payload.
     */
    private AppointMentInfo data;


    public AppointMentInfo getData() {
        return data;
    }

    public void setData(AppointMentInfo data) {
        this.data = data;
    }


    /**
     * As a non-static inner class, each instance is tied to an enclosing AppointMentResponseBean,
     * so code that builds one with new needs an outer instance, as in outer.new AppointMentInfo().
     */
    public class AppointMentInfo {
        /**
         * appointmentQuery : {"appointmentId":1,"customerUserId":1,"token":"11","equipmentId":"222","customerCode":"33","allowCheckinDate":"2015-10-20 00:00:00","allowCheckoutDate":"2015-10-20 00:00:00","flowInstancePk":"b35f6b32-fdcb-4dd2-885c-3bb37988c98e","instanceStatus":"unfinished","appointmentStatus":"cancelled","expiredDate":"2015-10-20 00:00:00","cancelDate":"2015-10-20 00:00:00","equipmentRelationType":"555"}
         * appointmentQuerys : [{"appointmentId":1,"customerUserId":1,"token":"11","equipmentId":"222","customerCode":"33","allowCheckinDate":"2015-10-20 00:00:00","allowCheckoutDate":"2015-10-20 00:00:00","flowInstancePk":"b35f6b32-fdcb-4dd2-885c-3bb37988c98e","instanceStatus":"unfinished","appointmentStatus":"cancelled","expiredDate":"2015-10-20 00:00:00","cancelDate":"2015-10-20 00:00:00","equipmentRelationType":"555"}]
         * totalPage : 1
         */

        private AppointMentBean appointmentQuery;
        private List<AppointMentBean> appointmentQuerys;
        /**
         * Stays 0 when never set, so a page count of 0 can mean the value was absent rather than
         * that there are no pages.
         */
        private int totalPage;

        public List<AppointMentBean> getAppointmentQuerys() {
            return appointmentQuerys;
        }

        public void setAppointmentQuerys(List<AppointMentBean> appointmentQuerys) {
            this.appointmentQuerys = appointmentQuerys;
        }

        public AppointMentBean getAppointmentQuery() {
            return appointmentQuery;
        }

        public void setAppointmentQuery(AppointMentBean appointmentQuery) {
            this.appointmentQuery = appointmentQuery;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

    }

}
