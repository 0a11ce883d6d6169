/*
 * Holds the parsed detail of one bill, nested as data then result, so callers read
 * getData().getResult() and check each level for null. The result carries the bill header, the
 * location down to the house, the period and due dates, the amounts, a receipt flag and picture
 * link, and four nested parts: general expense lines, hydro-power fee entries with a per-item
 * ElectricWaterInfo breakdown, the applied discounts grouped by kind, and a display label for each
 * kind. Only pointRedeemAmount and the storeUnitId of a fee entry are numeric; every other scalar
 * value is text.
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

import java.util.List;

public class BillDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response has no result object, in which case getResult returns null.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * A nested type unrelated to the ResultBean of the bean package; code that imports both
         * must qualify one of them.
         */
        public static class ResultBean {

            private String billNumber;
            private String billType;
            private String billTypeName;
            private String status;
            /**
             * contractId is text here, whereas AssignBean holds it as int and
             * NetworkCreateQueryContractBean as Long, so moving an id between them needs a
             * conversion.
             */
            private String contractId;
            private String contractNumber;
            private String orderNumber;
            private String projectName;
            private String storeName;
            private String buildName;
            private String houseName;
            /**
             * houseArea, houseAmount and unitPrice are text; the code does not compute houseAmount
             * from area and unit price, so any such check must parse them first.
             */
            private String houseArea;
            private String houseAmount;
            private String unitPrice;
            /**
             * heatSeason is text as received; nothing here interprets it.
             */
            private String heatSeason;
            private String startDate;
            private String endDate;
            private String dueDate;
            /**
             * amount, totalAmount and payAmount arrive separately as text; nothing here derives
             * one from another, for example payAmount from totalAmount minus discounts.
             */
            private String amount;
            private String totalAmount;
            private String payAmount;
            private String displayReceipt;
            private String pictureUrl;
            /**
             * A primitive double, so an absent value reads as 0.0, and as a binary floating value
             * it holds amounts like 0.1 only approximately, which the text amounts avoid.
             */
            private double pointRedeemAmount;
            /**
             * Each of these lists is null, not empty, when the source omits it, so iterate only
             * after a null check.
             */
            private List<CshBillLineVosBean> cshBillLineVos;
            private List<ShDetail> shDetail;
            /**
             * discountRecordMaps holds the discount lists and discountTypeMeaningMap their labels,
             * under the same four field names.
             */
            private DiscountRecordMaps discountRecordMaps;
            private DiscountTypeMeaningMap discountTypeMeaningMap;

            public String getBillNumber() {
                return billNumber;
            }

            public String getBillType() {
                return billType;
            }

            public String getBillTypeName() {
                return billTypeName;
            }

            public String getStatus() {
                return status;
            }

            public String getContractId() {
                return contractId;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getBuildName() {
                return buildName;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getHouseArea() {
                return houseArea;
            }

            public String getHouseAmount() {
                return houseAmount;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getHeatSeason() {
                return heatSeason;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getDueDate() {
                return dueDate;
            }

            public String getAmount() {
                return amount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getDisplayReceipt() {
                return displayReceipt;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public double getPointRedeemAmount() {
                return pointRedeemAmount;
            }

            public List<CshBillLineVosBean> getCshBillLineVos() {
                return cshBillLineVos;
            }

            public List<ShDetail> getShDetail() {
                return shDetail;
            }

            public DiscountRecordMaps getDiscountRecordMaps() {
                return discountRecordMaps;
            }

            public DiscountTypeMeaningMap getDiscountTypeMeaningMap() {
                return discountTypeMeaningMap;
            }

            /**
             * One expense line of the bill, covering dateFrom to dateTo, with its amount kept as
             * text.
             */
            public static class CshBillLineVosBean {

                private String expenseTypeName;
                private String amount;
                private String dateFrom;
                private String dateTo;
                private String receivePayment;

                public String getExpenseTypeName() {
                    return expenseTypeName;
                }

                public String getAmount() {
                    return amount;
                }

                public String getDateFrom() {
                    return dateFrom;
                }

                public String getDateTo() {
                    return dateTo;
                }

                public String getReceivePayment() {
                    return receivePayment;
                }
            }

            /**
             * One hydro-power fee entry of a bill.
             */
            public static class ShDetail {

                private String expenseType;
                private String expenseTypeName;
                private String expenseUnitMeaning;
                /**
                 * price, quantity, startCount, endCount and amount are all text; the code does not
                 * check that quantity equals endCount minus startCount or that amount equals price
                 * times quantity.
                 */
                private String price;
                private String quantity;
                private String startCount;
                private String endCount;
                private String dateFrom;
                private String dateTo;
                private String amount;
                /**
                 * A primitive long, so an absent value reads as 0 rather than null.
                 */
                private long storeUnitId;
                /**
                 * Breakdown of this entry into ElectricWaterInfo items, each with its own price,
                 * dosage and amount; null when omitted.
                 */
                private List<ElectricWaterInfo> electricWaterInfos;

                public String getExpenseType() {
                    return expenseType;
                }

                public String getExpenseTypeName() {
                    return expenseTypeName;
                }

                public String getExpenseUnitMeaning() {
                    return expenseUnitMeaning;
                }

                public String getPrice() {
                    return price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getStartCount() {
                    return startCount;
                }

                public String getEndCount() {
                    return endCount;
                }

                public String getDateFrom() {
                    return dateFrom;
                }

                public String getDateTo() {
                    return dateTo;
                }

                public String getAmount() {
                    return amount;
                }

                public long getStoreUnitId() {
                    return storeUnitId;
                }

                public List<ElectricWaterInfo> getElectricWaterInfos() {
                    return electricWaterInfos;
                }
            }

            /**
             * Discounts applied to the bill, by kind.
             */
            public static class DiscountRecordMaps {

                /**
                 * Each kind has its own list; a kind with no discounts may be null rather than
                 * empty, so check before iterating.
                 */
                private List<RecordsDiscount> coupon;
                private List<RecordsDiscount> group;
                private List<RecordsDiscount> marActivity;
                private List<RecordsDiscount> other;

                public List<RecordsDiscount> getCoupon() {
                    return coupon;
                }

                public List<RecordsDiscount> getGroup() {
                    return group;
                }

                public List<RecordsDiscount> getMarActivity() {
                    return marActivity;
                }

                public List<RecordsDiscount> getOther() {
                    return other;
                }

                /**
                 * One applied discount: its text, its amount as text and a coupon remark, which is
                 * null when absent.
                 */
                public static class RecordsDiscount {

                    private String discountText;
                    private String discountAmount;
                    private String couponRemark;

                    public String getDiscountText() {
                        return discountText;
                    }

                    public String getDiscountAmount() {
                        return discountAmount;
                    }

                    public String getCouponRemark() {
                        return couponRemark;
                    }
                }
            }

            /**
             * Display name of each discount kind.
             */
            public static class DiscountTypeMeaningMap {

                /**
                 * Each field holds the label for the list of the same name in DiscountRecordMaps;
                 * for example, coupon here labels the coupon list there.
                 */
                private String coupon;
                private String group;
                private String marActivity;
                private String other;

                public String getCoupon() {
                    return coupon;
                }

                public String getGroup() {
                    return group;
                }

                public String getMarActivity() {
                    return marActivity;
                }

                public String getOther() {
                    return other;
                }
            }
        }
    }
}
