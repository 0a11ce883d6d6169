/*
 * Lists community activities as cards, each with a rounded-corner picture, a title and a date
 * description, capped at six rows. Data arrives through setCommunityDetailBeans, which swaps the
 * list and redraws every row; until that setter runs the adapter reports zero rows.
 * onBindViewHolder loads the first picture address with Glide and falls back to a bundled banner
 * when the address is empty. It also attaches a click handler that passes the row position to the
 * listener set through setItemOnClickListenerOne, if one is set.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class CommunityListTwoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until the setter runs. The caller's list is kept by reference, so later edits to it
     * show only after a refresh.
     */
    private List<CommunityActivityDetailBean> communityDetailBeans;
    private ItemOnClickListenerOne itemOnClickListenerOne;

    public CommunityListTwoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound;
     * passing null makes the list show no rows.
     */
    public void setCommunityDetailBeans(List<CommunityActivityDetailBean> communityDetailBeans) {
        this.communityDetailBeans = communityDetailBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_community_two_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        ViewHolder viewHolder = (ViewHolder) t;
        // Copied into a final local so the click listener below can capture it; the listener
        // reports the position at bind time.
        final int position = i;
        // A null or empty address loads the bundled banner directly, with the same corner radius
        // 20 and margin 0, so the card is never left blank.
        if (TextUtils.isEmpty(communityDetailBeans.get(i).getFirstPicUrl())) {
            Glide.with(context).load(R.mipmap.community_banner)
                    .bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder.iv_picture);
        } else {
            // When there is an address, the banner serves as both placeholder and error image, and
            // the loaded picture fades in over 1000 ms.
            Glide.with(context).load(communityDetailBeans.get(i).getFirstPicUrl())
                    .bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade(1000)
                    .error(R.mipmap.community_banner)
                    .placeholder(R.mipmap.community_banner)
                    .into(viewHolder.iv_picture);
        }

        viewHolder.tv_activity_title.setText(communityDetailBeans.get(i).getTitle());
        viewHolder.tv_activity_time.setText(communityDetailBeans.get(i).getAppDateDescription());
        // Each bind sets a new listener on the recycled row, replacing the one left from its
        // previous position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener has been set.
                if (itemOnClickListenerOne != null) {
                    itemOnClickListenerOne.itemOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (communityDetailBeans == null) {
            return 0;
        }
        // Shows at most six rows: 10 activities give 6 rows, and 4 activities give 4.
        return communityDetailBeans.size() <= 6 ? communityDetailBeans.size() : 6;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView iv_picture;
        @BindView(R.id.tv_activity_title)
        TextView tv_activity_title;
        @BindView(R.id.tv_activity_time)
        TextView tv_activity_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's index in the list passed to setCommunityDetailBeans.
     */
    public interface ItemOnClickListenerOne {
        void itemOnClick(int position);
    }

    public void setItemOnClickListenerOne(ItemOnClickListenerOne itemOnClickListenerOne) {
        this.itemOnClickListenerOne = itemOnClickListenerOne;
    }
}
