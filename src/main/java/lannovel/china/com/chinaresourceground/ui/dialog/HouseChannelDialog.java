/*
 * Wraps a single-column OptionsPickerView built from a list of strings, using a custom layout that
 * has its own title, finish and cancel buttons. Finish calls returnData, which fires the select
 * listener with the current position. That listener stores the position in selectedIndex and
 * passes it to the onChooseBack callback. The next showDialog preselects that stored position, so
 * the picker reopens on the last choice. initDialog runs in both constructors, so the list and
 * title are fixed for the life of the instance.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;

public class HouseChannelDialog {
    private List<String> mlist;
    private Context context;

    private String title;

    private onChooseBack chooseBack;

    private OptionsPickerView optionsPickerView;
    /**
     * Last chosen position. It stays -1 when the first constructor is used and nothing has been
     * chosen yet. The other constructor takes an initial value, and the parameter order differs
     * between the two.
     */
    private int selectedIndex = -1;
    public HouseChannelDialog(Context context, List<String> mlist, String title) {
        this.mlist = mlist;
        this.context = context;
        this.title = title;
        initDialog();
    }
    //如果需要设置下默认选中项
    public HouseChannelDialog(List<String> mlist, Context context, String title,int selectedIndex) {
        this.mlist = mlist;
        this.context = context;
        this.title = title;
        this.selectedIndex=selectedIndex;
        initDialog();
    }

    private void initDialog() {
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is used, because the picker gets a single flat list. The callback
                // is optional and is skipped while unset.
                selectedIndex=options1;
                //返回的分别是三个级别的选中位置
                if (chooseBack != null)
                    chooseBack.chooseBack(options1);

            }
        })
                .setLayoutRes(R.layout.pickerview_three_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // optionsPickerView is already assigned by the time these buttons can be
                        // clicked, because build() returns before the picker is ever shown.
                        final TextView finishTv = (TextView) v.findViewById(R.id.finish_tv);
                        final TextView cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData is what triggers onOptionsSelect. Cancel only
                                // dismisses, so selectedIndex and the callback stay untouched.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setTextColorCenter(context.getResources().getColor(R.color.theme_color))
                .build();

        // The custom layout must contain a TextView with id tvTitle. The title is set once, here.
        TextView tvTitle = (TextView) optionsPickerView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        optionsPickerView.setPicker(mlist);
    }

    public void showDialog() {
        // Reapplied on every show, so a choice confirmed earlier becomes the preselected row the
        // next time the picker opens.
        optionsPickerView.setSelectOptions(selectedIndex);

        optionsPickerView.show();
    }


    public interface onChooseBack {
        void chooseBack(int pos);
    }

    public void setChooseBack(onChooseBack chooseBack) {
        this.chooseBack = chooseBack;
    }
}
