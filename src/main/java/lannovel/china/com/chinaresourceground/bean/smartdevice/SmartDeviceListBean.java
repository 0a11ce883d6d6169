/*
 * Holds a device list: SmartDeviceListBean wraps one DataBean, which holds a list of
 * EquipmentListAll entries, each with the strings equipmentIcon, type, equipmentTitle and
 * equipmentUnit. Every method only stores or returns a field.
 */
package lannovel.china.com.chinaresourceground.bean.smartdevice;

import com.app.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SmartDeviceListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every DataBean instance holds a hidden reference to the
     * SmartDeviceListBean that created it and can only be built through one, as in outer.new
     * DataBean().
     */
    public class DataBean {
        private List<EquipmentListAll> equipmentListAll;

        public List<EquipmentListAll> getEquipmentListAll() {
            return equipmentListAll;
        }

        public void setEquipmentListAll(List<EquipmentListAll> equipmentListAll) {
            this.equipmentListAll = equipmentListAll;
        }

        /**
         * Also a non-static inner class, so each entry is bound to one DataBean instance; it is
         * declared Serializable, and its four String fields are null until set.
         */
        public class EquipmentListAll implements Serializable {
            private String equipmentIcon;
            private String type;
            private String equipmentTitle;
            private String equipmentUnit;

            public String getEquipmentIcon() {
                return equipmentIcon;
            }

            public void setEquipmentIcon(String equipmentIcon) {
                this.equipmentIcon = equipmentIcon;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getEquipmentTitle() {
                return equipmentTitle;
            }

            public void setEquipmentTitle(String equipmentTitle) {
                this.equipmentTitle = equipmentTitle;
            }

            public String getEquipmentUnit() {
                return equipmentUnit;
            }

            public void setEquipmentUnit(String equipmentUnit) {
                this.equipmentUnit = equipmentUnit;
            }


        }
    }
}
