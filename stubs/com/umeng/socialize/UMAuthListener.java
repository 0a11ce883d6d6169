// Stand-in for the umeng share SDK (com.umeng.socialize is not served, and its sharing and social login
// work through the social apps, which are not here): told how a social login
// (getPlatformInfo) went.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** The action of getPlatformInfo: fetching the user's profile. */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
