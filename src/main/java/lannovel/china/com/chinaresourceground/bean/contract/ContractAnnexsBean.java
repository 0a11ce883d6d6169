/*
 * Extends BaseBean with one data field wrapping a ContractAnnexListBean, which is set and returned
 * as is with no checks.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import com.app.common.bean.BaseBean;

/**
 * 合同附件返回bean
 */
public class ContractAnnexsBean extends BaseBean {

    private ContractAnnexListBean data;

    public ContractAnnexListBean getData() {
        return data;
    }

    public void setData(ContractAnnexListBean data) {
        this.data = data;
    }
}
