/*
 * Shows a splash ad picture described by an AppSelfStartingBean, counts down on a label, then
 * opens HomeActivity and finishes. The bean travels in the intent under "data", and init reads it,
 * builds a countdown from its duration, and loads the picture with Glide. Four paths lead home
 * through openHomeActivity: the countdown finishing, the picture failing to load, an allowed skip
 * tap, and returning after a tap opened the ad page. hasEnteredPage links the ad tap to onResume
 * and onFinish so those two take turns deciding who goes home.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppSelfStartingBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Read once in init and dereferenced there without a null check, so the activity expects to be
     * started through startActivity with a bean.
     */
    private AppSelfStartingBean splashAdData;

    /**
     * Set only in onAdImageClicked after the ad page is launched; onResume then goes home and
     * onFinish stops doing so.
     */
    private boolean hasEnteredPage = false;
    /**
     * True only when the bean's closed flag is "Y"; it gates the skip tap and picks the label
     * format.
     */
    private boolean showSkip;
    private CountDownTimer timer;

    /**
     * The bean is stored under the key "data", the same key init reads back with
     * getParcelableExtra.
     */
    public static void startActivity(Context context, AppSelfStartingBean data) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BindView(R.id.ivAd)
    ImageView ivAd;
    @BindView(R.id.tvSkip)
    TextView tvSkip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the user left for the ad page, coming back goes straight home instead of resuming
        // the splash.
        if(hasEnteredPage) {
            openHomeActivity();
        }
    }

    private void init() {
        splashAdData = getIntent().getParcelableExtra("data");
        showSkip = "Y".equals(splashAdData.getCanBeClosedFlag());
        // The duration string is read as whole seconds and scaled to milliseconds, so "3" gives
        // 3000; a non-numeric string throws NumberFormatException here.
        int time = Integer.parseInt(splashAdData.getDurationOfReading()) * 1000;
        timer = new CountDownTimer(time, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Dividing truncates, so 2450 ms left gives 2 and the label shows 3; the label
                // counts whole seconds down and never shows 0 until onFinish.
                int second = (int) (millisUntilFinished / 1000);
                setSkipView(second + 1);
            }

            @Override
            public void onFinish() {
                setSkipView(0);
                // When the ad page was opened, going home is left to onResume on return.
                if (!hasEnteredPage) {
                    openHomeActivity();
                }
            }
        };

        // Both listener methods return false, so Glide still handles the result itself, including
        // putting the picture into ivAd.
        Glide.with(this).load(splashAdData.getPopupPictureUrl()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                openHomeActivity();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Shows 5 until the next tick, whatever the duration, then restarts the countdown
                // from its full length so the time runs from when the picture appears.
                setSkipView(5);
                timer.start();
                return false;
            }
        }).into(ivAd);

        // Started before the picture arrives, so a slow load still ends the splash after the
        // configured duration.
        timer.start();
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdImageClicked();
            }
        });
    }

    private void onAdImageClicked() {
        // Taps do nothing unless the bean's skip flag is "Y".
        if (splashAdData == null || !"Y".equals(splashAdData.getSkipFlag())) {
            return;
        }

        // With no mini program id the ad opens in PromotionWebViewActivity with a splash-origin
        // config; otherwise the mini program is opened through ShareUtils.
        if(TextUtils.isEmpty(splashAdData.getMiniAppId())) {
            PromotionWebViewActivity.launch(this, AppUtils.buildWebViewConfig(splashAdData, WebViewConfig.FROM_SPLASH, null));
        } else {
            ShareUtils.openMiniProgram(this, splashAdData.getMiniAppId(), "");
        }
        // Set after launching; the timer keeps ticking but its onFinish no longer navigates.
        hasEnteredPage = true;
    }

    @OnClick(R.id.tvSkip)
    public void gotoHomeActivity() {
        // Only the skip tap passes this check. The countdown finish, the load failure and the
        // return from the ad page go home directly.
        if (showSkip) {
            openHomeActivity();
        }
    }

    private void openHomeActivity() {
        // Cancelling stops further ticks and onFinish, so the timer cannot open home a second time
        // after another path already did.
        timer.cancel();
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_exit_in, R.anim.activity_exit_out);
        finish();
    }

    private void setSkipView(int second) {
        // With skipping allowed and 3 seconds left the label reads "跳过 3s"; otherwise it reads
        // "3s".
        String format = showSkip ? "跳过 %ds" : "%ds";
        tvSkip.setText(String.format(Locale.getDefault(), format, second));
    }

}
