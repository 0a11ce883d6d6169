/*
 * Shows one promotion image with an optional caption. The content view is inflated in the
 * constructor. show(url, text, listener) loads the image with Glide using rounded corners, sets
 * the caption, routes clicks on both the image and the caption to the one listener, and then shows
 * the dialog. The close icon dismisses it. The progress bar is hidden when the load succeeds or
 * fails, and nothing makes it visible again on a later call.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class PromotionDialog extends Dialog {

    private ImageView ivImg;
    private TextView tvText;
    private ProgressBar pbLoading;

    public PromotionDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public PromotionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the layout's root size attributes are not applied by the
        // inflater.
        View view = getLayoutInflater().inflate(R.layout.dialog_promotion, null);
        setContentView(view);
        ImageView closeView = (ImageView) view.findViewById(R.id.ivClose);
        ivImg = (ImageView) view.findViewById(R.id.ivImg);
        tvText = (TextView) view.findViewById(R.id.tvText);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String imageUrl, String text, View.OnClickListener onClickListener) {
        // Hides the caption when there is no text and shows it otherwise, so a later call on the
        // same dialog with non-empty text shows it again.
        if (TextUtils.isEmpty(text)) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setVisibility(View.VISIBLE);
        }
        // Corner radius is 4dp in pixels, with no margin. The listener only hides the progress bar
        // and returns false, so Glide still handles the result normally.
        Glide.with(getContext())
                .load(imageUrl)
                .bitmapTransform(new RoundedCornersTransformation(getContext(), DensityUtil.dip2px(4.0F), 0))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .crossFade()
                .into(ivImg);
        // Text and listeners are set on every call, replacing anything left from an earlier show
        // on the same dialog.
        tvText.setText(text);
        tvText.setOnClickListener(onClickListener);
        ivImg.setOnClickListener(onClickListener);
        show();
    }

}
