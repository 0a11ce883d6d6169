/*
 * Runs the launch screen: it gates entry on a stored policy consent, then either plays a cached
 * splash ad or waits two seconds before opening HomeActivity. onCreate binds the views and calls
 * checkPolicy. Once consent is found or given, checkPolicy starts the application's extra plugins
 * and reaches checkHasSplashAd through initView. The ad path shares the hasEnteredPage and
 * showSkip flags with the countdown, the skip label and onResume, so a user who opens the ad's
 * page lands on HomeActivity on return. gotoHomeActivity always finishes this activity after
 * starting the home screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppSelfStartingBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.launch_iv)
    ImageView launchIv;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    /**
     * Set when a tap on the ad image opens its target page. The countdown's finish then stops
     * short of going home, and onResume makes the move instead.
     */
    private boolean hasEnteredPage = false;
    /**
     * True only when the ad's close flag is "Y". It decides whether the countdown label offers a
     * skip and whether tapping the label does anything.
     */
    private boolean showSkip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        // Link data is only logged; the launch flow below takes the same path either way.
        if (Intent.ACTION_VIEW.equals(action)) {
            AppLog.d("appLinkData="+ intent.getData());
        }

        setContentView(R.layout.activity_launch);
        // Binding has to follow setContentView so that launchIv and tvSkip resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        checkPolicy();
    }

    /**
     * Lets the user store a custom base URL under "baseUrl" in the "xml_config" preferences, or
     * wipe the app's data. The dialog can't be cancelled, so one of its two buttons must be
     * chosen.
     */
    private void showConfigureUrlDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.input_dialog_layout, null);
        final EditText etInput = (EditText) contentView.findViewById(R.id.etInput);
        etInput.setHint("请输入自定义基地址（末尾不用加/）");
        String baseUrl = SharedPrefsUtil
                .getStringPreference(this, "xml_config", "baseUrl", "");
        if (!TextUtils.isEmpty(baseUrl)) {
            etInput.setText(baseUrl);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView)
                .setTitle("配置BaseUrl")
                .setPositiveButton("进入应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPrefsUtil.putStringPreference(LaunchActivity.this, "xml_config", "baseUrl",
                                etInput.getText()
                                        .toString()
                                        .replace(" ", ""));
                        checkPolicy();
                    }
                })
                .setNegativeButton("重置应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // clearApplicationUserData exists only from API 19. Older versions just
                        // get a toast, and both branches then finish and end the process.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                            SharedPrefsUtil.putStringPreference(LaunchActivity.this, "xml_config", "baseUrl", "");
                            mApplication.clearLoginUser();
                            am.clearApplicationUserData();
                        } else {
                            showToast("当前Android版本不支持清除数据");
                        }
                        finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    private void initView() {
        checkHasSplashAd();
    }

    private void checkPolicy() {
        // Consent is a single boolean "policy" in the "xml_config" preferences. Its default is
        // false, so a fresh install sees the dialog.
        boolean isAgree = SharedPrefsUtil.getBooleanPreference(this, "xml_config", "policy", false);
        if (isAgree) { //不是第一次启动不再展示对话框
            // Extra plugins start only once consent exists, on both the stored path and the
            // freshly accepted one.
            MyApplication.getApplication().initOtherPlugins();
            initView();
            return;
        } else {
            //第一次启动弹出提醒条约对话框
            View contentView = LayoutInflater.from(this).inflate(R.layout.policy_dialog_fragment, null, false);
            TextView content = (TextView) contentView.findViewById(R.id.tvContent);
            content.setText(Html.fromHtml("<html>\n<header></header>\n<body>\n    <p><b>隐私权是用户的重要权利，对于所有的用户，我们均会以负责的态度对待您的个人信息，特此制定示例对用户相关信息所采取的收集、使用和保护政策。示例隐私保护政策请您务必仔细阅读，其中包括但不局限于以下部分信息</b></p><br />\n    <p>一、 我们需要获取您的哪些信息</p>\n    <p>二、 我们如何使用您的个人用户信息</p>\n    <p>三、 我们如何保护和共享您的个人用户信息</p>\n    <p>四、 我们的cookie和同类技术使用说明</p>\n    <p>五、 您如何管理个人信息</p>\n    <p>六、 未成年人信息保护原则</p>\n    <p>七、 免责情形及原则</p>\n</body>\n</html>"));
            final CheckBox cbAgree = (CheckBox) contentView.findViewById(R.id.cbAgree);
            final TextView tvDetail = (TextView) contentView.findViewById(R.id.tvDetail);
            // Without LinkMovementMethod the clickable spans below would be drawn but would not
            // react to taps.
            tvDetail.setMovementMethod(LinkMovementMethod.getInstance());

            // Each span opens its own document page and paints its text in the app's orange colour
            // instead of the default link colour.
            ClickableSpan policy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PolicyActivity.startActivity(LaunchActivity.this);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.orange));
                }
            };
            ClickableSpan agreement = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AgreementAvtivity.startActivity(LaunchActivity.this);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.orange));
                }
            };
            // Span offsets have an exclusive end, so 7 to 11 covers the four characters of the
            // user agreement title. Likewise 12 to 16 covers the four of the privacy agreement,
            // leaving the joining character at 11 unlinked.
            SpannableString spannableString = new SpannableString("我已查看并同意用户协议与隐私协议");
            spannableString.setSpan(agreement, 7, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(policy, 12, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDetail.setText(spannableString);

            final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
            alertDialog.show();
            // Applied after show, this still blocks back presses and outside taps, so only the two
            // buttons close the dialog.
            alertDialog.setCancelable(false);
            Button cancelBt = (Button) contentView.findViewById(R.id.cancel_bt);
            Button sureBt = (Button) contentView.findViewById(R.id.sure_bt);
            cancelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Declining ends the process, so the app can't be used without consent.
                    finish();
                    System.exit(0);
                }
            });
            sureBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox must be ticked. Only then is consent saved and the ad check
                    // run; otherwise the dialog stays open with a toast.
                    if (cbAgree.isChecked()) {
                        alertDialog.dismiss();
                        MyApplication.getApplication().initOtherPlugins();
                        SharedPrefsUtil.putBooleanPreference(LaunchActivity.this, "xml_config", "policy", true);
                        initView();
                    } else {
                        ToastUtil.show(LaunchActivity.this, "您必须同意才能继续使用");
                    }
                }
            });
        }
    }

    /**
     * 检查是否有开屏广告
     */
    private void checkHasSplashAd() {
        // End date, picture URL, close and skip flags, reading duration and mini-program id all
        // come from this cached bean.
        final AppSelfStartingBean splashAdData = SharedPrefsUtil.getSplashAd();
        try {
            String endDateString = splashAdData.getEndDate();
            // A missing end date, an expired ad, a missing picture URL or an unparsable date or
            // duration all fall through to the two-second delay below.
            if (!TextUtils.isEmpty(endDateString)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // The end date must match the "yyyy-MM-dd HH:mm:ss" layout in the device locale;
                // anything else throws ParseException, which is caught below.
                Date endDate = simpleDateFormat.parse(endDateString);
                if (new Date().before(endDate) && !TextUtils.isEmpty(splashAdData.getPopupPictureUrl())) {
                    showSkip = "Y".equals(splashAdData.getCanBeClosedFlag());
                    // The duration is stored as text in seconds, so "5" becomes 5000 ms. A
                    // non-numeric value throws NumberFormatException and leads to the two-second
                    // fallback.
                    int durationOfReading = Integer.parseInt(splashAdData.getDurationOfReading()) * 1000;
                    final CountDownTimer countDownTimer = new CountDownTimer(durationOfReading, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division floors, so adding one shows the second still
                            // running. For example, at 4950 ms left, 4950 / 1000 = 4 and the label
                            // reads 5.
                            int seconds = (int) (millisUntilFinished / 1000);
                            setSkipView(seconds + 1);
                        }

                        @Override
                        public void onFinish() {
                            setSkipView(0);
                            // If the ad's page was opened, onResume handles the move home instead,
                            // so it isn't started twice.
                            if (!hasEnteredPage) {
                                gotoHomeActivity();
                            }
                        }
                    };
                    // Glide.with throws for a destroyed activity, so the method stops here,
                    // skipping the fallback delay as well.
                    if (isDestroyed()) {
                        return;
                    }
                    // The launch background shows while the picture loads and if it fails; the
                    // listener decides what happens next.
                    Glide.with(this).load(splashAdData.getPopupPictureUrl())
                            .placeholder(R.mipmap.launch_bg)
                            .error(R.mipmap.launch_bg)
                            .listener(new RequestListener<String, GlideDrawable>() {

                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                                    // A failed load goes straight home without any countdown.
                                    // Returning false lets Glide still show the error image.
                                    gotoHomeActivity();

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // The countdown starts only once the picture is on screen, so
                                    // reading time counts from display. The label shows 5 until
                                    // the timer's first tick, which fires as soon as it starts.
                                    setSkipView(5);
                                    countDownTimer.start();
                                    tvSkip.setVisibility(View.VISIBLE);
                                    tvSkip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap skips the countdown, and stops it, only when
                                            // the ad's close flag is "Y".
                                            if (showSkip) {
                                                countDownTimer.cancel();
                                                gotoHomeActivity();
                                            }
                                        }
                                    });
                                    launchIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The image reacts only when the skip flag is "Y".
                                            // With no mini-program id the ad opens in
                                            // PromotionWebViewActivity; otherwise the app id is
                                            // reset to its default and the mini program is opened.
                                            if ("Y".equals(splashAdData.getSkipFlag())) {
                                                if (TextUtils.isEmpty(splashAdData.getMiniAppId())) {
                                                    PromotionWebViewActivity.launch(LaunchActivity.this,
                                                            AppUtils.buildWebViewConfig(splashAdData, WebViewConfig.FROM_SPLASH, null));
                                                } else {
                                                    Constant.setWxAppId(Constant.WX_APP_ID_DEFAULT);
                                                    ShareUtils.registerWxApi(getContext());
                                                    ShareUtils.openMiniProgram(LaunchActivity.this, splashAdData.getMiniAppId(),
                                                            "");
                                                }
                                                // The countdown keeps running; its finish and
                                                // onResume both read this flag.
                                                hasEnteredPage = true;
                                            }
                                        }
                                    });
                                    // Returning false lets Glide place the image into launchIv as
                                    // usual.
                                    return false;
                                }
                            })
                            .into(launchIv);
                    // Returning here skips the two-second fallback while the ad is running.
                    return;
                }
            }
        } catch (ParseException | NumberFormatException e) {
            e.printStackTrace();
        }
        // Every case that doesn't show the ad ends here and goes home after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoHomeActivity();
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad's page was opened from here, so coming back moves straight on to the home screen.
        if (hasEnteredPage) {
            gotoHomeActivity();
        }

    }

    private void setSkipView(int leftTime) {
        tvSkip.setVisibility(View.VISIBLE);
        // With showSkip the label reads like "跳过 3s"; otherwise it reads just "3s".
        String template = showSkip ? "跳过 %ds" : "%ds";
        tvSkip.setText(String.format(Locale.getDefault(), template, leftTime));
    }

    private void gotoHomeActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_exit_in, R.anim.activity_exit_out);

        // Finishing takes the launch screen off the back stack, so back from HomeActivity doesn't
        // return here.
        finish();
    }

    @Override
    public void postDelayHandler() {
        super.postDelayHandler();

        CountDownTimer mCountDownTimer = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                checkHasSplashAd();
            }
        };
        mCountDownTimer.start();
    }
}
