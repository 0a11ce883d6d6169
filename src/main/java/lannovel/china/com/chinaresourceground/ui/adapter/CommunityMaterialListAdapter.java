/*
 * Lists community materials in a RecyclerView, one row per entry with no cap. Each row shows a
 * rounded-corner cover picture (a bundled banner when the address is empty), the title, like count
 * and author name. It also shows a circular author avatar, a top marker and a liked or not-liked
 * icon, and "Y" flags on the entry choose those last two. Data comes in through
 * setReviceBeansList, which redraws every row. Taps on the whole row and taps on the like area are
 * reported by position to two separate listeners, each optional and each set through its own
 * setter.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityReviceBean;

public class CommunityMaterialListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setReviceBeansList runs; until then the list shows no rows.
     */
    private List<CommunityReviceBean> reviceBeansList;
    private ItemOnClickListener itemOnClickListener;
    private OnClickLikeListener onClickLikeListener;

    public CommunityMaterialListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list and redraws every row. The caller's list is kept by reference, so later edits
     * to it need another call or a notify to appear.
     */
    public void setReviceBeansList(List<CommunityReviceBean> reviceBeansList) {
        this.reviceBeansList = reviceBeansList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_material_item, viewGroup, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        final viewHolder viewHolder = (viewHolder) t;
        // Final copy for the two click listeners below, which report the position as it was at
        // bind time.
        final int position = i;

        // A null or empty cover address loads the bundled banner with the same corner radius 20,
        // so the row is never blank.
        if (TextUtils.isEmpty(reviceBeansList.get(i).getFirstPicUrl())) {
            Glide.with(context).load(R.mipmap.community_banner)
                    .bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder.iv_material);
        } else {
            // Otherwise the banner serves as placeholder and error image while the cover fades in
            // over 1000 ms.
            Glide.with(context).load(reviceBeansList.get(i).getFirstPicUrl())
                    .bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade(1000)
                    .error(R.mipmap.community_banner)
                    .placeholder(R.mipmap.community_banner)
                    .into(viewHolder.iv_material);
        }

        viewHolder.tv_material_content.setText(reviceBeansList.get(i).getMaterialTitle());
        viewHolder.tv_like_count.setText(reviceBeansList.get(i).getAgreeCount());
        viewHolder.tv_author.setText(reviceBeansList.get(i).getUserName());

        viewHolder.iv_top.setVisibility(View.GONE);
        // Only the exact string "Y" shows the top marker; null, "N" or lowercase "y" hide it,
        // which also resets a recycled row.
        if ("Y".equals(reviceBeansList.get(i).getTopFlag())) {
            viewHolder.iv_top.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_top.setVisibility(View.GONE);
        }

        // The same exact "Y" test on the current user's like flag picks the liked or not-liked
        // icon, so every bind resets the icon.
        if ("Y".equals(reviceBeansList.get(i).getIsCurrentUserAgree())) {
            viewHolder.iv_like.setImageResource(R.mipmap.ic_is_like);
        } else {
            viewHolder.iv_like.setImageResource(R.mipmap.ic_dis_like);
        }

        // The avatar loads as a bitmap so the custom target below can receive it, and the default
        // head shows while loading or on failure.
        Glide.with(context)
                .load(reviceBeansList.get(i).getHeadPicUrl())
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.community_default_head)
                .placeholder(R.mipmap.community_default_head)
                .into(new BitmapImageViewTarget(viewHolder.iv_author) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The parent call shows the square bitmap, then a circular drawable made
                        // from the same bitmap replaces it.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.iv_author.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Set on every bind, so a recycled row reports its current position; nothing happens when
        // no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.itemClick(position);
                }
            }
        });

        // Like-area taps go to their own listener, separate from the row listener, and only report
        // the position; the icon is not changed here, so it updates only after new data is set.
        viewHolder.rl_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLikeListener != null) {
                    onClickLikeListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise there is one row per entry, so 12 entries give 12
        // rows.
        return reviceBeansList == null ? 0 : reviceBeansList.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_material_all)
        LinearLayout ll_material_all;
        @BindView(R.id.iv_material)
        ImageView iv_material;
        @BindView(R.id.tv_material_content)
        TextView tv_material_content;
        @BindView(R.id.iv_author)
        ImageView iv_author;
        @BindView(R.id.tv_author)
        TextView tv_author;
        @BindView(R.id.rl_like)
        RelativeLayout rl_like;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(R.id.iv_top)
        ImageView iv_top;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's index in the list from setReviceBeansList.
     */
    public interface ItemOnClickListener {
        void itemClick(int position);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Receives the index of the row whose like area was tapped.
     */
    public interface OnClickLikeListener {
        void onClick(int position);
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }
}
