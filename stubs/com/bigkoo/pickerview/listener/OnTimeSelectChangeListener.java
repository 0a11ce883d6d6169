// Stand-in for Android-PickerView's OnTimeSelectChangeListener, written for this app: called with
// the date shown by the wheels each time one of them moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
