/*
 * Holds meter data as nested beans. MeterValueBean wraps one DataBean, whose fields include a
 * price, two text fields and two lists; one list holds EquipmentInfoAllBean entries, each carrying
 * its own list of WeekList points made of a date string and a Double count. Every class only
 * stores and returns values, with no parsing, summing or checking, so week totals such as
 * weekPeakCount are whatever was set and are not derived from weekList. Many fields are typed
 * Object, so readers must test and cast what they get back.
 */
package lannovel.china.com.chinaresourceground.bean.smartdevice;

import com.app.common.bean.BaseBean;

import java.util.List;

/**
 * Adds one data field on top of BaseBean; data is null until setData is called.
 */
public class MeterValueBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * unitSubTitle and tips are kept exactly as set and are null until assigned.
         */
        private String unitSubTitle;
        private String tips;
        /**
         * Primitive double, so it reads 0.0 when never set and an absent price cannot be told
         * apart from a price of zero.
         */
        private double equipmentPrice;
        private List<EquipmentInfoAllBean> equipmentInfoAll;
        /**
         * Null until set; both lists are stored and returned by reference, so changes to the
         * caller's list show through here.
         */
        private List<IntellectConfigDto> intellectConfigDtos;

        public double getEquipmentPrice() {
            return equipmentPrice;
        }

        public void setEquipmentPrice(double equipmentPrice) {
            this.equipmentPrice = equipmentPrice;
        }

        public String getUnitSubTitle() {
            return unitSubTitle;
        }

        public void setUnitSubTitle(String unitSubTitle) {
            this.unitSubTitle = unitSubTitle;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<EquipmentInfoAllBean> getEquipmentInfoAll() {
            return equipmentInfoAll;
        }

        public void setEquipmentInfoAll(List<EquipmentInfoAllBean> equipmentInfoAll) {
            this.equipmentInfoAll = equipmentInfoAll;
        }

        public List<IntellectConfigDto> getIntellectConfigDtos() {
            return intellectConfigDtos;
        }

        public void setIntellectConfigDtos(List<IntellectConfigDto> intellectConfigDtos) {
            this.intellectConfigDtos = intellectConfigDtos;
        }

        /**
         * Static nested, so instances need no outer DataBean; fields typed Object take whatever
         * value a caller sets, so getters such as getRoomId may return a Number, a String or null
         * and need a type check before casting.
         */
        public static class EquipmentInfoAllBean {

            private Object objectVersionNumber;
            private String creationDate;
            private Object infoId;
            private Object waterMeterId;
            /**
             * Primitive boolean, false by default; isSigin is the only accessor that reads it.
             */
            private boolean contractSignDate;
            /**
             * Stored as double while setCount takes an int, so setCount(3) widens to 3.0 and
             * getCount then returns 3.0.
             */
            private double count;
            private Object meterReadDate;
            private Object equipmentSource;
            private Object equipmentType;
            private Object roomId;
            private Object storeUnitId;
            private Object houseNumber;
            private Object unitName;
            private Object houseId;
            private Object unitIdList;
            /**
             * Per-entry list of WeekList points; null until set and kept by reference.
             */
            private List<WeekList> weekList;
            private Object weekCount;
            /**
             * The three week*Count fields are primitive doubles and default to 0.0, unlike
             * weekCount above, which is an Object and defaults to null.
             */
            private double weekFlatCount;
            private double weekValleyCount;
            private double weekPeakCount;

            public boolean isSigin() {
                return contractSignDate;
            }

            public void setSigin(boolean contractSignDate) {
            }

            public Object getObjectVersionNumber() {
                return objectVersionNumber;
            }

            public void setObjectVersionNumber(Object objectVersionNumber) {
                this.objectVersionNumber = objectVersionNumber;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public Object getInfoId() {
                return infoId;
            }

            public void setInfoId(Object infoId) {
                this.infoId = infoId;
            }

            public Object getWaterMeterId() {
                return waterMeterId;
            }

            public void setWaterMeterId(Object waterMeterId) {
                this.waterMeterId = waterMeterId;
            }

            public double getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public Object getMeterReadDate() {
                return meterReadDate;
            }

            public void setMeterReadDate(Object meterReadDate) {
                this.meterReadDate = meterReadDate;
            }

            public Object getEquipmentSource() {
                return equipmentSource;
            }

            public void setEquipmentSource(Object equipmentSource) {
                this.equipmentSource = equipmentSource;
            }

            public Object getEquipmentType() {
                return equipmentType;
            }

            public void setEquipmentType(Object equipmentType) {
                this.equipmentType = equipmentType;
            }

            public Object getRoomId() {
                return roomId;
            }

            public void setRoomId(Object roomId) {
                this.roomId = roomId;
            }

            public Object getStoreUnitId() {
                return storeUnitId;
            }

            public void setStoreUnitId(Object storeUnitId) {
                this.storeUnitId = storeUnitId;
            }

            public Object getHouseNumber() {
                return houseNumber;
            }

            public void setHouseNumber(Object houseNumber) {
                this.houseNumber = houseNumber;
            }

            public Object getUnitName() {
                return unitName;
            }

            public void setUnitName(Object unitName) {
                this.unitName = unitName;
            }

            public Object getHouseId() {
                return houseId;
            }

            public void setHouseId(Object houseId) {
                this.houseId = houseId;
            }

            public Object getUnitIdList() {
                return unitIdList;
            }

            public void setUnitIdList(Object unitIdList) {
                this.unitIdList = unitIdList;
            }

            public List<WeekList> getWeekList() {
                return weekList;
            }

            public void setWeekList(List<WeekList> weekList) {
                this.weekList = weekList;
            }

            public Object getWeekCount() {
                return weekCount;
            }

            public void setWeekCount(Object weekCount) {
                this.weekCount = weekCount;
            }

            public double getWeekValleyCount() {
                return weekValleyCount;
            }

            public void setWeekValleyCount(double weekValleyCount) {
                this.weekValleyCount = weekValleyCount;
            }

            public double getWeekFlatCount() {
                return weekFlatCount;
            }

            public void setWeekFlatCount(double weekFlatCount) {
                this.weekFlatCount = weekFlatCount;
            }

            public double getWeekPeakCount() {
                return weekPeakCount;
            }

            public void setWeekPeakCount(double weekPeakCount) {
                this.weekPeakCount = weekPeakCount;
            }

            /**
             * Static nested point holding a creationDate string and a boxed Double count; being
             * static, it can be built without an EquipmentInfoAllBean.
             */
            public static class WeekList {
                private String creationDate;
                /**
                 * Boxed, so it may be null; code that unboxes it, as in double v = getCount(),
                 * throws NullPointerException when the value is missing.
                 */
                private Double count;

                public String getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(String creationDate) {
                    this.creationDate = creationDate;
                }

                public Double getCount() {
                    return count;
                }

                public void setCount(Double count) {
                    this.count = count;
                }
            }
        }
    }

}
