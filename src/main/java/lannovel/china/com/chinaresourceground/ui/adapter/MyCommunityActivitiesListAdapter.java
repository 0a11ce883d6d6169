/*
 * Lists community activity rows in a RecyclerView, binding each row from its position alone, with
 * no backing data list. Each bind hides the end label, shows it again for certain positions, and
 * loads the row image with the community banner as its placeholder and error image. It also
 * attaches a click listener that passes the position to the callback set through
 * setItemOnceOnClick.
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

import lannovel.china.com.chinaresourceground.R;

public class MyCommunityActivitiesListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ItemOnceOnClick itemOnceOnClick;

    public void setItemOnceOnClick(ItemOnceOnClick itemOnceOnClick) {
        this.itemOnceOnClick = itemOnceOnClick;
    }

    public MyCommunityActivitiesListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_community_activity_list_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder viewHolder = (viewHolder) holder;
        // Rows are recycled, so the label is reset to hidden first. Otherwise a label shown for
        // one position would stay visible when the view is reused for another.
        viewHolder.tv_is_end.setVisibility(View.GONE);

        Glide.with(context).load("").error(R.mipmap.community_banner).placeholder(R.mipmap.community_banner).into(viewHolder.iv_img);
        if(position == 2 || position == 4 || position == 8){
            viewHolder.tv_is_end.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind and captures the position being bound. It does
        // nothing while no callback is registered.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemOnceOnClick != null){
                    itemOnceOnClick.onceOnClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return 10;
    }


    public interface ItemOnceOnClick{
        void onceOnClick(int position);
    }

    /**
     * ButterKnife fills the fields in the constructor, so every field is set as soon as the holder
     * exists.
     */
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
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
