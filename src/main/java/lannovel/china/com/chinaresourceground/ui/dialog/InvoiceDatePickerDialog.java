/*
 * Builds a year-month-day wheel picker with the pickerview library, limits its selectable range,
 * and reports dates as a "yyyy-MM-dd" string plus the Date. The caller registers a listener once
 * with setmChooseDate and then calls getDate. getDate builds the picker, opens it on the requested
 * date, and returns it for the caller to show. Both static fields are shared by every picker this
 * class builds: the last built picker is kept in pvTimeYear, and every picker calls whichever
 * listener is registered at the moment a date changes.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceDatePickerDialog {

    /**
     * Replaced on every getDate call, so it refers only to the most recently built picker.
     */
    static TimePickerView pvTimeYear;

    /**
     * Read when each callback fires, not when the picker is built, so registering a new listener
     * also redirects pickers built earlier.
     */
    private static chooseDate mChooseDate;

    /**
     * Range rule: when both bounds are given, the range runs from startDate to endDate plus ten
     * years (an end in year N allows dates up to year N+10); otherwise it runs from today to one
     * year from now.
     */
    public static TimePickerView getDate(Context context, Date startDate, Date endDate, Date showDate, ViewGroup viewGroup) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar showCalendar = Calendar.getInstance();

        //初始化显示时间
        if (showDate != null) showCalendar.setTime(showDate);

        //起止时间
        if (startDate != null && endDate != null) {
            startCalendar.setTime(startDate);
            endCalendar.setTime(endDate);
            //添加10年的时间 显示
            endCalendar.add(Calendar.YEAR, 10);
        } else {
            //默认最小日期
            startCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
            //默认最大日期
            endCalendar.add(Calendar.YEAR, 1);
        }

        // Both confirming and every wheel movement call the listener with the same values, so it
        // fires repeatedly while the user scrolls, not only on confirm.
        pvTimeYear = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String stringDate = getTimeFormat(date);
                if (mChooseDate != null) {
                    mChooseDate.choose(stringDate, date);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                String stringDate = getTimeFormat(date);
                if (mChooseDate != null) {
                    mChooseDate.choose(stringDate, date);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(true).isCyclic(false)
                .setTextColorCenter(0xffc9a05b).setLineSpacingMultiplier(2.0f).setContentTextSize(20).setRangDate(startCalendar, endCalendar)
                .isCenterLabel(false).isDialog(false).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout rlPickerAll = (RelativeLayout) v.findViewById(R.id.rl_picker_all);
                        rlPickerAll.setVisibility(View.GONE);
                    }
                }).setDecorView(viewGroup).build();
        // Set after build so the wheels open on showCalendar rather than on the builder's default.
        pvTimeYear.setDate(showCalendar);
        final Dialog dialog = pvTimeYear.getDialog();
        // The full-width and bottom-anchored tweaks apply only when the picker hands back a
        // dialog.
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeYear.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        return pvTimeYear;
    }

    /**
     * A new formatter is created per call because SimpleDateFormat is not thread-safe. Month and
     * day are zero-padded, so month 3, day 5 formats as "...-03-05". The default time zone is
     * used.
     */
    public static String getTimeFormat(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static void setmChooseDate(chooseDate chooseDate) {
        mChooseDate = chooseDate;
    }

    public interface chooseDate {
        void choose(String stringDate, Date date);
    }

}
