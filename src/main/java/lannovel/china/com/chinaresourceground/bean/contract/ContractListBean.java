/*
 * One page of contracts as data.contracts with data.totalPage. totalPage reads 0 and contracts
 * reads null when the response leaves them out.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import com.app.common.bean.BaseBean;

import java.util.List;

public class ContractListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContractBean> contracts;
        private int totalPage;

        public List<ContractBean> getContracts() {
            return contracts;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
