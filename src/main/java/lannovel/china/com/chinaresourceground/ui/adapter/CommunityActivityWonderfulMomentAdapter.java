/*
 * onBindViewHolder lays out each tile with margins that depend on whether its position is odd or
 * even, and sets the like icon from the current user's agree flag. It fills the count, author and
 * text, then loads the post picture and a circular author avatar with Glide. Two separate
 * listeners receive taps, both with the bound position: onLikeClick for the like icon and
 * ItemOnclickOnce for the whole tile. getItemCount applies the type cap and treats a null list as
 * empty.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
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
import lannovel.china.com.chinaresourceground.bean.community.CommunityReviceBean;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/**
 * Tiles of posts, each with a like state, author, text and picture. TYPE_PREVIEW caps the list at six
 * tiles.
 */
public class CommunityActivityWonderfulMomentAdapter extends RecyclerView.Adapter {
    private Context context;
    public static String TYPE_PREVIEW = "TYPE_ONE";
    public static String TYPE_ALL = "TYPE_ALL";

    /**
     * Read directly at each bind and in getItemCount; the constructor keeps the caller's list
     * without copying it.
     */
    private List<CommunityReviceBean> reviceBeansList;
    private String type;

    public CommunityActivityWonderfulMomentAdapter(Context context, List<CommunityReviceBean> reviceBeansList, String type) {
        this.context = context;
        this.type = type;
        this.reviceBeansList = reviceBeansList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_activity_wonderful_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHolder holder1 = (viewHolder) holder;

        //屏幕宽
        double wouldWidth = DensityUtil.getScreenWidth(context) * 0.44;
        Log.i("DensityUtils", "DensityUtils.getScreenWidth：" + wouldWidth);
        Log.i("DensityUtils", "DensityUtils.dp2px：" + DensityUtil.dp2px(context, 160.0F));

        // Tiles at odd positions get a 5dp left margin and a 1dp right margin; both kinds of tile
        // share 15dp top and 5dp bottom margins, converted to pixels by DensityUtil.dp2px.
        LinearLayout.LayoutParams oddTileParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oddTileParams.gravity = Gravity.CENTER_HORIZONTAL;
        oddTileParams.setMargins(DensityUtil.dp2px(5.0F), DensityUtil.dp2px(15.0F), DensityUtil.dp2px(1.0F), DensityUtil.dp2px(5.0F));

        // Tiles at even positions, 0 included, get 1dp margins on both sides.
        LinearLayout.LayoutParams evenTileParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        evenTileParams.gravity = Gravity.CENTER_HORIZONTAL;
        evenTileParams.setMargins(DensityUtil.dp2px(1.0F), DensityUtil.dp2px(15.0F), DensityUtil.dp2px(1.0F), DensityUtil.dp2px(5.0F));

        // Fresh LayoutParams are set on every bind, so a recycled tile always takes the margins of
        // its new position: position 3 gets oddTileParams and position 4 gets evenTileParams.
        if (position % 2 != 0) {
            holder1.ll_wm_all.setLayoutParams(oddTileParams);
        } else {
            holder1.ll_wm_all.setLayoutParams(evenTileParams);
        }
        // Only the exact string Y marks the post as liked; null or any other value shows
        // ic_dis_like. Both branches set the icon, so a recycled tile never keeps its old state.
        if("Y".equals(reviceBeansList.get(position).getIsCurrentUserAgree())){
            holder1.iv_like.setImageResource(R.mipmap.ic_is_like);
        }else {
            holder1.iv_like.setImageResource(R.mipmap.ic_dis_like);
        }
        holder1.tv_like_count.setText(reviceBeansList.get(position).getAgreeCount());//点赞数
        holder1.tv_author.setText(reviceBeansList.get(position).getUserName());//作者
        holder1.tv_content.setText(reviceBeansList.get(position).getContent());//内容
        // The post picture loads without a placeholder or error image.
        Glide.with(context).load(reviceBeansList.get(position).getFirstPicUrl()).into(holder1.iv_wonderful);//精彩瞬间图片

        // The avatar is centre-cropped, shown as community_default_head while loading or on error,
        // and turned into a circle by the overridden setResource.
        Glide.with(context).load(reviceBeansList.get(position).getHeadPicUrl()).asBitmap().centerCrop()
                .error(R.mipmap.community_default_head)
                .placeholder(R.mipmap.community_default_head)
                .into(new BitmapImageViewTarget(holder1.iv_author) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder1.iv_author.setImageDrawable(circularBitmapDrawable);
                    }
                });//作者头像
        // Like taps are handled on the icon alone and go to onLikeClick, if one is set, with the
        // bound position; the icon itself is not changed here.
        holder1.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onLikeClick != null){
                    onLikeClick.Click(position);
                }
            }
        });

        // Taps elsewhere on the tile go through ThrottledClickListener's onClickOnce hook to
        // ItemOnclickOnce.
        holder1.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (itemOnclickOnce != null) {
                    itemOnclickOnce.onClickOnce(position);
                }
            }
        });
    }

    private ItemOnclickOnce itemOnclickOnce;

    public void setItemOnclickOnce(ItemOnclickOnce itemOnclickOnce) {
        this.itemOnclickOnce = itemOnclickOnce;
    }

    /**
     * The field shares its name with its interface type; inside this class, the simple name
     * onLikeClick used in an expression refers to this field.
     */
    private onLikeClick onLikeClick;

    public void setOnLikeClick(CommunityActivityWonderfulMomentAdapter.onLikeClick onLikeClick) {
        this.onLikeClick = onLikeClick;
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles, whatever the type.
        if (reviceBeansList != null) {
            // type must be non-null whenever the list is. With TYPE_PREVIEW, 10 posts give 6 tiles and
            // 4 posts give 4.
            if (type.equals(TYPE_PREVIEW)) {
                return reviceBeansList.size() <= 6 ? reviceBeansList.size() : 6;
            } else {
                return reviceBeansList.size();
            }
        }
        return 0;
    }

    /**
     * The holder class is inner, not static, so every holder keeps a reference to its adapter
     * instance.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_like)
        ImageView iv_like;

        @BindView(R.id.iv_wonderful)
        ImageView iv_wonderful;

        @BindView(R.id.tv_like_count)
        TextView tv_like_count;

        @BindView(R.id.tv_author)
        TextView tv_author;

        @BindView(R.id.iv_author)
        ImageView iv_author;

        @BindView(R.id.tv_wonderful_content)
        TextView tv_content;

        @BindView(R.id.ll_wm_all)
        LinearLayout ll_wm_all;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position of a tapped tile.
     */
    public  interface ItemOnclickOnce {
        void onClickOnce(int position);
    }

    /**
     * Receives the bound position of a tapped like icon.
     */
    public  interface onLikeClick {
        void Click(int position);
    }
}
