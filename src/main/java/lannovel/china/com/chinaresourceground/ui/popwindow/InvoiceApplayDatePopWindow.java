/*
 * Drops down a date-range filter with a start label and an end label, each of which opens a shared
 * date picker, plus reset and confirm buttons. The constructor parses the two incoming yyyy-MM-dd
 * strings into the selected dates, then inflates and shows the window. If a string is empty or
 * does not parse, that date keeps the current time. Picks update both the Date fields and the
 * labels. Confirm passes the label text to the listener rather than the Date objects, and
 * hiddenWindow closes the picker as well as the window.
 */
package lannovel.china.com.chinaresourceground.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.common.util.UIUtil;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.InvoiceDatePickerDialog;

public class InvoiceApplayDatePopWindow {
    View view;
    Context mContext;
    View targetView;
    PopupWindow popupWindow;
    public boolean isShowing = false;
    /**
     * Both dates start as the current time, so an empty or unparsable argument still leaves a
     * valid date to display.
     */
    Date leftSelectedDate = new Date();
    Date rightSelectedDate = new Date();
    TimePickerView applayDatePickerDialog;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private ConfirmListener confirmListener;
    ResetListener resetListener;

    public InvoiceApplayDatePopWindow(View targetView, String leftDate, String rightDate, Context mContext) {
        this.targetView = targetView;
        this.mContext = mContext;
        if (!TextUtils.isEmpty(leftDate)) {
            try {
                leftSelectedDate = format.parse(leftDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(rightDate)) {
            try {
                rightSelectedDate = format.parse(rightDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        setContentView();
        showWindow();
    }

    private void setContentView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_invoice_applay_date_popwind, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("日期");
    }

    public void showWindow() {
        // The height is the screen height minus the status bar only; the cast requires an Activity
        // context.
        popupWindow = new PopupWindow(view,
                mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight(((Activity) mContext)));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(targetView);
        isShowing = true;

        //左边选择时间
        TextView tv_left_date = (TextView) view.findViewById(R.id.tv_left_date);
        //右边选择时间
        TextView tv_right_date = (TextView) view.findViewById(R.id.tv_right_date);

        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);

        // The labels use the same yyyy-MM-dd pattern the constructor accepts, so a confirmed pair
        // can be passed back in the next time the window is opened.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tv_left_date.setText(simpleDateFormat.format(leftSelectedDate));
        tv_right_date.setText(simpleDateFormat.format(rightSelectedDate));

        Date tempLeftDate = null;
        try {
            tempLeftDate = simpleDateFormat.parse("1990-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the click handler can capture it; this is the picker's
        // fixed lower bound.
        Date leftStartDate = tempLeftDate;
        tv_left_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_left_date.setSelected(true);
                tv_right_date.setSelected(false);
                // The picker is created lazily by whichever label is tapped first and then shared
                // by both. Its range, from the fixed earliest date to the moment of creation, is
                // set by that first tap; later taps only move it with setDate.
                if (applayDatePickerDialog == null) {
                    applayDatePickerDialog = InvoiceDatePickerDialog.getDate(mContext, leftStartDate, new Date(), leftSelectedDate, (ViewGroup) view.findViewById(R.id.ll_root));
                    applayDatePickerDialog.show();
                } else {
                    if (!applayDatePickerDialog.isShowing()) {
                        applayDatePickerDialog.show();
                    }
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(leftSelectedDate);
                applayDatePickerDialog.setDate(calendar);
                // The choose callback is set through a static setter, so each tap replaces it and
                // the next pick goes to the side tapped last.
                InvoiceDatePickerDialog.setmChooseDate(new InvoiceDatePickerDialog.chooseDate() {
                    @Override
                    public void choose(String dataString, Date currentDate) {
                        leftSelectedDate = currentDate;
                        tv_left_date.setText(dataString);
                    }
                });
            }
        });


        Date tempRightDate = null;
        try {
            tempRightDate = simpleDateFormat.parse("1990-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This bound only takes effect if the right label is tapped first, because that tap is the
        // one that creates the shared picker.
        Date rightStartDate = tempRightDate;
        tv_right_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_right_date.setSelected(true);
                tv_left_date.setSelected(false);
                if (applayDatePickerDialog == null) {
                    applayDatePickerDialog = InvoiceDatePickerDialog.getDate(mContext, rightStartDate, new Date(), rightSelectedDate, (ViewGroup) view.findViewById(R.id.ll_root));
                    applayDatePickerDialog.show();
                } else {
                    if (!applayDatePickerDialog.isShowing()) {
                        applayDatePickerDialog.show();
                    }
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(rightSelectedDate);
                applayDatePickerDialog.setDate(calendar);
                // Pointing the callback here sends the next pick to the end date and its label.
                InvoiceDatePickerDialog.setmChooseDate(new InvoiceDatePickerDialog.chooseDate() {
                    @Override
                    public void choose(String dataString, Date currentDate) {
                        rightSelectedDate = currentDate;
                        tv_right_date.setText(dataString);
                    }
                });
            }
        });


        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        // Tapping the background closes the window without calling the listener and without
        // changing either date.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowing = false;
            }
        });

        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // Sends the two label strings, which after a pick hold whatever text the
                    // picker passed as dataString.
                    confirmListener.confirm(tv_left_date.getText().toString(), tv_right_date.getText().toString());
                }
                popupWindow.dismiss();
                isShowing = false;
            }
        });

        // Reset restores the widest range, from the fixed earliest date to now. It updates both
        // labels and notifies the listener, but leaves the window open.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    leftSelectedDate = simpleDateFormat.parse("1990-01-01");
                    rightSelectedDate = new Date();
                    tv_left_date.setText(simpleDateFormat.format(leftSelectedDate));
                    tv_right_date.setText(simpleDateFormat.format(rightSelectedDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (resetListener != null) {
                    resetListener.reset();
                }
            }
        });

    }

    public void setResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The picker is a separate window, so it is dismissed here too in case it is still on screen.
     */
    public void hiddenWindow() {
        popupWindow.dismiss();
        if (applayDatePickerDialog != null) {
            applayDatePickerDialog.dismiss();
        }
    }

    public interface ConfirmListener {
        void confirm(String leftTime, String rightTime);
    }
    public interface ResetListener {
        void reset();
    }

}
