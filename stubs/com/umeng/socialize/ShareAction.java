// Stand-in for the umeng share SDK (com.umeng.socialize is not served, and its sharing and social login
// work through the social apps, which are not here): open() shows the share board as a plain list
// dialog of the display platforms and added buttons, and hands the clicked entry to the board
// listener; share() answers cancelled, since no social app can take the share here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private final List<BaseMediaObject> medias = new ArrayList<>();
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        if (platforms != null) {
            for (SHARE_MEDIA media : platforms) {
                displayList.add(media);
            }
        }
        return this;
    }

    /**
     * Adds a board entry of the app's own; its click reaches the board listener with share_media
     * null and this showWord.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(new SnsPlatform(showWord, keyword));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        medias.add(media);
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        if (images != null) {
            for (UMImage image : images) {
                medias.add(image);
            }
        }
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * No social app can take the share here: the callback hears onStart, then onCancel.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }

    public void open(ShareBoardConfig config) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<SnsPlatform> entries = new ArrayList<>();
        final List<SHARE_MEDIA> platforms = new ArrayList<>();
        for (SHARE_MEDIA media : displayList) {
            entries.add(new SnsPlatform(labelOf(media), media.getName()));
            platforms.add(media);
        }
        for (SnsPlatform button : buttons) {
            entries.add(button);
            platforms.add(null);
        }
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (boardListener != null) {
                            boardListener.onclick(entries.get(which), platforms.get(which));
                        }
                    }
                });
        if (config == null || config.isTitleVisible()) {
            builder.setTitle("分享");
        }
        if (config != null && config.getCancelButtonText() != null) {
            builder.setNegativeButton(config.getCancelButtonText(), null);
        }
        board = builder.create();
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
        board = null;
    }

    private static String labelOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            default:
                return media.getName();
        }
    }
}
