/*
 * Serializable holder for a list of ContractAnnexBean entries, reached only through one plain
 * getter and setter.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import java.io.Serializable;
import java.util.List;

public class ContractAnnexListBean implements Serializable {
    private List<ContractAnnexBean> list;

    public List<ContractAnnexBean> getList() {
        return list;
    }

    public void setList(List<ContractAnnexBean> list) {
        this.list = list;
    }
}
