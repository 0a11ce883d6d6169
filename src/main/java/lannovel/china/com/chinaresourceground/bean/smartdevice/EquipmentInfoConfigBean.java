package lannovel.china.com.chinaresourceground.bean.smartdevice;

public class EquipmentInfoConfigBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * isNew is "1" when the room uses the new meter service.
     */
    public static class DataBean {

        private String isNew;

        public String getIsNew() {
            return isNew;
        }
    }
}
