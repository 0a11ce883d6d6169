/*
 * Single-column picker over a list of strings supplied by the caller, built at once in the
 * constructor. Finishing stores the chosen index in selectedIndex and reports it through
 * onChooseBack. The next showDialog then reopens at that position.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import lannovel.china.com.chinaresourceground.R;

/**
 * 选择 住址信息 dialog
 * @see #ResideInfoDialog(Context, ArrayList, String)
 */

public class ResideInfoDialog {
    /*选择器*/
    private OptionsPickerView optionsPickerView;
    private ArrayList<String> mlist;
    private Context context;
    private String title;
    /**
     * -1 means nothing chosen yet; it is passed as is to setSelectOptions.
     */
    private int selectedIndex = -1;
    private onChooseBack onChooseBack;

    public ResideInfoDialog(Context context, ArrayList<String> list, String title) {
        this.context = context;
        this.mlist = list;
        this.title = title;
        initDialog();
    }

    /**
     * Takes the list first, unlike the other constructor, and also presets the selected position.
     */
    public ResideInfoDialog(ArrayList<String> list, Context context, String title, int selectedIndex) {
        this.mlist = list;
        this.context = context;
        this.title = title;
        this.selectedIndex = selectedIndex;
        initDialog();
    }

    private void initDialog() {
        /*选择器*/
        optionsPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stored before the callback so that a later showDialog reopens on the last
                // choice.
                selectedIndex = options1;
                if (onChooseBack != null)
                    onChooseBack.chooseBack(options1);
            }
        }).setLayoutRes(R.layout.pickerview_three_options, new CustomListener() {

            @Override
            public void customLayout(View pickerLayout) {

                // Finish calls returnData, which fires onOptionsSelect with the current position,
                // then dismisses; cancel dismisses without a callback.
                final TextView tvFinish = (TextView) pickerLayout.findViewById(R.id.finish_tv);
                TextView tvCancel = (TextView) pickerLayout.findViewById(R.id.cancel_tv);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setTextColorCenter(context.getResources().getColor(R.color.theme_color)).build();
        /*设置标题*/
        ((TextView) optionsPickerView.findViewById(R.id.tvTitle)).setText(title);
        /*设置数据源*/
        optionsPickerView.setPicker(mlist);
    }

    public void showDialog() {
        // Restores the last chosen or preset position each time the picker is shown.
        optionsPickerView.setSelectOptions(selectedIndex);
        /*弹出选择器*/
        optionsPickerView.show();
    }

    public void setOnChooseBack(ResideInfoDialog.onChooseBack onChooseBack) {
        this.onChooseBack = onChooseBack;
    }

    public interface onChooseBack {
        /**
         * Receives the position within the list passed to the constructor.
         */
        void chooseBack(int selectedIndex);
    }
}
