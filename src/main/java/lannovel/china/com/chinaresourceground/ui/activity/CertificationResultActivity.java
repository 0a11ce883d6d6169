/*
 * Shows the result of identity verification: the user's name, a masked ID number, a status image,
 * and an action button whose target depends on the "status" and auth-status extras. onCreate reads
 * the extras, binds the views and calls initview, which also marks the cached user as "VALID" and
 * saves it. In one case the button only sets shouldCheckEmergency and goes back. onBackPressed
 * then runs checkEmergency, which either closes the screen when emergency contacts exist or opens
 * EmergencyContactActivity. onResume shows the roommate hint only on the first resume after
 * arriving from DoCertificationActivity; the hint's tappable part opens
 * CotenantManagementActivity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;

public class CertificationResultActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvUploadTip)
    TextView tvUploadTip;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    private String name;
    private String idcard;
    private String status;
    /**
     * Read from EXTRA_AUTH_STATUS and -1 when that extra is absent. -1 matches neither status
     * constant: with status VALID the button is then hidden, and otherwise the
     * PersonCenterActivity listener stays in place.
     */
    private int authStatus = -1;

    public static final int STATUS_ONLY_INFO = 0;       //  仅补充了信息
    public static final int STATUS_BOTH_VALID = 1;      // 既补充信息又通过验证

    /**
     * Intent extra key for authStatus; the caller must put an int under it, because it is read
     * with getIntExtra.
     */
    public static String EXTRA_AUTH_STATUS = "extra_auth";
    public static String EXTRA_HAS_ROOMMATES = "hasRoommates";

    /**
     * Set only by the button in the non-VALID, STATUS_BOTH_VALID case. Once true, every back
     * press, hardware or back_iv, runs checkEmergency instead of closing.
     */
    private boolean shouldCheckEmergency = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_result);
        name = getIntent().getStringExtra("name");
        idcard = getIntent().getStringExtra("idcard");
        status = getIntentStr(getIntent(), "status");
        authStatus = getIntent().getIntExtra(EXTRA_AUTH_STATUS, -1);
        // Binding must come before initview, which writes to the bound views; the extras above go
        // into plain fields and can be read first.
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        // The cached user is marked VALID and saved as soon as this screen opens, whatever status
        // or authStatus say; when no user is cached this step is skipped.
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setValidateStatus("VALID");
            ((MyApplication) this.getApplication()).saveLoginUser(userInfo);
        }

        titleTv.setText("实名认证");
        nameTv.setText(name);
        // An ID of 18 or more characters keeps its first 6 and everything from index 14, e.g.
        // ABCDEFGHIJKLMNOPQR becomes ABCDEF********OPQR. A shorter one over 6 characters keeps its
        // first 3 and everything from index 6, so ABCDEFGHIJ becomes ABC***GHIJ. A null ID, or one
        // of 6 characters or fewer, leaves cardTv as laid out.
        if (idcard != null && idcard.length() >= 18)
            cardTv.setText(String.format("%s********%s", idcard.substring(0, 6), idcard.substring(14)));
        else if (idcard != null && idcard.length() > 6) {
            cardTv.setText(String.format("%s***%s", idcard.substring(0, 3), idcard.substring(6)));
        }

        tvCustomer.setText(getCustomerSpannableString());
        // Without LinkMovementMethod the ClickableSpan inside the text would not receive taps.
        tvCustomer.setMovementMethod(LinkMovementMethod.getInstance());

        // Default action is to return to PersonCenterActivity. With CLEAR_TOP and SINGLE_TOP, an
        // existing instance in the task is brought forward, the activities above it are removed,
        // and it receives the intent through onNewIntent instead of being recreated. The switches
        // below may replace this listener or hide the button.
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CertificationResultActivity.this, PersonCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Case table: VALID with BOTH_VALID or any unknown value hides the button, and VALID with
        // ONLY_INFO sends the button to InPutIdCardActivity. Otherwise BOTH_VALID goes through the
        // emergency-contact check, ONLY_INFO closes on the button and offers tvUpload, and other
        // values keep the PersonCenterActivity listener.
        if ("VALID".equals(status)) {
            switch (authStatus) {
                case STATUS_BOTH_VALID:
                    ok_tv.setVisibility(View.GONE);
                    break;

                case STATUS_ONLY_INFO:
                    ok_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CertificationResultActivity.this, InPutIdCardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    ivStatus.setImageResource(R.mipmap.ic_verify_ok);
                    tvUploadTip.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.GONE);
                    ok_tv.setText("上传身份证照片");
                    setMtaPageId("实名认证_临时认证");
                    break;
                default:
                    ok_tv.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (authStatus) {
                case STATUS_BOTH_VALID:
                    ok_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // The flag is set before onBackPressed so that this call goes to
                           // checkEmergency rather than to the default back handling.
                           shouldCheckEmergency = true;
                           onBackPressed();
                        }
                    });
                    break;
                case STATUS_ONLY_INFO:
                    ok_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    ivStatus.setImageResource(R.mipmap.ic_verify_ok);
                    tvUploadTip.setVisibility(View.VISIBLE);
                    tvUpload.setVisibility(View.VISIBLE);
                    tvUpload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CertificationResultActivity.this, InPutIdCardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Builds the roommate hint and makes only the page name tappable. The span runs from length-9
     * to length-4, which excludes the trailing 申请。 and the closing quote, so it covers the five
     * characters 同住人管理. Editing the sentence shifts these offsets.
     */
    private SpannableString getCustomerSpannableString() {
        SpannableString spannableString = new SpannableString("如果您有同住人，请在APP“我的”页面，点击个人头像，选择“同住人管理”申请。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CotenantManagementActivity.startActivityForResult(CertificationResultActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling from super but removes the underline and applies
                // the text_blue3 color.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.text_blue3));
            }
        }, spannableString.length() - 9, spannableString.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Queries emergency contacts through EmergencyContactProxy; the loading view is shown when the
     * request starts and hidden again in the error and select callbacks below.
     */
    private void checkEmergency() {
        EmergencyContactProxy proxy = new EmergencyContactProxy();
        proxy.setOnCallback(new EmergencyContactProxy.OnCallback() {
            @Override
            public void onRequestStarted() {
                LoadingView.setLoading(CertificationResultActivity.this, true);
            }

            @Override
            public void onUnexpectedError(String msg) {
                LoadingView.setLoading(CertificationResultActivity.this, false);
                showToast(msg);
            }

            @Override
            public void onSelectResponse(List<EmergencyContactBean> result, boolean success, String msg) {
                LoadingView.setLoading(CertificationResultActivity.this, false);
                // A non-empty list closes this screen. An empty one opens EmergencyContactActivity
                // flagged FROM_ID_AUTH_SUCCESS and leaves this screen in the back stack. Because
                // shouldCheckEmergency stays true, pressing back after returning here queries
                // again.
                if (success) {
                    if (result.size() > 0) {
                        finish();
                    } else {
                        EmergencyContactActivity.launch(CertificationResultActivity.this, EmergencyContactActivity.FROM_ID_AUTH_SUCCESS);
                    }
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onNotSelectResponse(String type, boolean success, String msg) {

            }
        });
        // Starts the request; results arrive through the callback set above.
        proxy.select();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String pageFrom = intent.getStringExtra("pageFrom");
        // tvCustomer's selected state serves as a shown-once flag. The first resume shows the hint
        // when pageFrom is DoCertificationActivity's class name, then marks it selected, so every
        // later resume, such as returning from CotenantManagementActivity, hides it.
        tvCustomer.setVisibility(DoCertificationActivity.class.getName().equals(pageFrom) && !tvCustomer.isSelected() ? View.VISIBLE : View.GONE);
        if (!tvCustomer.isSelected()) {
            tvCustomer.setSelected(true);
        }
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        if (view.getId() == R.id.back_iv) onBackPressed();


    }

    @Override
    public void onBackPressed() {
        // With the flag set, a back press keeps this screen open until checkEmergency's callback
        // finishes it or opens another page.
        if (shouldCheckEmergency) {
            checkEmergency();
        } else
            super.onBackPressed();
    }

    /**
     * Same navigation as the default ok_tv listener in initview.
     */
    private void goPersonCenter() {
        Intent intent = new Intent(CertificationResultActivity.this, PersonCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
