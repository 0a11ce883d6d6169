// Stand-in for Android-PickerView's OnTimeSelectListener, written for this app: receives the
// picked date when returnData() is called.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
