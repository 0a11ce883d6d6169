/*
 * Shows the closing screen after a lease request has been submitted. The "type" extra from the
 * launching intent picks the title and the code passed to requestAds, and any unknown type gets a
 * generic title with no request. Both the back and the OK view return to the contract list.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class SubmitLeaseFinishActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_lease_finish);
        // Precondition: the intent must carry "type". A null here makes the switch on a String
        // throw NullPointerException in initview.
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        switch (type) {
            case "LEASE":
                titleTv.setText("退租申请");
                // Each known type sends its own code, e.g. "SUBLET" sends "RENT_SUBLET".
                requestAds("RENT_WITHDRAWAL");
                break;
            case "SUBLET":
                titleTv.setText("转租申请");
                requestAds("RENT_SUBLET");
                break;
            case "CHANGE_HOUSE":
                titleTv.setText("换租申请");
                requestAds("RENT_CHANGE");
                break;
            case "RELET":
                titleTv.setText("续租申请");
                requestAds("RENT_RENEWAL");
                break;
            default:
                titleTv.setText("申请");
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.ok_tv:
                backToList();
                break;
        }
    }

    private void backToList() {
        Intent intent = new Intent(this, MyContractListActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing list instance in the task is reused and
        // every screen above it is removed, so back navigation cannot return to the submitted
        // flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
