/*
 * Shows a bottom sheet with three choices: address book, manual entry and cancel. The listener is
 * static and set through registerListener, so every instance shares it and the last registration
 * receives the callbacks. It must be registered before a choice is tapped. initView, run from
 * onCreate, looks up the three text views and makes the dialog their click listener.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class ConfirmChooseContactDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Static, so it outlives any one dialog and holds whatever was registered last.
     */
    private static DlgListener mDlgListener;
    private TextView mAddressBookTextView;
    private TextView mManuallyContactTextView;
    private TextView mCancelTextView;

    public ConfirmChooseContactDialog(Context context) {
        super(context, R.style.bottom_animation_dlg, true, BaseDialog.Position.BOTTOM);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_pick_contact);
        // Runs after setContentView, since the lookups need the inflated layout.
        initView();
    }

    public void initView() {
        mAddressBookTextView = (TextView) findViewById(R.id.tv_address_book);
        mManuallyContactTextView = (TextView) findViewById(R.id.tv_manually_contact);
        mCancelTextView = (TextView) findViewById(R.id.tv_cancel);
        mAddressBookTextView.setOnClickListener(this);
        mManuallyContactTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before dismiss, so the dialog is still showing while the callback
            // executes.
            case R.id.tv_address_book:
                mDlgListener.addressBook();
                dismiss();
                break;
            case R.id.tv_manually_contact:
                mDlgListener.manuallyAddContact();
                dismiss();
                break;
            // Cancel only closes the dialog and calls no listener method.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the shared listener for all instances, including dialogs already created.
     */
    public static void registerListener(DlgListener dlgListener) {
        mDlgListener = dlgListener;
    }

    public interface DlgListener {
        void addressBook();

        void manuallyAddContact();
    }
}
