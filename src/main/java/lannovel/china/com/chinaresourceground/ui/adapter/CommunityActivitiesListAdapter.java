/*
 * Shows community activities in a RecyclerView. Each row gets a title, a shortened location, date
 * and fee texts, a Glide-loaded picture, and an end badge when the status is END. When type is
 * "LIST", the last row also shows a tip panel. Row taps and tip taps go through
 * ThrottledClickListener to the listeners set by setItemOnClickListener and
 * setCheckOnClickListener, and each is skipped while its listener is null.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivitiesListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommunityActivityDetailBean> communityDetailBeans;
    private ItemOnClickListenerOne itemOnClickListener;
    private checkOnClickListener checkOnClickListener;
    /**
     * Compared against "LIST"; any other value, including null, keeps the tip panel hidden.
     */
    private String type;

    public CommunityActivitiesListAdapter(Context context, List<CommunityActivityDetailBean> communityDetailBeans){
        this.context = context;
        this.communityDetailBeans = communityDetailBeans;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_community_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, final int position) {
        viewHolder holder = (viewHolder) recyclerHolder;
        // Both optional views are hidden first because holders are recycled and may carry a
        // previous row's visibility.
        holder.tv_is_end.setVisibility(View.GONE);
        holder.rl_tip_background.setVisibility(View.GONE);
        holder.tv_community_titlt.setText(communityDetailBeans.get(position).getTitle());
        // Locations over 12 characters are cut to their first 12 plus "...", so a 15-character
        // location shows 12 characters followed by "...". Shorter or empty locations show as they
        // are.
        if (!TextUtils.isEmpty(communityDetailBeans.get(position).getActivityLocation())&&
                communityDetailBeans.get(position).getActivityLocation().length()>12){
            String location = communityDetailBeans.get(position).getActivityLocation().substring(0,12)+"...";
            holder.tv_community_location.setText(location);
        }else{
            holder.tv_community_location.setText(communityDetailBeans.get(position).getActivityLocation());
        }
        holder.tv_community_date.setText(communityDetailBeans.get(position).getAppDateDescription());
        holder.tv_community_account.setText(communityDetailBeans.get(position).getActivityFeeDes());
        // The banner mipmap shows while the picture loads and also if loading fails.
        Glide.with(context).load(communityDetailBeans.get(position).getFirstPicUrl())
                .error(R.mipmap.community_banner).placeholder(R.mipmap.community_banner).into(holder.iv_img);
        holder.tv_is_end.setVisibility(View.GONE);
        // Calling equals on the constant keeps a null status from failing; a null status simply
        // leaves the badge hidden.
        if ("END".equals(communityDetailBeans.get(position).getStatus())){
            holder.tv_is_end.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // Reports the position this row was bound with, which the listener captures.
                if (itemOnClickListener!=null)
                    itemOnClickListener.itemOnClick(position);
            }
        });

        // Comparing position with size - 1 selects the last row only; the size check keeps an
        // empty list from matching.
        if ("LIST".equals(type)&&communityDetailBeans.size()!=0&&position ==communityDetailBeans.size()-1)
            holder.rl_tip_background.setVisibility(View.VISIBLE);

        // Set on every row, though the panel is visible only on the last one in "LIST" mode.
        holder.rl_tip_background.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (checkOnClickListener!=null)
                    checkOnClickListener.checkOnclick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // communityDetailBeans must be non-null, since its size is read without a guard.
        return communityDetailBeans.size();
    }


    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_community_list_img)
        ImageView iv_img;
        @BindView(R.id.tv_community_titlt)
        TextView tv_community_titlt;
        @BindView(R.id.tv_community_location)
        TextView tv_community_location;
        @BindView(R.id.tv_is_end)
        TextView tv_is_end;
        @BindView(R.id.tv_community_date)
        TextView tv_community_date;
        @BindView(R.id.tv_community_account)
        TextView tv_community_account;
        @BindView(R.id.rl_tip_background)
        RelativeLayout rl_tip_background;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemOnClickListenerOne {
        void itemOnClick(int position);
    }

    public void setItemOnClickListener(ItemOnClickListenerOne listener) {
        this.itemOnClickListener = listener;
    }


    public interface checkOnClickListener {
        void checkOnclick();
    }

    public void setCheckOnClickListener(checkOnClickListener listener) {
        this.checkOnClickListener = listener;
    }


}
