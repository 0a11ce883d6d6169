/*
 * Runs the image's frame animation only while the view is attached and visible, when its drawable
 * is an AnimationDrawable. Attach, detach and visibility changes each call animator to start or
 * stop it.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class VrImageView extends AppCompatImageView {
    public VrImageView(Context context) {
        super(context);
    }

    public VrImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VrImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            animator(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            animator(true);
        } else {
            animator(false);
        }
    }

    public void animator(boolean isShow) {
        try {
            // A drawable of another type makes this cast throw a ClassCastException; the catch
            // prints it, so plain images are left untouched.
            AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
            if (animationDrawable == null) return;
            // Stopping first means a call with true restarts the animation and a call with false
            // leaves it stopped.
            animationDrawable.stop();
            if (isShow) {
                animationDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
