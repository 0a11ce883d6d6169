/*
 * Plays one video from the "video_path" extra, either a local path or an http URL, with the
 * "pic_path" image shown as a cover until playback starts. initView starts a worker thread that
 * reads the video's width, height and rotation with MediaMetadataRetriever, then resizes the video
 * view on the UI thread. Meanwhile, on the calling thread, it sets up the toolbar, the video
 * source, the cover and the player listeners. The loading indicator turned on at the start is
 * turned off by the prepared or error listener. ivDefault serves as the play control: tapping it
 * starts playback and hides it, and prepare, completion or an error makes it visible again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.CustomVideoView;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class VideoPreviewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.videoView_preview)
    CustomVideoView videoView_preview;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.iv_default_picture)
    ImageView iv_default_picture;
    /**
     * Must be non-null, since both the worker thread and initView call startsWith on it.
     */
    private String video_path;
    private String pic_path;
    /**
     * The three metadata strings are written on the worker thread and read in the runnable it
     * posts; they stay null when the retriever fails.
     */
    private String width;
    private String height;
    private String orientation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_video_preview);
        ButterKnife.bind(this);
        video_path = getIntent().getStringExtra("video_path");
        pic_path = getIntent().getStringExtra("pic_path");
        initView();
    }

    private void initView() {
        // Loading stays on until the player reports prepared or an error; the metadata thread
        // never turns it off.
        LoadingView.setLoading(this, true);
        // Metadata is read off the UI thread, because for an http source the retriever may have to
        // reach the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                // The "http" prefix, which also matches "https", selects the URL overload with an
                // empty header map; any other value is treated as a file path.
                if (video_path.startsWith("http")) {
                    retr.setDataSource(video_path, new HashMap());
                } else {
                    retr.setDataSource(video_path);
                }
                width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 取得视频的宽度
                height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 取得视频的高度
                orientation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);// 取得视频的旋转角度
                } catch (RuntimeException e) {
                    Log.e("VideoPreviewActivity", "metadata unavailable", e);
                    return;
                } finally {
                    try {
                        // release is wrapped so that an exception there cannot replace the early
                        // return or the one already logged.
                        retr.release();
                    } catch (Exception ignored) {
                    }
                }
                // extractMetadata returns null when a key is absent, for example in a file with no
                // video track; the view then keeps the size its layout gave it.
                if (width == null || height == null) {
                    return;
                }

                Log.i("videoWidth", "videoWidth：" + width);
                Log.i("videoHeight", "videoHeight：" + height);
                Log.i("orientation", "orientation：" + orientation);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DensityUtil.getScreenHeight(VideoPreviewActivity.this);
                        Log.i("ScreenHeight", "ScreenHeight*0.8：" + DensityUtil.getScreenHeight(VideoPreviewActivity.this));
                        // Landscape video not rotated by "90" or "270" fills the width, with
                        // the video's own pixel height. For example, 1920x1080 at rotation 0 gives
                        // MATCH_PARENT x 1080 px. Otherwise the view takes 80% of the screen each
                        // way, so a 1080x1920 screen gives 864x1536.
                        if ((Integer.valueOf(width) >= Integer.valueOf(height)) && !"90".equals(orientation) && !"270".equals(orientation)) {
                            int layHeight = Integer.valueOf(height);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layHeight);

                            videoView_preview.setLayoutParams(params);

                        } else {
                            double layWidth = ((double) DensityUtil.getScreenWidth(VideoPreviewActivity.this)) * 0.8;

                            double layHeight = ((double) DensityUtil.getScreenHeight(VideoPreviewActivity.this)) * 0.8;
                            // The int casts truncate, so a 1081-pixel screen width gives 864.8,
                            // which becomes 864.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) layWidth, (int) layHeight);
                            videoView_preview.setLayoutParams(params);
                        }

                    }
                });


            }
        }).start();

        // Only the toolbar's left image stays active, and clicking it closes the screen.
        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmRightSecondImgVisible(false);
        toolbar.setmLeftImgOnClickLinster(new ThrottledClickListener() {

            @Override
            public void onClickOnce(View v) {
                finish();
            }
        });
        // Uses the same http test as the worker thread, so player and retriever read the same
        // source; a URL is parsed into a Uri, and anything else is passed as a path.
        if (video_path.startsWith("http")){
            videoView_preview.setVideoURI(Uri.parse(video_path));
        }else{
            videoView_preview.setVideoPath(video_path);
        }
        // The cover sits over the video until the first tap on ivDefault hides it; Glide loads
        // pic_path asynchronously.
        iv_default_picture.setVisibility(View.VISIBLE);
        Glide.with(this).load(pic_path).into(iv_default_picture);

        videoView_preview.requestFocus();
        // Nothing here starts playback; only the ivDefault tap handler calls start.
        videoView_preview.pause();
        videoView_preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation ends the loading state and shows the play control, while the cover
                // image stays in place until the tap.
                LoadingView.setLoading(VideoPreviewActivity.this, false);
                ivDefault.setVisibility(View.VISIBLE);
            }
        });

        videoView_preview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the control's image becomes play_1 and it is shown again, so
                // another tap calls start once more.
                Glide.with(VideoPreviewActivity.this).load(R.mipmap.play_1).into(ivDefault);
                ivDefault.setVisibility(View.VISIBLE);
            }
        });

        videoView_preview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LoadingView.setLoading(VideoPreviewActivity.this, false);
                ivDefault.setVisibility(View.VISIBLE);
                // Returning false reports the error as not handled; true reports it as handled.
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    ToastUtil.show(VideoPreviewActivity.this, "网络服务错误", Toast.LENGTH_SHORT);
                    return false;
                } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                        ToastUtil.show(VideoPreviewActivity.this, "视频加载中...", Toast.LENGTH_SHORT);
                        return false;
                    } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                        ToastUtil.show(VideoPreviewActivity.this, "网络超时", Toast.LENGTH_SHORT);
                        return false;
                    }
                } else {
                    Log.i("setOnErrorListener", "setOnErrorListener：");
                    Log.i("setOnErrorListener", "isPlaying：" + videoView_preview.isPlaying());
                    Log.i("what", "what：" + what);
                    Log.i("extra", "extra：" + extra);
                }
                return true;
            }
        });
        // A tap always hides the cover. If the video is already playing nothing else changes;
        // otherwise playback starts, the control's image is reset to play and the control is
        // hidden.
        ivDefault.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                iv_default_picture.setVisibility(View.GONE);
                if (videoView_preview.isPlaying()) {
                    iv_default_picture.setVisibility(View.GONE);

                } else {
                    videoView_preview.start();
                    Glide.with(VideoPreviewActivity.this).load(R.mipmap.play).into(ivDefault);
                    ivDefault.setVisibility(View.GONE);
                }
            }

        });
    }
}
