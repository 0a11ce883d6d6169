/*
 * Turns the results of a social-share request into short toasts for the given context. A success
 * on WEIXIN_FAVORITE gets a "favourited" message, and other platforms get a success or failure
 * message. The twelve platforms in the exclusion lists get no toast on success or error.
 * Cancelling shows a toast for every platform, and starting does nothing.
 */
package lannovel.china.com.chinaresourceground.ui.interfaces;

import android.content.Context;

import com.app.common.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareListener implements UMShareListener {
    private Context context;

    public CustomShareListener(Context context) {

        this.context = context;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Compared by enum constant name rather than by reference. A platform whose name matches
        // is handled here and never reaches the exclusion check below.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            ToastUtil.show(context, "收藏成功");
        } else {
            // The exclusion list here matches the one in onError, so a listed platform gets no
            // toast whether the share succeeds or fails.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtil.show(context, "分享成功");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {
            ToastUtil.show(context, "分享失败");
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

        // Unlike the other callbacks, this one shows a toast for every platform, including the
        // excluded ones.
        ToastUtil.show(context, "分享取消了");
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }
}
