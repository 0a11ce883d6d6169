// Stand-in for Android-PickerView's OnDismissListener, written for this app: called with the
// picker each time it is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
