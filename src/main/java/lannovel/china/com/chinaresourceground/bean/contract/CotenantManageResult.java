/*
 * Wraps a list of CotenantManageBean records in one result field, stored and returned as the same
 * reference.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import java.util.List;

public class CotenantManageResult {
    private List<CotenantManageBean> result;

    public List<CotenantManageBean> getResult() {
        return result;
    }

    public void setResult(List<CotenantManageBean> result) {
        this.result = result;
    }
}
