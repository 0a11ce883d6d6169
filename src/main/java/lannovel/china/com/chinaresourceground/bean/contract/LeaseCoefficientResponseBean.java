/*
 * Models a response whose data part lists lease coefficient options, each of which can also travel
 * as a Parcel. The outer class extends BaseBean and adds one data object, and that object holds
 * the list. Only the innermost LeaseCoefficient implements Parcelable, so a single option can be
 * passed on by itself while the outer wrappers cannot.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.common.bean.BaseBean;

import java.util.List;

public class LeaseCoefficientResponseBean extends BaseBean{

    /**
     * Null until setData is called, so callers reading getData().getLeaseCoefficient() must allow
     * for a null data object first.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty; nothing here fills or checks it.
         */
        private List<LeaseCoefficient> leaseCoefficient;

        public List<LeaseCoefficient> getLeaseCoefficient() {
            return leaseCoefficient;
        }

        public void setLeaseCoefficient(List<LeaseCoefficient> leaseCoefficient) {
            this.leaseCoefficient = leaseCoefficient;
        }

        public static class LeaseCoefficient implements Parcelable {

            /**
             * leaseMonths is a String here, whereas CreatContractBean keeps it as an int, so
             * copying a choice across needs a conversion that can fail on non-numeric text.
             */
            private String leaseMonths;
            private long leaseCoefficientId;
            private long coefficientProjectAssignId;
            private String leaseCoefficientSelectDesc;

            /**
             * Reads String, long, long, String, the same order writeToParcel writes; changing one
             * without the other corrupts every field after the change.
             */
            protected LeaseCoefficient(Parcel in) {
                leaseMonths = in.readString();
                leaseCoefficientId = in.readLong();
                coefficientProjectAssignId = in.readLong();
                leaseCoefficientSelectDesc = in.readString();
            }


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(leaseMonths);
                dest.writeLong(leaseCoefficientId);
                dest.writeLong(coefficientProjectAssignId);
                dest.writeString(leaseCoefficientSelectDesc);
            }

            /**
             * Used by Android to rebuild a LeaseCoefficient from a Parcel.
             */
            public static final Creator<LeaseCoefficient> CREATOR = new Creator<LeaseCoefficient>() {
                @Override
                public LeaseCoefficient createFromParcel(Parcel in) {
                    return new LeaseCoefficient(in);
                }

                @Override
                public LeaseCoefficient[] newArray(int size) {
                    return new LeaseCoefficient[size];
                }
            };

            public String getLeaseMonths() {
                return leaseMonths;
            }

            public void setLeaseMonths(String leaseMonths) {
                this.leaseMonths = leaseMonths;
            }

            public long getLeaseCoefficientId() {
                return leaseCoefficientId;
            }

            public void setLeaseCoefficientId(long leaseCoefficientId) {
                this.leaseCoefficientId = leaseCoefficientId;
            }

            public long getCoefficientProjectAssignId() {
                return coefficientProjectAssignId;
            }

            public void setCoefficientProjectAssignId(long coefficientProjectAssignId) {
                this.coefficientProjectAssignId = coefficientProjectAssignId;
            }

            public String getLeaseCoefficientSelectDesc() {
                return leaseCoefficientSelectDesc;
            }

            public void setLeaseCoefficientSelectDesc(String leaseCoefficientSelectDesc) {
                this.leaseCoefficientSelectDesc = leaseCoefficientSelectDesc;
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
