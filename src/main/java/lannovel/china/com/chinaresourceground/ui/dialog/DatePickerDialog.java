/*
 * Static factories build date and time pickers on the pickerview library, placed at the bottom of
 * the screen, and report the confirmed choice through two static callbacks. getDate, getDateTime
 * and get20DaysTPV deliver to the chooseDate listener and getTimeTPV delivers to chooseTime, so
 * the matching setter must run before the user confirms. Each factory stores its picker in its own
 * static field, and its finish and cancel handlers read that field when clicked. Every factory
 * computes a start and an end Calendar and applies them as the range only when the end is after
 * the start. getTimeFormat and getDate(String) convert between Date and text.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.DateUtils;

public class DatePickerDialog {


    /**
     * Picker built by get20DaysTPV. Each call to that factory overwrites it, and its click
     * handlers read the field at click time.
     */
    static TimePickerView pvTime;
    /**
     * Picker built by getTimeTPV, overwritten on each call.
     */
    static TimePickerView pvTimeHour;
    /**
     * Picker built by getDate, overwritten on each call.
     */
    static TimePickerView pvTimeYear;
    /**
     * Picker built by getDateTime, overwritten on each call.
     */
    static TimePickerView pvDateTime;
    /**
     * One chooseTime listener exists for the whole class, and only getTimeTPV's select handler
     * calls it.
     */
    private static chooseTime mChooseTime;
    /**
     * One chooseDate listener is shared by getDate, getDateTime and get20DaysTPV, so setting it
     * replaces any earlier listener for all three.
     */
    private static chooseDate mChooseDate;

    public static TimePickerView getDate(Context context) {
        // Passing null bounds makes the ranged overload fall back to a window from now to one year
        // ahead.
        return getDate(context, null, null);
    }


    /**
     * 打开年月日选择器
     *
     * @param context
     * @param min     最小的时间
     * @param max     最大的时间
     * @return
     */
    public static TimePickerView getDate(Context context, Date min, Date max) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // startDate begins as now. In the default branch, set(year, month, day) reassigns only the
        // date fields, so startDate keeps the current time of day and still holds the present
        // moment.
        Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        // The bounds are used only when both are given. If either one is null, both are ignored
        // and the default window applies.
        if (min != null && max != null) {
            startDate.setTime(min);
            // Explicit bounds set both ends exactly, including their time of day.
            endDate.setTime(max);
        } else {
            //设置年份起始时间,这里设置为当前一年
            startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
            //设置年份的结束时间,这里设置为当前一年加1
            endDate.add(Calendar.YEAR, 1);
        }

        // This flag decides both whether setRangDate is applied and whether the finish label gets
        // a click handler. With equal or reversed bounds, neither happens.
        final boolean isEndAfterStart = endDate.after(startDate);

        // The type array enables only the year, month and day wheels, and the custom layout
        // provides the finish and cancel labels wired up below.
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Delivers the picked day as yyyy-MM-dd through getTimeFormat, together with the
                // raw Date.
                mChooseDate.choose(getTimeFormat(date), date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true).isCyclic(false).setTextColorCenter(0xFFC9A05B).isCenterLabel(false).isDialog(true).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView ok_tv = (TextView) view.findViewById(R.id.finish_tv);
                        TextView cancelView = (TextView) view.findViewById(R.id.cancel_tv);
                        if (isEndAfterStart) {
                            ok_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData hands the wheel selection to onTimeSelect above,
                                    // and then the dialog is closed.
                                    pvTimeYear.returnData();
                                    pvTimeYear.dismiss();
                                }
                            });
                        }
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTimeYear.dismiss();
                            }
                        });
                    }
                });
        if (isEndAfterStart) {
            builder.setRangDate(startDate, endDate);
        }
        pvTimeYear = builder.build();
        // The initial selection is always the present moment, whatever min and max were given.
        pvTimeYear.setDate(Calendar.getInstance());
        Dialog mDialog = pvTimeYear.getDialog();
        // The layout and window changes below are applied only when the picker has a Dialog.
        if (mDialog != null) {

            // Full width and content height, anchored to the bottom. The zero side margins make
            // the panel run from edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeYear.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
        // The picker is returned without being shown, so the caller decides when to call show.
        return pvTimeYear;
    }


    //年月日时间分钟选择器
    public static TimePickerView getDateTime(Context context, Date min, Date max) {
        // The bounds logic is the same as in getDate: explicit min and max when both are given,
        // otherwise now through one year ahead.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        if (min != null && max != null) {
            startDate.setTime(min);
            endDate.setTime(max);
        } else {
            //设置年份起始时间,这里设置为当前一年
            startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
            //设置年份的结束时间,这里设置为当前一年加1
            endDate.add(Calendar.YEAR, 1);
        }

        final boolean isEndAfterStart = endDate.after(startDate);

        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern includes seconds even though the type array hides the seconds wheel.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Uses the chooseDate listener shared with getDate and get20DaysTPV.
                mChooseDate.choose(sdf.format(date), date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true).isCyclic(false).setTextColorCenter(0xFFC9A05B).isCenterLabel(false).isDialog(true).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView ok_tv = (TextView) view.findViewById(R.id.finish_tv);
                        TextView cancelView = (TextView) view.findViewById(R.id.cancel_tv);
                        if (isEndAfterStart) {
                            ok_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The handlers here read pvDateTime, the field this method
                                    // assigns.
                                    pvDateTime.returnData();
                                    pvDateTime.dismiss();
                                }
                            });
                        }
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDateTime.dismiss();
                            }
                        });
                    }
                });
        if (isEndAfterStart) {
            builder.setRangDate(startDate, endDate);
        }
        // Assigning the field here lets the click handlers set up during build find this picker
        // when they run later.
        pvDateTime = builder.build();
        pvDateTime.setDate(Calendar.getInstance());
        Dialog mDialog = pvDateTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvDateTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
        return pvDateTime;
    }

    /**
     * 打开年月日选择器-未来二十天
     *
     * @param context
     * @return
     */
    public static TimePickerView get20DaysTPV(Context context) {
        // Start is the present moment and end is twenty days later. Both come from getInstance, so
        // isEndAfterStart holds and the finish handler is attached.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        //设置年份起始时间,这里设置为当前一年
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //设置年份的结束时间,这里设置为当前二十天以后
        endDate.add(Calendar.DAY_OF_MONTH, 20);
        final boolean isEndAfterStart = endDate.after(startDate);
        // Unlike getDate and getDateTime, this builder turns off cancelling by an outside tap, so
        // the picker is closed through its finish or cancel label.
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mChooseDate.choose(getTimeFormat(date), date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false).isCyclic(false).setTextColorCenter(0xFFC9A05B).isCenterLabel(false).isDialog(true).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView ok_tv = (TextView) view.findViewById(R.id.finish_tv);
                        TextView cancelView = (TextView) view.findViewById(R.id.cancel_tv);
                        if (isEndAfterStart) {
                            ok_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads pvTime, which this method assigns below.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                        }

                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                });
        if (isEndAfterStart) {
            builder.setRangDate(startDate, endDate);
        }
        // The initial selection is now, which is also the lower bound of the twenty-day window.
        pvTime = builder.build();
        pvTime.setDate(Calendar.getInstance());
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
        return pvTime;
    }

    /**
     * 打开 时 分 选择器---当前时间起一天内
     *
     * @param context
     * @return
     */
    public static TimePickerView getTimeTPV(Context context) {
        // Start is set from the current year through the minute, and end is one day later. set
        // leaves seconds and milliseconds as getInstance gave them. For example, at 14:05 the
        // window runs from 14:05 today to 14:05 tomorrow.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        //设置起始时间,这里设置为当前时间
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE));
        //设置结束时间,这里设置为当前一天以后
        endDate.add(Calendar.DAY_OF_MONTH, 1);
        final boolean isEndAfterStart = endDate.after(startDate);
        // Only the hour and minute wheels are enabled, and the selection goes to chooseTime rather
        // than chooseDate.
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with DateUtils.timeFormat. This is the only factory that calls the
                // chooseTime listener.
                mChooseTime.choose(DateUtils.formatDate(date, DateUtils.timeFormat), date);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setOutSideCancelable(false).isCyclic(false).setTextColorCenter(0xFFC9A05B).isCenterLabel(false).isDialog(true).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView ok_tv = (TextView) view.findViewById(R.id.finish_tv);
                        TextView cancelView = (TextView) view.findViewById(R.id.cancel_tv);
                        if (isEndAfterStart) {
                            ok_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads pvTimeHour, which this method assigns below.
                                    pvTimeHour.returnData();
                                    pvTimeHour.dismiss();
                                }
                            });
                        }

                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTimeHour.dismiss();
                            }
                        });
                    }
                });
        if (isEndAfterStart) {
            builder.setRangDate(startDate, endDate);
        }

        pvTimeHour = builder.build();
        pvTimeHour.setDate(Calendar.getInstance());
        Dialog mDialog = pvTimeHour.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeHour.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
        return pvTimeHour;
    }


    /**
     * Date转成String 类型年月日
     *
     * @param date
     * @return
     */
    public static String getTimeFormat(Date date) {
        // A new formatter is created on each call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * 把String型时间转换成date
     *
     * @param dateStr
     * @return
     */
    public static Date getDate(String dateStr) {
        // date starts as the current time, so a string that does not fit yyyy-MM-dd HH:mm:ss
        // yields now instead of null, after the stack trace is printed. A date-only string is one
        // such case, because parsing fails at the missing hour.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Replaces the single listener used by all three date factories. It must be set before a user
     * can confirm a choice.
     */
    public static void setmChooseDate(chooseDate mChooseDate) {
        DatePickerDialog.mChooseDate = mChooseDate;
    }


    /**
     * Replaces the single listener used by getTimeTPV.
     */
    public static void setmChoosetIME(chooseTime mChooseTime) {
        DatePickerDialog.mChooseTime = mChooseTime;
    }

    /**
     * 日期选择监听
     */
    public interface chooseDate {
        /**
         * time is yyyy-MM-dd from getDate and get20DaysTPV, and yyyy-MM-dd HH:mm:ss from
         * getDateTime.
         */
        public void choose(String time, Date date);
    }

    public interface chooseTime {
        /**
         * time is the DateUtils.timeFormat text of the chosen Date.
         */
        public void choose(String time, Date date);
    }
}
