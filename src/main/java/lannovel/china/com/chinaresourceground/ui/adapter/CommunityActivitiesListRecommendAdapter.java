/*
 * Feeds a RecyclerView with one row per CommunityActivityDetailBean, showing its title, location,
 * date text and first picture, plus an end marker when the status is END. onCreateViewHolder
 * inflates the row, and its viewHolder binds the views through ButterKnife. onBindViewHolder then
 * fills those views from the list entry at the given position. Row taps go to the optional
 * listener set with setItemOnClickListener, which receives the row position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;

public class CommunityActivitiesListRecommendAdapter extends RecyclerView.Adapter {
    private ItemOnClickListenerOne itemOnClickListener;
    private Context context;
    private List<CommunityActivityDetailBean> communityDetailBeans;

    public CommunityActivitiesListRecommendAdapter(Context context, List<CommunityActivityDetailBean> communityDetailBeans) {
        this.context = context;
        this.communityDetailBeans = communityDetailBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // still takes its layout params from parent.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_recommend_activity_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHolder viewHolder1 = (viewHolder) holder;
        // Rows are recycled, so the end marker is hidden first and shown again below only for
        // ended activities; without this reset a reused row could keep a stale marker.
        viewHolder1.tv_is_end.setVisibility(View.GONE);

        viewHolder1.tv_activity_title.setText(communityDetailBeans.get(position).getTitle());
        viewHolder1.tv_activity_location.setText(communityDetailBeans.get(position).getActivityLocation());
        viewHolder1.tv_activity_date.setText(communityDetailBeans.get(position).getAppDateDescription());

        // Glide shows community_banner while the picture loads and when it fails to load.
        Glide.with(context)
                .load(communityDetailBeans.get(position).getFirstPicUrl())
                .error(R.mipmap.community_banner)
                .placeholder(R.mipmap.community_banner)
                .into(viewHolder1.iv_activity_img);

        if ("END".equals(communityDetailBeans.get(position).getStatus())) {
            viewHolder1.tv_is_end.setVisibility(View.VISIBLE);
        }
        // The listener is looked up at click time, so one set after binding still receives taps;
        // the value reported is the position this row was bound with.
        viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.itemOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return communityDetailBeans == null ? 0 : communityDetailBeans.size();
    }

    public void setItemOnClickListener(ItemOnClickListenerOne itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_activity_img)
        ImageView iv_activity_img;

        @BindView(R.id.tv_activity_title)
        TextView tv_activity_title;

        @BindView(R.id.tv_activity_location)
        TextView tv_activity_location;

        @BindView(R.id.tv_is_end)
        TextView tv_is_end;

        @BindView(R.id.tv_activity_date)
        TextView tv_activity_date;

        @BindView(R.id.tv_activity_account)
        TextView tv_community_account;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps; the adapter passes the position the tapped row was bound with.
     */
    public interface ItemOnClickListenerOne {
        void itemOnClick(int position);
    }
}
