/*
 * Listens for JPush push broadcasts, logs each kind, and opens the system news detail screen when
 * the user taps a notification. onReceive picks a branch by the intent action. A delivered
 * notification only has its title, alert text and extras logged. A tapped notification goes
 * through openNotification, which parses the JSON extras and starts the activity only when both
 * sign and pushNum are zero or more. The notification manager is looked up the first time a
 * broadcast arrives and then kept in a field, and the latest context is stored as well.
 */
package lannovel.china.com.chinaresourceground.ui.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.common.parse.ParseHelper;
import com.app.common.util.AppLog;

import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.ui.activity.SystemNewsDetailActivity;

public class NotificationRecevier extends BroadcastReceiver {

    private static final String TAG = "NotificationRecevier";

    private NotificationManager nm;

    private Context mContext;



    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is read before branching and handed unchanged to both notification
        // handlers.
        Bundle bundle = intent.getExtras();

        mContext = context;
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            AppLog.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {
            AppLog.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            AppLog.d(TAG, "接受到推送下来的通知");

            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            AppLog.d(TAG, "用户点击打开了通知");

            openNotification(context, bundle, intent);
        } else {
            // Any other action, including connection changes, is only logged.
            AppLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Only logs the title, alert text and raw JSON extras of a delivered notification; nothing is
     * shown or stored here.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        AppLog.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        AppLog.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        AppLog.d(TAG, "extras : " + extras);


    }

    private void openNotification(Context context, Bundle bundle, Intent sourceIntent) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Both start at -1, the value the check below treats as absent, so the activity opens only
        // when both were read as zero or more.
        int sign = -1;
        int pushNum=-1;
        try {
            // Malformed extras make this throw; the catch logs it and returns without opening
            // anything.
            JSONObject jo = new JSONObject(extras);
            sign = ParseHelper.getInt(jo, "sign");
            pushNum = ParseHelper.getInt(jo, "pushNum");
        } catch (Exception e) {
            AppLog.d(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        if (sign > -1&&pushNum>-1) {
            Intent intent = new Intent(context, SystemNewsDetailActivity.class);

            intent.putExtra("sign", sign);
            intent.putExtra("pushNum", pushNum);
            // NEW_TASK is required because a receiver context is not an activity;
            // CLEAR_WHEN_TASK_RESET clears this screen if the task is later reset from the
            // launcher.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            context.startActivity(intent);
        }
    }



    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The notification id and the connection-change flag use typed getters because getString
        // returns null for non-string values; every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
