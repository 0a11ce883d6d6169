// Stand-in for the JPush SDK's JPushInterface (cn.jpush is not served, and push needs JPush's service
// and an app key, not available here): the application registers with push and sets the user's
// alias and tags through it; here nothing is registered and no push arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Log.i(TAG, "stand-in: push not available");
    }

    /**
     * @param sequence the caller's number for this request
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "stand-in: alias " + alias + " not registered");
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "stand-in: tags " + tags + " not registered");
    }
}
