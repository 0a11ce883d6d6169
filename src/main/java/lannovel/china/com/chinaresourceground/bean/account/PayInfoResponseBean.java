/*
 * Response wrapper whose data field carries a single PayInfoBean, null until setData is called.
 */
package lannovel.china.com.chinaresourceground.bean.account;

public class PayInfoResponseBean  {

    private PayInfoBean data;

    public PayInfoBean getData() {
        return data;
    }

    public void setData(PayInfoBean data) {
        this.data = data;
    }
}
