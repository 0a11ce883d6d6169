package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.UpdateBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

/**
 * Settings reached from the Me tab: account cancellation, cache size and clearing, contact,
 * privacy policy, user agreement, version check and the system notification switch.
 */
public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.clean_tv)
    TextView clean_tv;
    @BindView(R.id.tcversion)
    TextView version_tv;
    @BindView(R.id.ivLatest)
    ImageView ivLatest;
    @BindView(R.id.account_cancellation)
    RelativeLayout accountCancellation;
    @BindView(R.id.tv_to_push)
    TextView tv_to_push;

    /**
     * Set by the update check when the server offers a newer version; null until then, or when
     * the installed version is the latest.
     */
    private UpdateBean.DataBean newVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        ButterKnife.bind(this);
        initView();
        checkVersion(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have changed the notification permission in the system settings.
        showPushState();
    }

    private void initView() {
        titleTv.setText("设置");
        version_tv.setText(String.format("v%s", AppUtils.getAppVersionName(this)));
        ivLatest.setVisibility(View.GONE);
        // Only a logged-in account can be cancelled.
        accountCancellation.setVisibility(AppDataCache.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        showCacheSize();
    }

    @OnClick({R.id.back_iv, R.id.account_cancellation, R.id.clean_rl, R.id.contact_us, R.id.rlPolicy,
            R.id.user_agreement, R.id.rlVersion, R.id.rl_push})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.account_cancellation:
                // The check step tests the conditions and sends the SMS code; MsgValidate(AUTH)
                // then returns to the cancel step.
                Intent intent = new Intent(this, AccountCancellationActivity.class);
                intent.putExtra("step", "check");
                startActivity(intent);
                break;
            case R.id.clean_rl:
                cleanCache();
                break;
            case R.id.contact_us:
                // The suggestion screen is the app's channel to the operator; it needs an account.
                if (LoginActivity.checkLogin(this)) {
                    ShareUtils.trackClickEvent(this, "Me_Advice");
                    startActivity(new Intent(this, MyComplaintSuggestionActivity.class));
                }
                break;
            case R.id.rlPolicy:
                PolicyActivity.startActivity(this);
                break;
            case R.id.user_agreement:
                AgreementAvtivity.startActivity(this);
                break;
            case R.id.rlVersion:
                if (newVersion != null) {
                    UpdateAppActivity.launch(this, newVersion);
                } else {
                    checkVersion(true);
                }
                break;
            case R.id.rl_push:
                openNotificationSettings();
                break;
        }
    }

    /**
     * Asks the server for a newer version. The red mark appears when there is one; with
     * showResult a tap also opens the update page, or says the app is up to date.
     */
    private void checkVersion(final boolean showResult) {
        AppUtils.checkUpdate(new AppUtils.UpdateCheckListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNewVersion(boolean hasNew, UpdateBean.DataBean data) {
                if (isFinishing()) {
                    return;
                }
                newVersion = hasNew ? data : null;
                ivLatest.setVisibility(hasNew ? View.VISIBLE : View.GONE);
                if (showResult) {
                    if (hasNew) {
                        UpdateAppActivity.launch(SystemSettingActivity.this, data);
                    } else {
                        showToast("当前已是最新版本");
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (showResult) {
                    showNetworkErrorToast();
                }
            }
        });
    }

    private void showPushState() {
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        tv_to_push.setText(enabled ? "已开启" : "去开启");
    }

    /**
     * Notifications are switched in the system settings page of this app.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            showToast("请在系统设置中开启通知");
        }
    }

    private void showCacheSize() {
        long size = fileSize(getCacheDir()) + fileSize(getExternalCacheDir());
        clean_tv.setText(formatSize(size));
    }

    /**
     * Deletes the app's cache folders (Glide keeps its disk cache there) and Glide's memory cache.
     */
    private void cleanCache() {
        Glide.get(this).clearMemory();
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        showCacheSize();
        showToast("清除成功");
    }

    private static long fileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += fileSize(child);
            }
        }
        return size;
    }

    /**
     * Empties the folder but keeps the folder itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * For example 0 gives "0.00KB", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    @Override
    protected String getMtaPageId() {
        return "设置";
    }
}
