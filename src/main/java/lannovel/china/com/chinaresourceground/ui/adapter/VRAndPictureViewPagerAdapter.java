/*
 * Supplies the pages of an image pager, one page per URL in imgList, each loaded with Glide and
 * showing a fallback image on error. When showVR is set, page 0 also starts a frame animation on
 * its loading image, and clicks on it are flagged as VR clicks through OnItemClickListener.
 * instantiateItem returns the inflated page view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem looks for that exact view among the
 * container's children.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class VRAndPictureViewPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, boolean showVR);
    }

    private List<String> imgList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Read when page 0 is built, and read again at click time. Changing it later therefore affects
     * click reports but not the animation on pages already built.
     */
    private boolean showVR = false;

    public void setShowVR(boolean showVR) {
        this.showVR = showVR;
    }

    public boolean isShowVR() {
        return showVR;
    }

    public VRAndPictureViewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list by reference and returns its size. The list must not be null, because size()
     * is called immediately, and the pager is not notified here.
     */
    public int setImgList(List<String> list) {
        this.imgList = list;
        return imgList.size();
    }

    public List<String> getImgList() {
        return imgList;
    }

    @Override
    public int getCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Looks for the page by identity among the children. If it is no longer a child, nothing
        // is removed.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            if (view == object) {
                container.removeView(view);
                break;
            }
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // A null URL returns null without adding any view to the container.
        String url = imgList.get(position);
        if (url == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vr_image, container, false);
        final ImageView image = (ImageView) view.findViewById(R.id.ivPicture);
        Glide.with(context).load(url).error(R.mipmap.house_defult).into(image);
        // With showVR true and three URLs, only the first page starts the anim_vr_loading
        // drawable, and pages 1 and 2 show just the picture.
        if (isShowVR() && position == 0) {
            ImageView ivLoading = (ImageView) view.findViewById(R.id.ivLoading);
            DensityUtil.dipToPx(10.0F);
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_vr_loading);
            ivLoading.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The flag is true only for page 0 while showVR is set. For example, tapping
                    // page 2 always reports (2, false).
                    onItemClickListener.onItemClick(position, position == 0 && showVR);
                }
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Animates alpha, translationX, translationY and z of v between the given values, each one
     * reversing forever with a half-cycle of duration ms. For example, duration 500 with alpha 0
     * to 1 fades in over 500 ms and back out over the next 500 ms. Each animator is started as
     * soon as it is built, and then all of them go into a set that starts them together after a
     * delay of duration ms.
     */
    private void startAnimator(View v, float fromAlpha, float toAlpha, int fromX, int toX, int fromY, int toY, int fromZ, int toZ, int duration) {
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", fromAlpha, toAlpha);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.start();
        animatorList.add(alphaAnimator);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(v, "translationX", fromX, toX);
        xAnimator.setDuration(duration);
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);
        xAnimator.setRepeatMode(ValueAnimator.REVERSE);
        xAnimator.start();
        animatorList.add(xAnimator);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(v, "translationY", fromY, toY);
        yAnimator.setDuration(duration);
        yAnimator.setRepeatCount(ValueAnimator.INFINITE);
        yAnimator.setRepeatMode(ValueAnimator.REVERSE);
        yAnimator.start();
        animatorList.add(yAnimator);
        ObjectAnimator zAnimator = ObjectAnimator.ofFloat(v, "z", fromZ, toZ);
        zAnimator.setDuration(duration);
        zAnimator.setRepeatCount(ValueAnimator.INFINITE);
        zAnimator.setRepeatMode(ValueAnimator.REVERSE);
        zAnimator.start();
        animatorList.add(zAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(duration);
        animatorSet.start();
    }

    /**
     * Builds a looping fade and slide. The duration in ms applies to both parts.
     */
    private AnimationSet getAnimation(int duration, float fromAlpha, float toAlpha, int fromX, int toX, int fromY, int toY) {
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // fillBefore keeps the start values applied before the animation begins, and fillAfter
        // keeps the end values applied after it stops.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // Offsets are in pixels relative to the view's own position, moving from (fromX, fromY) to
        // (toX, toY).
        TranslateAnimation transAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        transAnimation.setDuration(duration);
        transAnimation.setFillAfter(true);
        transAnimation.setFillBefore(true);
        transAnimation.setRepeatMode(ValueAnimator.REVERSE);
        transAnimation.setRepeatCount(ValueAnimator.INFINITE);
        transAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addAnimation(alphaAnimation);
        set.addAnimation(transAnimation);
        return set;
    }

    /**
     * Replaces any earlier listener. Passing null stops click reports, because the click handler
     * checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
