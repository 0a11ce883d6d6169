/*
 * Builds a two-column options picker for choosing a half-hour slot from 08 through 21 and reports
 * the chosen slot through the onChooseBack callback. The constructor fills the hour and minute
 * label lists and then builds the picker, so showDialog and hiddeDialog work on any constructed
 * instance. Pressing the finish label makes the picker send its current positions to
 * onOptionsSelect. That handler strips the unit characters and forwards "HH:mm" plus the separate
 * hour and minute strings, while cancel only dismisses. setmListener has to be called before the
 * user confirms, because the select handler calls the listener without checking it.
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

import lannovel.china.com.chinaresourceground.R;

public class CustomerTimerPickerDialog {

    private OptionsPickerView pvTimeOptions;
    /**
     * Hour labels, each made of two digits and then a one-character unit, so the first two
     * characters are the hour number.
     */
    private ArrayList<String> mHourlist = new ArrayList<>();
    /**
     * Only two minute choices exist, so every result falls on a whole or half hour.
     */
    private ArrayList<String> mMinuteslist = new ArrayList<>();
    private Context mContext;
    private onChooseBack mListener;

    /**
     * The lists are filled before initTimePicker runs, because the picker takes them as
     * its two columns when it is built.
     */
    public CustomerTimerPickerDialog(Context mContext) {
        this.mContext = mContext;
        mHourlist.add("08时");
        mHourlist.add("09时");
        mHourlist.add("10时");
        mHourlist.add("11时");
        mHourlist.add("12时");
        mHourlist.add("13时");
        mHourlist.add("14时");
        mHourlist.add("15时");
        mHourlist.add("16时");
        mHourlist.add("17时");
        mHourlist.add("18时");
        mHourlist.add("19时");
        mHourlist.add("20时");
        mHourlist.add("21时");

        mMinuteslist.add("00分");
        mMinuteslist.add("30分");
        initTimePicker(mContext);
    }


    //展示
    public void showDialog() {
        pvTimeOptions.show();
    }

    //隐藏
    public void hiddeDialog() {
        pvTimeOptions.dismiss();
    }

    public void initTimePicker(Context mContext) {
        pvTimeOptions = new OptionsPickerBuilder(mContext,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mListener.choose(mHourlist.get(options1).substring(0, 2) + ":" + mMinuteslist.get(option2).substring(0, 2), mHourlist.get(options1).substring(0, 2), mMinuteslist.get(option2).substring(0, 2));
                    }
                }).setLayoutRes(R.layout.pickerview_three_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishiView = (TextView) v.findViewById(R.id.finish_tv);
                TextView cancelView = (TextView) v.findViewById(R.id.cancel_tv);
                finishiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker pass its current positions to the
                        // OnOptionsSelectListener above, and only then is the picker closed.
                        pvTimeOptions.returnData();
                        pvTimeOptions.dismiss();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTimeOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setTextColorCenter(mContext.getResources().getColor(R.color.theme_color)).setOutSideCancelable(false).build();
        // The third column is passed as null, and the select handler reads only options1 and
        // option2.
        pvTimeOptions.setNPicker(mHourlist, mMinuteslist, null);
    }

    public void setmListener(onChooseBack mListener) {
        this.mListener = mListener;
    }

    public interface onChooseBack {
        public void choose(String time, String hour, String minute);
    }
}
