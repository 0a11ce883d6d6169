// Stand-in for Android-PickerView's OnOptionsSelectListener, written for this app: receives the
// selected index of each column (0 for columns not in use) when returnData() is called.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
