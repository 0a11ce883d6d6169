/*
 * Shows a single-column picker of discounts and reports the label and id of the chosen discount.
 * The constructor builds one label per DiscountBean by joining its name, type description and
 * amount, and keeps the bean list so that the selected index finds the id. The finish label makes
 * the picker return its selection, and cancel just closes it. The callback fires only when a
 * listener has been set.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountBean;

public class DiscountDialog {


    private OptionsPickerView discountOPV;
    private chooseDiscountLinstener chooseDiscountLinstener;
    /**
     * Has the same order and size as the label list, so one index addresses both.
     */
    private List<DiscountBean> discountBeanList;

    public DiscountDialog(Context mContext, List<DiscountBean> mDiscountList) {
        discountBeanList = mDiscountList;
        List<String> names = new ArrayList<>();
        for (DiscountBean bean : mDiscountList) {
            // The three parts are joined with no separator between them.
            names.add(bean.getDiscountName() + bean.getDiscountTypeDesp() + bean.getDiscountAmount());
        }
        initDialog(mContext, names);
    }


    /**
     * The labels are final because the select handler captures them for index lookups.
     */
    private void initDialog(Context mContext, final List<String> discountNameLists) {

        discountOPV = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                if (chooseDiscountLinstener != null) {
                    // option1 indexes the label list and the bean list alike. option2 and option3
                    // are ignored because only one column is set.
                    chooseDiscountLinstener.chooseDiscount(discountNameLists.get(option1), discountBeanList.get(option1).getDiscountId());
                }
            }
        }).setLayoutRes(R.layout.pickerview_three_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishiView = (TextView) v.findViewById(R.id.finish_tv);
                TextView cancelView = (TextView) v.findViewById(R.id.cancel_tv);
                finishiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        discountOPV.returnData();
                        discountOPV.dismiss();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        discountOPV.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        // Only the first column gets data, and it is the label list captured by the select
        // handler.
        discountOPV.setNPicker(discountNameLists, null, null);
    }

    //展示
    public void showDialog() {
        // Works right after construction, because the constructor already built the picker.
        discountOPV.show();
    }

    //隐藏
    public void hiddeDialog() {
        discountOPV.dismiss();
    }

    public void setChooseDiscountLinstener(chooseDiscountLinstener chooseDiscountLinstener) {
        this.chooseDiscountLinstener = chooseDiscountLinstener;
    }

    public interface chooseDiscountLinstener {
        /**
         * @param discountName 选择的名称
         * @param discountId 优惠券的id
         */
        public void chooseDiscount(String discountName, int discountId);
    }
}
