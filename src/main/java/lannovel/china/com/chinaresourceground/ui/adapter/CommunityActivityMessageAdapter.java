/*
 * Shows activity messages, each with the author's avatar, name, date and text, plus an optional
 * reply block with the replier's avatar, name, date and text. The type string given to the
 * constructor decides, through getItemCount, whether all messages or only the first ones are
 * shown. onBindViewHolder reads the bean at the row position and trims its dates. It loads both
 * avatars as circles with Glide and hooks row taps to the ItemOnClickOnce listener.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityMessageBean;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivityMessageAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read directly at each bind; a null list shows no rows.
     */
    List<CommunityMessageBean> messageBeanList;
    private Context context;
    private ItemOnClickOnce itemOnClickOnce;
    /**
     * Type values for the constructor. TYPE_PREVIEW caps the list at five rows; any other value shows
     * every message.
     */
    public static String TYPE_PREVIEW = "TYPE_ONE";
    public static String TYPE_ALL = "TYPE_ALL";
    private String type;

    public void setItemOnClickOnce(ItemOnClickOnce itemOnClickOnce) {
        this.itemOnClickOnce = itemOnClickOnce;
    }

    /**
     * The list is kept by reference, not copied, so changes to it appear after the next notify
     * call.
     */
    public CommunityActivityMessageAdapter(Context context, List<CommunityMessageBean> messageBeanList, String type) {
        this.context = context;
        this.messageBeanList = messageBeanList;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_activity_detail_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The reply block is made visible on every bind and hidden again when the reply text is
        // null or empty, so a recycled row never keeps the visibility of its previous message.
        viewHolder.ll_reply.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(messageBeanList.get(position).getReply())) {
            viewHolder.ll_reply.setVisibility(View.GONE);
        }
        //评论
        viewHolder.author_message.setText(messageBeanList.get(position).getCustomerName());
        viewHolder.tv_message_content.setText(messageBeanList.get(position).getMessage());
        if (!TextUtils.isEmpty(messageBeanList.get(position).getCreationDate())) {
            // substring(5, 16) keeps characters 5 through 15, so a 19-character timestamp shows
            // the 11 characters starting at its sixth; any non-empty value shorter than 16
            // characters throws StringIndexOutOfBoundsException.
            viewHolder.create_date.setText(messageBeanList.get(position).getCreationDate().substring(5, 16));
        } else {
            // Here the value is null or empty and is passed through unchanged.
            viewHolder.create_date.setText(messageBeanList.get(position).getCreationDate());
        }
        //回复
        viewHolder.reply_author_message.setText(messageBeanList.get(position).getEmpName());
        viewHolder.tv_reply_content.setText(messageBeanList.get(position).getReply());
        if (!TextUtils.isEmpty(messageBeanList.get(position).getReplyTime())) {
            // Reply times get the same 5-to-16 trim and need the same 16-character minimum as
            // creation dates.
            viewHolder.reply_create_date.setText(messageBeanList.get(position).getReplyTime().substring(5, 16));
        } else {
            viewHolder.reply_create_date.setText(messageBeanList.get(position).getReplyTime());
        }

        // Glide decodes the avatar as a centre-cropped bitmap and shows community_default_head
        // while loading or on error. The overridden setResource swaps the loaded bitmap for a
        // circular RoundedBitmapDrawable.
        Glide.with(context).load(messageBeanList.get(position).getUserPhoto()).asBitmap().centerCrop()
                .error(R.mipmap.community_default_head)
                .placeholder(R.mipmap.community_default_head)
                .into(new BitmapImageViewTarget(viewHolder.author_iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super.setResource sets the square bitmap first; the next lines replace
                        // it with the circular version.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.author_iv.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // The replier's avatar is loaded the same circular way, even when the reply block is
        // hidden.
        Glide.with(context).load(messageBeanList.get(position).getEmpPhoto()).asBitmap().centerCrop()
                .error(R.mipmap.community_default_head)
                .placeholder(R.mipmap.community_default_head)
                .into(new BitmapImageViewTarget(viewHolder.reply_author_iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.reply_author_iv.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Taps go through ThrottledClickListener's onClickOnce hook; the listener field is read at
        // click time and receives the position this row was bound with.
        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (itemOnClickOnce != null) {
                    itemOnClickOnce.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (messageBeanList != null) {
            // type must be non-null whenever the list is. With TYPE_PREVIEW, 8 messages give 5 rows
            // and 3 messages give 3.
            if (type.equals(TYPE_PREVIEW)) {
                return messageBeanList.size() <= 5 ? messageBeanList.size() : 5;
            } else {
                return messageBeanList.size();
            }
        }
        return 0;
    }

    /**
     * The class is static, so holders carry no reference to the adapter; ButterKnife fills the
     * views from the inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.ll_reply)
        LinearLayout ll_reply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position of a tapped message row.
     */
    public interface ItemOnClickOnce {
        void onClick(int position);
    }
}
