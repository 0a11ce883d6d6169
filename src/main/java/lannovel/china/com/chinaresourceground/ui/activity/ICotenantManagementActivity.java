/*
 * A callback interface an activity implements to receive cotenant list results and contract
 * submission outcomes, each with a success flag and a message.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import java.util.List;

import lannovel.china.com.chinaresourceground.bean.contract.CotenantManageBean;

public interface ICotenantManagementActivity {
    void onGetCotenantList(boolean success, List<CotenantManageBean> list,String msg);
    void onSubmitContract(boolean success, String msg);
}
