/*
 * Wraps the Umeng share board, the WeChat open SDK and Umeng analytics behind static helpers for
 * sharing files, links, mini-program cards and shop images, opening WeChat mini programs, tracking
 * events and copying text. Each share method opens a styled board listing only the installed
 * platforms, and its click callback picks the content: a file, a web card, a mini-program card or
 * an uploaded image. Direct WeChat requests all go through one confirmation dialog and are sent
 * with the shared static wxApi, which ensureWxApi creates on first use before a request is built.
 * Custom board buttons reach the callbacks with a null platform and are told apart by their label
 * text.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ShoppingShareBean;
import lannovel.china.com.chinaresourceground.bean.shopping.ShoppingShareImageBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ShoppingShareImageDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;

/**
 * 分享、微信小程序跳转、剪切板与友盟统计工具
 */
public class ShareUtils {

    /**
     * Package name checked by isAppInstalled before any mini-program request is built.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * Must equal the label passed to addButton in the share boards: a custom button reaches the
     * click callback with a null SHARE_MEDIA, so its mShowWord is the only way to tell that copy
     * was tapped.
     */
    public static final String COPY_LINK_TEXT = "复制链接";

    /**
     * Lazily creates the shared API only when none exists, so the first context to get here owns
     * it until registerWxApi replaces it.
     */
    private static void ensureWxApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, Constant.WX_APP_ID);
        }
    }

    /**
     * Shared by every WeChat request in this class; launchWxApp and launchWxAppWithCallback read
     * it only when the user confirms, so it must be set by then.
     */
    private static IWXAPI wxApi;

    /**
     * Unlike ensureWxApi, always replaces any existing instance with one bound to the given
     * context.
     */
    public static void registerWxApi(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, Constant.WX_APP_ID);
    }

    /**
     * Shows a board of installed WeChat/QQ; WeChat sends the file at path as a chat message after
     * confirmation, QQ hands it to the QQ app through a send intent.
     */
    public static void shareFile(Activity activity, String path, String title) {
        ensureWxApi(activity);
        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList(getDefaultShareMedia(activity))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // No custom buttons are added to this board, so a null platform has
                        // nothing to do.
                        if (share_media == null) {
                            return;
                        }
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            WXFileObject fileObject = new WXFileObject();
                            fileObject.filePath = path;
                            WXMediaMessage mediaMessage = new WXMediaMessage(fileObject);
                            mediaMessage.title = title;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Millisecond timestamp used as the request id, so two taps within the
                            // same millisecond get the same id.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = mediaMessage;
                            // Session scene targets a single chat, not moments.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            launchWxApp(activity, req);
                        } else if (share_media == SHARE_MEDIA.QQ) {

                            File file = new File(path);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            intent.setType(getMimeType(file.getAbsolutePath()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // Limits the intent to the QQ package; the board only offers QQ when
                            // Umeng reports it installed.
                            intent.setPackage("com.tencent.mobileqq");
                            activity.startActivity(intent);
                        }
                    }
                });
        // Only shows the board; all sharing happens in the click callback above.
        shareAction.open(createShareBoardConfig());
    }

    private static String getMimeType(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String type = "*/*";
        if (path != null) {
            try {
                mmr.setDataSource(path);
                return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (IllegalStateException e) {
                return type;
            } catch (IllegalArgumentException e) {
                return type;
            } catch (RuntimeException e) {
                return type;
            } finally {
                releaseRetriever(mmr);
            }
        }
        // Reached only for a null path, which skips the try block, so release is done here
        // instead.
        releaseRetriever(mmr);
        return type;
    }

    /**
     * Logs and swallows release failures so cleanup can never throw out of getMimeType.
     */
    private static void releaseRetriever(MediaMetadataRetriever mmr) {
        try {
            mmr.release();
        } catch (Exception e) {
            AppLog.d("MediaMetadataRetriever release failed: " + e);
        }
    }

    /**
     * 分享小程序卡片
     *
     * @param context
     * @param originId
     * @param path     拉起小程序页面的可带参路径
     */
    public static void shareMiniProgramCard(Context context, String originId, int miniprogramType, String demoDownloadUrl, String path, Bitmap bitmap, String title, String desc) {
        //分享小程序
        ensureWxApi(context);
        // Built for WeChat directly rather than through Umeng; sent to a chat only once the user
        // confirms.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = demoDownloadUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2

        miniProgramObj.userName = originId;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径


        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc
        // The bitmap becomes the card cover; a null bitmap is passed straight to the SDK.
        msg.setThumbImage(bitmap);                             // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";	// transaction字段用于标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //分享到会话
        // Nothing is sent if the user cancels the dialog.
        launchWxApp(context, req);
    }

    /**
     * 调用友盟分享小程序
     *
     * @param page            小程序页面路径
     * @param path            兼容不支持小程序版本的网页链接
     * @param thumb           展示图
     * @param title           标题
     * @param description     描述
     * @param umShareListener 回调
     */
    public static void shareMiniProgramDefault(Activity activity, String page, String path, UMImage thumb, String title, String description, UMShareListener umShareListener) {
        // Delegates with a fixed origin id, so callers only choose page, fallback link, image and
        // text.
        shareMiniProgram(activity, "YOUR_MINI_PROGRAM_ORIGIN_ID", page, path, thumb, title, description, umShareListener);
    }

    /**
     * Shares straight to WeChat through Umeng without a board. Note the order: path is the
     * fallback web link given to the UMMin constructor, while page is the mini-program page set
     * with setPath.
     */
    public static void shareMiniProgram(Activity activity, String originId, String page, String path, UMImage thumb, String title, String description, UMShareListener umShareListener) {
        UMMin umMin = new UMMin(path);
        umMin.setPath(page);
        umMin.setDescription(description);
        umMin.setTitle(title);
        umMin.setThumb(thumb);
        umMin.setUserName(originId);
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Same confirmation as launchWxApp, but reports the choice: confirm sends the request then
     * calls onOpen, cancel calls onClose; both branches call the listener, so it must not be null.
     */
    private static void launchWxAppWithCallback(final Context context, final BaseReq req, final AppUtils.OpenCloseListener listener) {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setContentString("即将离开栖园，将打开其他应用");
        dialog.setTitleString("提示");
        dialog.setNegativeString("取消");
        dialog.setPositiveString("确定");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {

                // Uses the static API; openMiniProgramWithCallback reaches here only after
                // buildMiniProgramReq has run ensureWxApi.
                wxApi.sendReq(req);
                listener.onOpen();
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                listener.onClose();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a confirm/cancel dialog and sends the request only on confirm; cancel just dismisses,
     * so no request leaves the app.
     */
    private static void launchWxApp(Context context, BaseReq req) {

        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setContentString("即将离开栖园，将打开其他应用");
        dialog.setTitleString("提示");
        dialog.setNegativeString("取消");
        dialog.setPositiveString("确定");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {

                wxApi.sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开小程序
     *
     * @param originId 小程序原始id
     * @param path     拉起小程序页面的可带参路径
     */
    public static void openMiniProgram(Context context, String originId, String path) {
        // Install check runs before the id check, so with WeChat missing and an empty id only the
        // install toast is shown.
        if (!isAppInstalled(context, WECHAT_PACKAGE)) {
            ToastUtil.show(context, "请先安装微信再跳转到小程序哦~");
            return;
        }
        if (TextUtils.isEmpty(originId)) {
            ToastUtil.show(context, "小程序ID为空，不能跳转");
            return;
        }
        // Must run before launchWxApp, whose confirm handler calls sendReq on the shared instance.
        ensureWxApi(context);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        AppLog.d("发送微信跳转小程序请求： userName=" + originId);
        launchWxApp(context, req);
    }

    /**
     * Same checks and request as openMiniProgram, but returns the request instead of launching it;
     * null means a toast was already shown and the caller should stop.
     */
    private static WXLaunchMiniProgram.Req buildMiniProgramReq(Context context, String originId, String path) {
        if (!isAppInstalled(context, WECHAT_PACKAGE)) {
            ToastUtil.show(context, "请先安装微信再跳转到小程序哦~");
            return null;
        }
        if (TextUtils.isEmpty(originId)) {
            ToastUtil.show(context, "小程序ID为空，不能跳转");
            return null;
        }
        ensureWxApi(context);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        AppLog.d("发送微信跳转小程序请求： userName=" + originId);
        return req;
    }

    /**
     * 打开小程序，确认弹窗的结果通过listener回调
     * @param context
     * @param originId
     * @param path
     * @param listener
     */
    public static void openMiniProgramWithCallback(Context context, String originId, String path, final AppUtils.OpenCloseListener listener) {
        // On null the listener is never called, so callers cannot rely on onOpen or onClose
        // firing.
        WXLaunchMiniProgram.Req req = buildMiniProgramReq(context, originId, path);
        if (req == null) {
            return;
        }
        launchWxAppWithCallback(context, req, listener);
    }

    /**
     * Behaves like openMiniProgram, built through the shared request builder.
     */
    public static void openMiniProgramConfirm(Context context, String originId, String path) {
        WXLaunchMiniProgram.Req req = buildMiniProgramReq(context, originId, path);
        if (req == null) {
            return;
        }
        launchWxApp(context, req);
    }

    /**
     * Sends one event whose attributes are the event name as "type" and a fixed quantity of "1";
     * the double-brace block builds an anonymous HashMap subclass.
     */
    public static void trackClickEvent(Context context, final String eventName) {
        MobclickAgent.onEventObject(context, eventName, new HashMap<String, Object>() {
            {
                put("type", eventName);
                put("quantity", "1");
            }
        });
    }

    /**
     * The event map always carries labelName, even when labelValue is empty or null, so empty
     * labels are still reported.
     */
    public static void trackEvent(Context context, String eventId, String labelName, String labelValue) {
        Properties properties = new Properties();
        if (!TextUtils.isEmpty(labelValue)) {
            properties.setProperty(labelName, labelValue);
        }
        Map<String, Object> map = new HashMap<>();
        map.put(labelName, labelValue);
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * Should be paired with trackPageEnd using the same name, since Umeng measures a page between
     * matching start and end calls.
     */
    public static void trackPageStart(Context context, String funcName) {
        MobclickAgent.onPageStart(funcName);
    }

    public static void trackPageEnd(Context context, String funcName) {
        MobclickAgent.onPageEnd(funcName);
    }

    /**
     * 检查是否安装app
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Looks for the package in the installed list first; getPackageInfo is used only when the
        // list comes back null.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取系统中安装的所有软件信息
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                // Exact, case-sensitive match on the package name.
                if (packageInfos.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        } else {
            try {
                // Success means installed; NameNotFoundException means not installed.
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * 保存文字到剪切板
     *
     * @param context
     * @param text
     */
    public static void copyToClipboard(Context context, String text) {
        // Replaces whatever clip is current with a plain-text clip; "qiyuan" is only the clip
        // label.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("qiyuan", text));
    }

    /**
     * Shared board style: circular icons, no title, a light background and a grey cancel button.
     */
    public static ShareBoardConfig createShareBoardConfig() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleVisibility(false);
        config.setShareboardBackgroundColor(Color.parseColor("#F2F5F7"));
        config.setCancelButtonText("取消");
        config.setCancelButtonTextColor(Color.parseColor("#9E9E9E"));
        return config;
    }

    /**
     * 获取已安装的分享平台（微信、QQ）
     *
     * @param activity
     * @return
     */
    public static SHARE_MEDIA[] getDefaultShareMedia(Activity activity) {
        // Order is WeChat then QQ; with neither installed the array is empty and the board has no
        // platforms.
        List<SHARE_MEDIA> list = new ArrayList<>();
        UMShareAPI api = UMShareAPI.get(activity);
        if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            list.add(SHARE_MEDIA.WEIXIN);
        }
        if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
            list.add(SHARE_MEDIA.QQ);
        }
        return list.toArray(new SHARE_MEDIA[0]);
    }

    /**
     * 图文分享可用的平台
     * @param activity
     * @return
     */
    public static SHARE_MEDIA[] getExtendedShareMedia(Activity activity) {
        // Sina is always listed; WeChat brings moments and QQ brings QZone when installed. With
        // only QQ installed the result is [SINA, QQ, QZONE].
        List<SHARE_MEDIA> list = new ArrayList<>();
        UMShareAPI api = UMShareAPI.get(activity);
        if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            list.add(SHARE_MEDIA.WEIXIN);
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        list.add(SHARE_MEDIA.SINA);
        if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
            list.add(SHARE_MEDIA.QQ);
            list.add(SHARE_MEDIA.QZONE);
        }

        return list.toArray(new SHARE_MEDIA[0]);

    }

    /**
     * WeChat chat and moments only; empty when WeChat is not installed.
     */
    public static SHARE_MEDIA[] getWeChatShareMedia(Activity activity) {
        List<SHARE_MEDIA> list = new ArrayList<>();
        UMShareAPI api = UMShareAPI.get(activity);
        if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            list.add(SHARE_MEDIA.WEIXIN);
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        return list.toArray(new SHARE_MEDIA[0]);
    }

    /**
     * 分享网页链接，微信渠道以小程序形式分享
     * @param activity
     * @param url
     * @param path
     * @param imgUrl
     * @param title
     * @param desc
     */
    public static void shareWebLink(Activity activity, final String url, final String path, final String imgUrl, final String title, final String desc) {
        // Every WeChat chat share here goes out as a mini-program card, even with an empty path;
        // other platforms get a web card, and the extra button copies url.
        AppLog.d("share:\nurl=" + url + " \npath=" + path + " \nimgUrl=" + imgUrl + " \ntitle=" + title);
        new ShareAction(activity).setDisplayList(getExtendedShareMedia(activity))
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        AppLog.d(share_media + " " + snsPlatform.mShowWord);
                        // Null platform means a custom button; only the copy label is acted on.
                        if (share_media == null) {
                            //点击的复制
                            if (COPY_LINK_TEXT.equals(snsPlatform.mShowWord)) {
                                ShareUtils.copyToClipboard(activity, url);
                                ToastUtil.show(activity, "复制成功");
                            }
                        } else {
                            UMImage image;
                            // Falls back to the bundled house image when no image URL is given.
                            if (TextUtils.isEmpty(imgUrl)) {
                                image = new UMImage(activity, R.mipmap.house_defult);
                            } else {
                                image = new UMImage(activity, imgUrl);
                            }

                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                // path becomes the mini-program page and url the fallback web
                                // link.
                                ShareUtils.shareMiniProgramDefault(activity, path, url, image, title, desc, null);
                            } else {
                                // Moments, Sina, QQ and QZone share url as a web card.
                                UMWeb web = new UMWeb(url);
                                web.setTitle(title);
                                web.setDescription(desc);
                                web.setThumb(image);
                                new ShareAction(activity)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .share();
                            }

                        }
                    }
                }).open(ShareUtils.createShareBoardConfig());
    }


    /**
     * @param path 可选，微信渠道下填了则分享小程序，不填则分享网页
     */
    public static void shareWebLinkOrFile(Activity activity, final String url, final String path, final String imgUrl, final String title, final String desc) {
        // Differs from shareWebLink only in the WeChat chat rule: a mini-program card needs a
        // non-empty path, otherwise a web card is sent.
        AppLog.d("share:\nurl=" + url + " \npath=" + path + " \nimgUrl=" + imgUrl + " \ntitle=" + title);
        new ShareAction(activity).setDisplayList(getExtendedShareMedia(activity))
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        AppLog.d(share_media + " " + snsPlatform.mShowWord);
                        if (share_media == null) {
                            //点击的复制
                            if (COPY_LINK_TEXT.equals(snsPlatform.mShowWord)) {
                                ShareUtils.copyToClipboard(activity, url);
                                ToastUtil.show(activity, "复制成功");
                            }
                        } else {
                            UMImage image;
                            if (TextUtils.isEmpty(imgUrl)) {
                                image = new UMImage(activity, R.mipmap.house_defult);
                            } else {
                                image = new UMImage(activity, imgUrl);
                            }

                            // Example: WeChat chat with an empty path falls to the web card below.
                            if (share_media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(path)) {
                                ShareUtils.shareMiniProgramDefault(activity, path, url, image, title, desc, null);
                            } else {
                                UMWeb web = new UMWeb(url);
                                web.setTitle(title);
                                web.setDescription(desc);
                                web.setThumb(image);
                                new ShareAction(activity)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .share();
                            }

                        }
                    }
                }).open(ShareUtils.createShareBoardConfig());
    }

    /**
     * Board lists only WeChat chat and moments. A chat share with a path sends a mini-program
     * card; anything else opens an image dialog, uploads the chosen image and shares the returned
     * image URL.
     */
    public static void shareShoppingItem(Activity activity, final Context context, final Long customerId, final ShoppingShareBean bean) {
        final String url = bean.getUrl();
        final String path = bean.getPath();
        final String imgUrl = bean.getMediaUrl();
        // The bean title is wrapped in a fixed prefix and brackets before use.
        final String title = String.format("栖园商城 【%s】", bean.getTitle());
        final String desc = bean.getDesc();
        AppLog.d("share:\nurl=" + url + " \npath=" + path + " \nimgUrl=" + imgUrl + " \ntitle=" + title);
        new ShareAction(activity).setDisplayList(getWeChatShareMedia(activity))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        AppLog.d(share_media + " " + snsPlatform.mShowWord);
                        // No copy button is added to this board, so this branch only acts if a
                        // null platform carries the copy label.
                        if (share_media == null) {
                            //点击的复制
                            if (COPY_LINK_TEXT.equals(snsPlatform.mShowWord)) {
                                ShareUtils.copyToClipboard(activity, url);
                                ToastUtil.show(activity, "复制成功");
                            }
                        } else {
                            UMImage image;
                            if (TextUtils.isEmpty(imgUrl)) {
                                image = new UMImage(activity, R.mipmap.house_defult);
                            } else {
                                image = new UMImage(activity, imgUrl);
                            }

                            // Moments, or chat without a path, take the image path below.
                            if (share_media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(path)) {
                                ShareUtils.shareMiniProgramDefault(activity, path, url, image, title, desc, null);
                                new ShareAction(activity).close();
                            } else {
                                // The dialog gets both context and activity; context is used for
                                // later toasts and the shared image.
                                final ShoppingShareImageDialog dialog = new ShoppingShareImageDialog(context, activity, customerId,bean);
                                dialog.setDialogCallback(new ShoppingShareImageDialog.dialogDo() {
                                    @Override
                                    public void yesDo(ViewPager imgViewPager) {
                                        dialog.dismiss();
                                        // The page to capture is found by view id equal to the
                                        // position modulo 3: current item 4 gives i = 1, so the
                                        // view with id 1 is captured.
                                        int currentItem = imgViewPager.getCurrentItem();
                                        int i = currentItem % 3;
                                        com.cjt2325.cameralibrary.util.LogUtil.i("**************************imgViewPager.getCurrentItem()***************: "+currentItem+ "   **************i:"+i);

                                        // The captured bitmap is saved to a file that becomes the
                                        // only upload part.
                                        Bitmap bitmap = ViewBitmapUtils.captureView(imgViewPager.findViewById(i));
                                        List<File> fileList = new ArrayList<>();

                                        final File file = ViewBitmapUtils.saveBitmapToFile(bitmap);

                                        fileList.add(file);
                                        HashMap<String, Object> param = new HashMap<>();
                                        // customerId is sent as a form field beside the image.
                                        param.put("customerId", customerId);

                                        ApiClient.uploadFileWithParams("https://ris.example/api/public/app/submit/appletsQrPicture", fileList, param, new IResponseCallback2() {

                                            @Override
                                            public void onStart() {
                                            }


                                            @Override
                                            public void onFinish(String responseBody) {
                                                // Loading is cleared on both finish and error.
                                                LoadingView.setLoading(activity, false);

                                                // 解析上传结果，取分享图片地址
                                                ShoppingShareImageBean shoppingShareImageBean = JsonUtils.fromJson(responseBody, ShoppingShareImageBean.class);
                                                // A body that does not parse, or lacks data, ends
                                                // with a failure toast and nothing shared.
                                                if (shoppingShareImageBean == null || shoppingShareImageBean.getData() == null) {
                                                    ToastUtil.show(context, "分享失败");
                                                    return;
                                                }
                                                String shareUrl = shoppingShareImageBean.getData().getUrl();
                                                UMImage image = new UMImage(context, shareUrl);
                                                // SCALE asks Umeng to shrink the image by scaling
                                                // rather than by quality.
                                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                                // share_media is the platform tapped on the board,
                                                // so the image goes to chat or moments as chosen.
                                                new ShareAction(activity)
                                                        .setPlatform(share_media)
                                                        .withMedias(image)//分享内容
                                                        .setCallback(null)//回调监听器
                                                        .share();
                                                new ShareAction(activity).close();



                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                LoadingView.setLoading(activity, false);
                                                // Upload failures share nothing and only show the
                                                // failure toast.
                                                ToastUtil.show(context, "分享失败");
                                            }
                                        });
                                    }

                                    @Override
                                    public void noDo() {
                                        // Cancel dismisses without capturing or uploading.
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }

                        }
                    }
                }).open(ShareUtils.createShareBoardConfig());
    }


    /**
     * Always shares a web card on every platform, with no mini-program branch, plus the copy
     * button.
     */
    public static void shareWebPage(Activity activity, final String url, final String imgUrl, final String title, final String desc) {
        new ShareAction(activity).setDisplayList(getExtendedShareMedia(activity))
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        AppLog.d(share_media + " " + snsPlatform.mShowWord);
                        if (share_media == null) {
                            //点击的复制
                            if (COPY_LINK_TEXT.equals(snsPlatform.mShowWord)) {
                                ShareUtils.copyToClipboard(activity, url);
                                ToastUtil.show(activity, "复制成功");
                            }
                        } else {
                            UMImage image;
                            if (TextUtils.isEmpty(imgUrl)) {
                                image = new UMImage(activity, R.mipmap.house_defult);
                            } else {
                                image = new UMImage(activity, imgUrl);
                            }

                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);
                            web.setDescription(desc);
                            web.setThumb(image);
                            new ShareAction(activity)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .share();
                        }
                    }
                }).open(ShareUtils.createShareBoardConfig());
    }

    /**
     * 将Bitmap转换成JPEG,返回JPEG图片数据
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap, boolean isAutoRecycle) {
        //使用stream返回内存数据
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality; compression must happen before the optional recycle
        // below, since a recycled bitmap cannot be compressed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        //按照需要,回收Bitmap
        if (isAutoRecycle) {
            // When isAutoRecycle is false the caller still owns the bitmap and must recycle it.
            bitmap.recycle();
        }

        byte[] byteArray = stream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the bytes taken above stay valid
            // either way.
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteArray;
    }
}
