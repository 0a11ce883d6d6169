/*
 * Shows an in-app update prompt for the update record passed in through launch. On confirmation it
 * downloads the package through DownloadService and shows the download's progress. showDialog
 * builds a yes/no prompt, and its yes path asks for storage-write permission. Once permission is
 * granted, it opens a non-cancelable progress dialog, registers updateReceiver with
 * LocalBroadcastManager and starts the service with the download URL. updateReceiver then moves
 * the progress bar as broadcasts arrive and closes the screen on error or success. A forceUpdate
 * value of "Y" makes the prompt single-button, refuses back presses, and ends the whole task with
 * finishAffinity on a refused permission, a failed download or a completed one.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.common.util.ToastUtil;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.UpdateBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.service.DownloadService;

/**
 * 应用内更新
 */
public class UpdateAppActivity extends BaseActivity {

    /**
     * textView and progressBar are bound from the progress layout only inside the
     * permission-granted path, which runs before updateReceiver is registered, so the receiver
     * writes into views that already exist.
     */
    private TextView textView;
    private ProgressBar progressBar;
    /**
     * Update record from the "data" extra; showDialog, updateReceiver and onBackPressed all read
     * its forceUpdate flag.
     */
    private UpdateBean.DataBean data;
    /**
     * Kept as a field so the success branch of updateReceiver can cancel the progress dialog
     * before the task ends.
     */
    private AlertDialog progressDialog;

