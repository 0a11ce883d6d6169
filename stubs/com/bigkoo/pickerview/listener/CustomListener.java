// Stand-in for Android-PickerView's CustomListener, written for this app: receives the view
// inflated from the layout given to setLayoutRes, so the caller can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
