// Stand-in for Android-PickerView's PickerOptions, written for this app: the settings a builder
// collects and hands to the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Year, month, day, hour, minute, second columns. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;

    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;

    public boolean isDialog;
    public boolean cancelable = true;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    /** 0 keeps the wheel's own colour. */
    public int textColorCenter;
    /** In sp; 0 keeps the wheel's own size. */
    public int textSizeContent;
    /** Kept for the builder call; the platform wheel has a fixed line spacing. */
    public float lineSpacingMultiplier = 1.6f;
}