    /**
     * The record travels as a Serializable extra under "data", the same key onCreate reads back
     * with getSerializableExtra.
     */
    public static void launch(Context context, UpdateBean.DataBean data) {
        Intent intent = new Intent(context, UpdateAppActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The record must arrive through launch's "data" extra; without it, finish is requested.
        if (getIntent().hasExtra("data")) {
            data = (UpdateBean.DataBean) getIntent().getSerializableExtra("data");
        } else {
            finish();
        }

        // The activity itself is passed so the dialogs can be built on it and the permission
        // callback can check isFinishing on it.
        showDialog(this);
    }

    private void showDialog(Activity activity) {
        // An empty version code stays 0, while a non-numeric one makes Integer.parseInt throw
        // NumberFormatException; the version name is cached before the threshold check, so it is
        // stored even when no prompt appears.
        int versionCode = 0;
        if (!TextUtils.isEmpty(data.getVersionCode())) {
            versionCode = Integer.parseInt(data.getVersionCode());
        }
        AppDataCache.getInstance().setVersionName(data.getVersionName());
        // The prompt appears only when the parsed code exceeds 99: "100" shows it, while "99" or
        // an empty string (read as 0) shows nothing, and nothing in this path finishes the screen.
        if (versionCode > 99) {
            // Copied into finals because the nested callbacks read them after showDialog has
            // returned.
            final String downloadUrl = data.getDownloadUrl();
            final String forceUpdate = data.getForceUpdate();
            final String remark = data.getRemark();
            final CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(activity);

            // Both branches set the same title; only the forced branch calls
            // setSingleButton(true).
            if ("Y".equals(forceUpdate)) {//强制更新
                mCommonYesNoDialog.setTitleString("有巢APP已更新，请下载体验新版功能哦");
                mCommonYesNoDialog.setSingleButton(true);
            } else {//非强制更新
                mCommonYesNoDialog.setTitleString("有巢APP已更新，请下载体验新版功能哦");
            }

            mCommonYesNoDialog.setKeyBack(false);
            // The record's remark becomes the prompt's body text.
            mCommonYesNoDialog.setContentString(remark);
            mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                @Override
                public void yesDo() {
                    // Asks BaseActivity for WRITE_EXTERNAL_STORAGE under request code 1001; the
                    // answer comes back through resolve or reject below.
                    getPermission(1001, new RequestCallback() {
                        @Override
                        public void resolve() {
                            // These three actions are exactly the ones updateReceiver tests for,
                            // so a local broadcast with any other action never reaches it.
                            IntentFilter filter = new IntentFilter("DOWNLOAD_APK_FILE_PROGRESS");
                            filter.addAction("DOWNLOAD_APK_FILE_ERROR");
                            filter.addAction("DOWNLOAD_APK_FILE_SUCCESS");

                            // The permission answer can arrive after the screen has started
                            // finishing; in that case no dialog is inflated or shown.
                            if (activity.isFinishing()) return;
                            View dialogView = View.inflate(activity, R.layout.layout_dialog_progress, null);
                            progressBar = (ProgressBar) dialogView.findViewById(R.id.progressbar);
                            textView = (TextView) dialogView.findViewById(R.id.textView);
                            // Not cancelable, so the user cannot dismiss the progress view during
                            // the download; in this code it is closed only by the success branch
                            // of updateReceiver.
                            progressDialog = new AlertDialog.Builder(activity)
                                    .setView(dialogView)
                                    .setCancelable(false)
                                    .create();
                            if (!activity.isFinishing()) {
                                progressDialog.show();
                            }

                            // The receiver is registered before startService so that no local
                            // broadcast from the service can arrive before a receiver exists.
                            LocalBroadcastManager.getInstance(activity).registerReceiver(updateReceiver, filter);
                            Intent intent = new Intent(activity, DownloadService.class);
                            intent.putExtra("downloadUrl", downloadUrl);
                            activity.startService(intent);
                            // The screen stays for the progress dialog: only the prompt closes.
                            mCommonYesNoDialog.setOnDismissListener(null);
                            // Cancel triggers the dismiss listener, so it must follow the null
                            // assignment above; in the other order the activity would finish and
                            // take the progress dialog with it.
                            mCommonYesNoDialog.cancel();
                        }

                        @Override
                        public void reject() {
                            // On refusal a forced update closes the whole task; an optional one
                            // only shows the toast and leaves the prompt up, where it can be tried
                            // again or declined.
                            showToast("无法下载文件：请打开文件读写权限");
                            if ("Y".equals(forceUpdate)) {
                                UpdateAppActivity.this.finishAffinity();
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                @Override
                public void noDo() {
                    //取消
                    mCommonYesNoDialog.cancel();
                    // cancel also runs the dismiss listener set below, which finishes the screen
                    // as well.
                    UpdateAppActivity.this.finish();
                }
            });
            mCommonYesNoDialog.setCancelable(false);
            // Closing the prompt finishes this activity, except when the download has started.
            mCommonYesNoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    UpdateAppActivity.this.finish();
                }
            });
            mCommonYesNoDialog.show();
        }
    }

    /**
     * Handles the download's local broadcasts, comparing actions without regard to case. A
     * progress broadcast carries "precent", defaulting to 0, for both bar and label, so 42 shows
     * as "42%". The error and success branches each unregister this receiver before closing, so no
     * later broadcast reaches a finishing screen.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("DOWNLOAD_APK_FILE_PROGRESS".equalsIgnoreCase(action)) {
                int precent = intent.getIntExtra("precent", 0);
                progressBar.setProgress(precent);
                textView.setText(precent + "%");
            } else if ("DOWNLOAD_APK_FILE_ERROR".equalsIgnoreCase(action)) {
                ToastUtil.show(context,"下载失败,请检查网络!");
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                // After a failed download a forced update ends the whole task, and an optional one
                // closes only this screen.
                if ("Y".equals(data.getForceUpdate())) {
                    UpdateAppActivity.this.finishAffinity();
                } else {
                    UpdateAppActivity.this.finish();
                }

            } else if ("DOWNLOAD_APK_FILE_SUCCESS".equalsIgnoreCase(action)) {
                ToastUtil.show(UpdateAppActivity.this,"新版本下载完成,即将安装...");
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                // Closed before finishAffinity ends the task; the null check covers the field
                // never having been set.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                // Success ends the whole task whatever the forceUpdate flag says.
                UpdateAppActivity.this.finishAffinity();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Also reached after the error or success branch has already unregistered the receiver,
        // and when the prompt was never confirmed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is refused with a toast for a forced update; otherwise default back handling closes
        // the screen.
        if ("Y".equals(data.getForceUpdate())) {
            ToastUtil.show(this,"这是强制更新，不可以取消哦～");
        } else {
            super.onBackPressed();
        }
    }
}
