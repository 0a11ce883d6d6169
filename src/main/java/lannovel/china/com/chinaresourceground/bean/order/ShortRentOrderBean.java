/*
 * Holds a short-rent order ready to pay. data.shorttermOrder gives the order header and
 * data.expenseInfo its lines. ExpenseInfo is Parcelable so its lines can cross screens, and
 * ShortRentQueryBean reuses the same type for each order's expense list. Only the header's amount
 * can change after parsing.
 */
package lannovel.china.com.chinaresourceground.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.common.bean.BaseBean;

import java.util.List;

/**
 * A short-rent order ready to pay, with its expense lines.
 */
public class ShortRentOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShorttermOrderBean shorttermOrder;
        private List<ExpenseInfo> expenseInfo;

        public ShorttermOrderBean getShorttermOrder() {
            return shorttermOrder;
        }

        public List<ExpenseInfo> getExpenseInfo() {
            return expenseInfo;
        }

        /**
         * Dates are "yyyy-MM-dd HH:mm:ss" text.
         */
        public static class ShorttermOrderBean {

            private String orderId;
            private String orderNumber;
            private String orderName;
            private String storeName;
            private String bookDateFrom;
            private String bookDateTo;
            private String amount;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderName() {
                return orderName;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getBookDateFrom() {
                return bookDateFrom;
            }

            public String getBookDateTo() {
                return bookDateTo;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * Overwrites the parsed amount in place. Because the field is text, a recomputed total
             * has to be formatted back into a string before it is set.
             */
            public void setAmount(String amount) {
                this.amount = amount;
            }
        }

        /**
         * One expense line of the order. It travels between the short-rent screens in an Intent.
         */
        public static class ExpenseInfo implements Parcelable {

            private String expenseItemName;
            private String amount;

            /**
             * Reads the fields in the order writeToParcel wrote them, name then amount. Swapping
             * either side would put the amount into the name.
             */
            protected ExpenseInfo(Parcel in) {
                expenseItemName = in.readString();
                amount = in.readString();
            }

            public String getExpenseItemName() {
                return expenseItemName;
            }

            public String getAmount() {
                return amount;
            }

            @Override
            public int describeContents() {
                // 0 marks that the parcel carries no file descriptors, which holds here because
                // only two strings are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(expenseItemName);
                // A Parcel is a flat stream with no keys, so this write order has to mirror the
                // reads in the Parcel constructor above.
                dest.writeString(amount);
            }

            /**
             * Android rebuilds ExpenseInfo from a Parcel through this static field, which must be
             * named CREATOR. It hands the work to the protected constructor.
             */
            public static final Creator<ExpenseInfo> CREATOR = new Creator<ExpenseInfo>() {
                @Override
                public ExpenseInfo createFromParcel(Parcel in) {
                    return new ExpenseInfo(in);
                }

                @Override
                public ExpenseInfo[] newArray(int size) {
                    // Returns an array of the requested size filled with nulls, ready for Android
                    // to fill.
                    return new ExpenseInfo[size];
                }
            };
        }
    }
}
