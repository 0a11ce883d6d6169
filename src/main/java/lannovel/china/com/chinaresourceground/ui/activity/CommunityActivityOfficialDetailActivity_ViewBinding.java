/*
 * Connects each @BindView field of CommunityActivityOfficialDetailActivity to its view by id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view; the two-argument one takes any root view. Each lookup throws if the id is missing or
 * the view has the wrong type, and the error names the field. unbind may run only once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivityOfficialDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private CommunityActivityOfficialDetailActivity target;

    @UiThread
    public CommunityActivityOfficialDetailActivity_ViewBinding(CommunityActivityOfficialDetailActivity target) {
        // Uses the decor view so every id in the content layout set by setContentView can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityActivityOfficialDetailActivity_ViewBinding(CommunityActivityOfficialDetailActivity target, View source) {
        this.target = target;

        // The quoted strings only label the field in the exception thrown when a required view is
        // missing or has the wrong type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // v_bottom is declared as a plain View, so findRequiredView is used with no type check.
        target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");

        target.iv_detail_author = Utils.findRequiredViewAsType(source, R.id.iv_detail_author, "field 'iv_detail_author'", ImageView.class);
        target.tv_detail_author = Utils.findRequiredViewAsType(source, R.id.tv_detail_author, "field 'tv_detail_author'", TextView.class);
        target.tv_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tv_detail_date'", TextView.class);

        target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);

        // The layout id "like" differs from the field name rl_like; the message names the field.
        target.rl_like = Utils.findRequiredViewAsType(source, R.id.like, "field 'rl_like'", RelativeLayout.class);
        target.is_like = Utils.findRequiredViewAsType(source, R.id.is_like, "field 'is_like'", ImageView.class);
        target.is_like_count = Utils.findRequiredViewAsType(source, R.id.is_like_count, "field 'is_like_count'", TextView.class);

        target.tv_relation_activity = Utils.findRequiredViewAsType(source, R.id.tv_relation_activity, "field 'tv_relation_activity'", TextView.class);
        target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
        target.iv_activity_img = Utils.findRequiredViewAsType(source, R.id.iv_activity_img, "field 'iv_activity_img'", ImageView.class);
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.tv_activity_location = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tv_activity_location'", TextView.class);
        target.tv_is_end = Utils.findRequiredViewAsType(source, R.id.tv_is_end, "field 'tv_is_end'", TextView.class);
        target.tv_activity_date = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tv_activity_date'", TextView.class);
        target.tv_activity_account = Utils.findRequiredViewAsType(source, R.id.tv_activity_account, "field 'tv_activity_account'", TextView.class);
        target.rl_recommend_list = Utils.findRequiredViewAsType(source, R.id.rl_recommend_list, "field 'rl_recommend_list'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityActivityOfficialDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above sees the cleared state even if a later step
        // throws.
        this.target = null;

        // Every view field is set to null so the activity holds no view references after unbind.
        target.iv_back = null;
        target.tv_title = null;
        target.v_bottom = null;

        target.iv_detail_author = null;
        target.tv_detail_author = null;
        target.tv_detail_date = null;

        target.ll_webview = null;
        target.webview = null;

        target.rl_like = null;
        target.is_like = null;
        target.is_like_count = null;

        target.tv_relation_activity = null;
        target.ll_activity = null;
        target.iv_activity_img = null;
        target.tv_activity_title = null;
        target.tv_activity_location = null;
        target.tv_is_end = null;
        target.tv_activity_date = null;
        target.tv_activity_account = null;
        target.rl_recommend_list = null;


    }
}
