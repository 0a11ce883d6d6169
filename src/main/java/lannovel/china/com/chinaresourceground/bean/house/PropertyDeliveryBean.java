/*
 * Holds a delivery record as plain getters and setters over three levels of nesting: this bean
 * extends BaseBean and holds one DataBean, which holds summary values and a list of sections, and
 * each section holds a list of items. No method computes or checks anything. Each getter returns
 * the stored value or the same list object that was given to the setter, or null if none was. The
 * nested types are non-static inner classes, so each instance is tied to an instance of the class
 * that encloses it.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

import java.util.List;

public class PropertyDeliveryBean extends BaseBean {

    /**
     * Null until setData is called, so callers reading nested values must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one in code needs an enclosing PropertyDeliveryBean,
     * written as outer.new DataBean().
     */
    public class DataBean {

        /**
         * Kept as a String, and this class gives its values no meaning and does no parsing.
         */
        private String confirmFlag;
        /**
         * The three counts are doubles, so fractional amounts are kept. Each reads 0.0 when never
         * set, which cannot be told apart from a real zero.
         */
        private double waterCount;
        private double eleCount;
        private double hotWaterCount;
        private String projectMobile;
        /**
         * Date text is stored unparsed, and no format is enforced here.
         */
        private String startDate;
        private String propertyHeaderId;
        /**
         * Null when unset; an empty list and a missing list are different states that a caller may
         * need to handle.
         */
        private List<PropertySectionData> propertySection;

        public String getConfirmFlag() {
            return confirmFlag;
        }

        public void setConfirmFlag(String confirmFlag) {
            this.confirmFlag = confirmFlag;
        }

        public double getWaterCount() {
            return waterCount;
        }

        public void setWaterCount(double waterCount) {
            this.waterCount = waterCount;
        }

        public double getEleCount() {
            return eleCount;
        }

        public void setEleCount(double eleCount) {
            this.eleCount = eleCount;
        }

        public double getHotWaterCount() {
            return hotWaterCount;
        }

        public void setHotWaterCount(double hotWaterCount) {
            this.hotWaterCount = hotWaterCount;
        }

        public String getProjectMobile() {
            return projectMobile;
        }

        public void setProjectMobile(String projectMobile) {
            this.projectMobile = projectMobile;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getPropertyHeaderId() {
            return propertyHeaderId;
        }

        public void setPropertyHeaderId(String propertyHeaderId) {
            this.propertyHeaderId = propertyHeaderId;
        }

        public List<PropertySectionData> getPropertySection() {
            return propertySection;
        }

        public void setPropertySection(List<PropertySectionData> propertySection) {
            this.propertySection = propertySection;
        }

        /**
         * One section, made of a largeCategory string plus its items. As an inner class of
         * DataBean, it needs a DataBean instance before it can be created.
         */
        public class PropertySectionData {

            private String largeCategory;
            private List<PropertyItemData> propertyItem;

            public String getLargeCategory() {
                return largeCategory;
            }

            public void setLargeCategory(String largeCategory) {
                this.largeCategory = largeCategory;
            }

            public List<PropertyItemData> getPropertyItem() {
                return propertyItem;
            }

            public void setPropertyItem(List<PropertyItemData> propertyItem) {
                this.propertyItem = propertyItem;
            }

            /**
             * Every item field is a String, including number and value, so any numeric use needs
             * parsing by the caller, which must handle null and non-numeric text.
             */
            public class PropertyItemData {

                private String number;
                private String model;
                private String smallCategory;
                private String value;

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getSmallCategory() {
                    return smallCategory;
                }

                public void setSmallCategory(String smallCategory) {
                    this.smallCategory = smallCategory;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
