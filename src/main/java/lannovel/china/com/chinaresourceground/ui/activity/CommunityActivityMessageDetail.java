/*
 * Shows one community message and its optional staff reply, taken from a CommunityMessageBean
 * passed in the launching intent. onCreate inflates the layout, binds the views, reads the bean
 * and then calls initView. initView fills the texts, trims the two timestamps, hides the reply
 * block when there is no reply, and loads both avatars as circles through Glide. The bean is read
 * once and never changed, and the only action is the back button, which finishes the screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityMessageBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class CommunityActivityMessageDetail extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.author_iv)
    ImageView author_iv;
    @BindView(R.id.author_message)
    TextView author_message;
    @BindView(R.id.create_date)
    TextView create_date;
    @BindView(R.id.tv_message_content)
    TextView tv_message_content;
    @BindView(R.id.reply_author_iv)
    ImageView reply_author_iv;
    @BindView(R.id.reply_author_message)
    TextView reply_author_message;
    @BindView(R.id.reply_create_date)
    TextView reply_create_date;
    @BindView(R.id.tv_reply_content)
    TextView tv_reply_content;
    @BindView(R.id.ll_message_detail_repaly)
    LinearLayout ll_message_detail_repaly;
    @BindView(R.id.ic_ll_message_detail_repaly)
    ImageView ic_ll_message_detail_repaly;

    /**
     * Callers must put a CommunityMessageBean under the key "messageBean"; initView reads it
     * directly.
     */
    private CommunityMessageBean messageBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_community_activity_detail_message_detail);
        // Binding must follow setContentView, and initView must follow both, because it uses the
        // bound fields and the bean.
        ButterKnife.bind(this);
        messageBean = (CommunityMessageBean) getIntent().getSerializableExtra("messageBean");
        initView();
    }

    private void initView() {

        title_tv.setText("留言详情");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        author_message.setText(messageBean.getCustomerName());
        if (!TextUtils.isEmpty(messageBean.getCreationDate())) {
            // Keeps the eleven characters at indices 5 to 15, dropping the first five of the
            // stored creation date.
            create_date.setText(messageBean.getCreationDate().substring(5, 16));
        } else {
            // TextUtils.isEmpty covers both null and empty, and in that case the value is shown as
            // is.
            create_date.setText(messageBean.getCreationDate());
        }
        tv_message_content.setText(messageBean.getMessage());
        reply_author_message.setText(messageBean.getEmpName());
        if (!TextUtils.isEmpty(messageBean.getReplyTime())) {
            reply_create_date.setText(messageBean.getReplyTime().substring(5, 16));
        } else {
            reply_create_date.setText(messageBean.getReplyTime());
        }

        // When there is no reply text, the reply block and its icon are hidden, and
        // tv_reply_content is written only when a reply exists.
        if (TextUtils.isEmpty(messageBean.getReply())) {
            ll_message_detail_repaly.setVisibility(View.GONE);
            ic_ll_message_detail_repaly.setVisibility(View.GONE);
        } else {
            ll_message_detail_repaly.setVisibility(View.VISIBLE);
            ic_ll_message_detail_repaly.setVisibility(View.VISIBLE);
            tv_reply_content.setText(messageBean.getReply());
        }
        // Loads the poster's photo as a centre-cropped bitmap, showing the default head while
        // loading and on failure.
        Glide.with(this).load(messageBean.getUserPhoto()).asBitmap().centerCrop().error(R.mipmap.community_default_head).placeholder(R.mipmap.community_default_head).into(new BitmapImageViewTarget(author_iv) {
            @Override
            protected void setResource(Bitmap resource) {
                // The superclass sets the plain bitmap first, then the circular drawable replaces
                // it on the same view.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(CommunityActivityMessageDetail.this.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                author_iv.setImageDrawable(circularBitmapDrawable);
            }
        });

        // Same circular avatar load for the staff reply photo, into reply_author_iv.
        Glide.with(this).load(messageBean.getEmpPhoto()).asBitmap().centerCrop().error(R.mipmap.community_default_head).placeholder(R.mipmap.community_default_head).into(new BitmapImageViewTarget(reply_author_iv) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(CommunityActivityMessageDetail.this.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                reply_author_iv.setImageDrawable(circularBitmapDrawable);
            }
        });


    }

}
