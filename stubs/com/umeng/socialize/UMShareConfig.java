// Stand-in for the umeng share SDK (com.umeng.socialize is not served, and its sharing and social login
// work through the social apps, which are not here): share and login options.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /**
     * Whether getPlatformInfo asks the user to authorize every time.
     */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}
