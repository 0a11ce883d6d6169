/*
 * A dialog fragment that only inflates the policy layout. It passes false so the layout is not
 * attached to the container; the dialog attaches the returned view itself.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lannovel.china.com.chinaresourceground.R;

public class PolicyDialogFragment extends DialogFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.policy_dialog_fragment, container, false);
    }
}
