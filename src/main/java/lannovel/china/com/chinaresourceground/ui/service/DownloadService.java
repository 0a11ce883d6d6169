/*
 * Downloads an APK from the URL in the start intent to a fixed path on external storage, shows
 * progress in a silent notification and then launches the package installer. onStartCommand
 * rebuilds the notification builder, and on Android O and later ensures the download channel
 * exists, before calling startDownload. The download callbacks report progress, success or failure
 * through local broadcasts, then clear the notification and stop the service. A status field keeps
 * a second start request from beginning another download while one is running.
 */
package lannovel.china.com.chinaresourceground.ui.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.app.common.http.IDownloadCallback;

import java.io.File;
import java.io.IOException;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    private static final int NOTIFICATION_ID = 0;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private String downloadUrl;
    /**
     * Download state: 0 not started or failed, 1 running, 2 finished; startDownload begins a new
     * download only in state 0 or 2.
     */
    private int dowloadStatus = 0;

    private static final String DOWNLOAD_CHANNEL = "download_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service; that gives a null
        // URL, and startDownload then returns at once.
        downloadUrl = intent != null ? intent.getStringExtra("downloadUrl") : null;
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        // Vibration, sound and lights are all cleared, and setOnlyAlertOnce keeps repeated
        // progress updates from alerting again.
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(null)
                .setVibrate(new long[]{0L})
                .setSound(null)  //设置通知的铃声
                .setLights(0, 0, 0) //设置闪灯
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = mNotifyManager.getNotificationChannel(DOWNLOAD_CHANNEL);
            // Channels are required on Android O and later; the lookup means the channel is
            // created only on the first start.
            if (null == notificationChannel) {
                NotificationChannel channel = new NotificationChannel(DOWNLOAD_CHANNEL, "下载进度通知", NotificationManager.IMPORTANCE_LOW);
                mNotifyManager.createNotificationChannel(channel);
            }

            mBuilder.setChannelId(DOWNLOAD_CHANNEL);
        }
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        String apkDirPath = Environment.getExternalStorageDirectory().getPath() + File
                .separator + "CHINARES_APP" + File.separator;


        if (dowloadStatus == 0 || dowloadStatus == 2) {
            File apkDir = new File(apkDirPath);

            if (!apkDir.exists()) {
                apkDir.mkdirs();
            }
            // The APK always goes to CHINARES_APP/new.apk under the external storage root, and any
            // earlier file there is deleted first.
            File apkFile = new File(apkDir, "new.apk");
            if (apkFile.exists()) {
                apkFile.delete();
            }
            ApiClient.download(downloadUrl, apkFile.getPath(), new IDownloadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(long totalSize, int current, byte[] content) {

                    // current over totalSize, scaled to 100 and truncated: 512 of 1024 bytes gives
                    // 50. Only even percents are broadcast and drawn, and each callback that lands
                    // on the same even value sends it again.
                    int precent = (int) ((float) current / totalSize * 100);

                    if (precent % 2 == 0) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("DOWNLOAD_APK_FILE_PROGRESS");
                        mIntent.putExtra("precent", precent);
                        // Local broadcasts reach only receivers registered inside this app's
                        // process.
                        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(mIntent);

                        updateProgress(precent);

                    }

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    // Resetting to 0 lets the next start command retry the download from scratch.
                    dowloadStatus = 0;
                    mNotifyManager.cancel(NOTIFICATION_ID);
                    sendDownloadError(DownloadService.this);
                    stopSelf();

                }

                @Override
                public void onFinish() {
                    mNotifyManager.cancel(NOTIFICATION_ID);
                    sendDownloadSuccess();
                    // Rebuilds the same path as apkFile; if that file is missing, openFile sends
                    // the error broadcast even though success was already sent.
                    openFile(DownloadService.this,new File(apkDir, "new.apk"));
                    // State 2 lets a later start download again, replacing the old APK.
                    dowloadStatus = 2;
                    stopSelf();
                }
            });

            // While this stays 1, later start commands skip the whole download block.
            dowloadStatus = 1;
        }


    }

    private static void sendDownloadError(Context context) {
        Intent mIntent = new Intent();
        mIntent.setAction("DOWNLOAD_APK_FILE_ERROR");
        LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
    }

    private void sendDownloadSuccess() {
        Intent mIntent = new Intent();
        mIntent.setAction("DOWNLOAD_APK_FILE_SUCCESS");
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(mIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Redraws the single notification with id 0 as a determinate bar out of 100, using the builder
     * shared with onStartCommand.
     */
    private void updateProgress(int precent) {
        mBuilder.setContentText("安装包正在下载中 " + precent + "%").setProgress(100, precent, false);
        PendingIntent pendingIntent = PendingIntent.getActivity(DownloadService.this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Starts the system installer for the file, or sends the error broadcast when the file is null
     * or absent. The chmod calls run through the shell, and an IOException from starting them is
     * only printed. From Android N, file URIs cannot be passed to other apps, so a FileProvider
     * content URI is used and read permission is granted. NEW_TASK is needed because the context
     * can be a service.
     */
    public static void openFile(Context context,File file) {
        if ((file != null) && file.exists()) {
            Uri uri;
            try {
                String param = "chmod 777 " + file.getParent();
                Runtime.getRuntime().exec(param);
                param = "chmod 777 " + file.getAbsolutePath();
                Runtime.getRuntime().exec(param);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //第二个属性是你应用包名+.fileProvider
                uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        }else{
            sendDownloadError(context);
        }
    }
}
