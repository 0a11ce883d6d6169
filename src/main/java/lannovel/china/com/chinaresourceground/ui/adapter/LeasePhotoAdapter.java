/*
 * Shows exactly two photo slots: the front side at position 0 and the back side at position 1.
 * Each slot shows either the image the shared map holds under "positive" or "reverse", with a
 * visible delete button, or a placeholder with no delete button, depending on the matching flag.
 * Taps go to an optional DealAction, which deletes, views or selects a picture. The caller owns
 * the map and the flags, and must refresh the adapter after changing them.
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

import java.util.Map;

import lannovel.china.com.chinaresourceground.R;

/**
 * 租赁-拍照上传
 * **/
public class LeasePhotoAdapter extends RecyclerView.Adapter<LeasePhotoAdapter.viewHolder> {
    private Context context;
    private DealAction dealAction;
    private Map<String, String> map;
    /**
     * The flags, not the map's contents, decide whether a slot counts as filled, so the caller
     * must keep them in step with the map.
     */
    private boolean positive = false;  //上传正面照片
    private boolean reverse = false;   //上传反面照片

    /**
     * Handles only positions 0 and 1, matching getItemCount; any other position would keep
     * whatever text and image the recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder,int position) {
        if(position == 0){
            if (positive){
                viewHolder.tv_photp_tip.setText("正面：");
                // Loads whatever the map holds under "positive" (a path or URL), so the key must
                // be filled before setPositive(true) takes effect.
                Glide.with(context).load(map.get("positive")).into(viewHolder.pic_iv);
                viewHolder.delete_iv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_photp_tip.setText("正面：");
                // In the empty state the delete button is set to GONE rather than left as it was,
                // because a recycled holder may still show it from a filled slot.
                Glide.with(context).load(R.mipmap.photograph).into(viewHolder.pic_iv);
                viewHolder.delete_iv.setVisibility(View.GONE);
            }
        }
        if(position == 1){
            if (reverse){
                viewHolder.tv_photp_tip.setText("反面：");
                Glide.with(context).load(map.get("reverse")).into(viewHolder.pic_iv);
                viewHolder.delete_iv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_photp_tip.setText("反面：");
                Glide.with(context).load(R.mipmap.photograph).into(viewHolder.pic_iv);
                viewHolder.delete_iv.setVisibility(View.GONE);
            }
        }

        // Delete reports the holder's current adapter position, while the picture tap below uses
        // the position captured at bind time; with two fixed items both give 0 or 1.
        viewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealAction != null){
                    dealAction.delete(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealAction != null){
                    // For example, tapping slot 1 while reverse is true calls lookPic(1), and with
                    // reverse false it calls select(1). The flags are read at click time, so a
                    // flag change takes effect even before a rebind.
                    if ((position == 0 && positive) || (position == 1 && reverse) ){
                        dealAction.lookPic(position);
                    }else {
                        dealAction.select(position);
                    }
                }
            }
        });
    }

    public LeasePhotoAdapter(Context context, Map<String, String> map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Only stores the flag. The row shows the new state after the caller calls
     * notifyItemChanged(0) or notifyDataSetChanged.
     */
    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_lease_photo_item,parent,false);
        return new viewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Fixed at two rows, front and back, whatever the map holds.
        return 2;
    }

    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_photp_tip)
        TextView tv_photp_tip;
        @BindView(R.id.pic_iv)
        ImageView pic_iv;
        @BindView(R.id.delete_iv)
        ImageView delete_iv;

        public viewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Callbacks receive a slot index: 0 for the front, 1 for the back.
     */
    public  interface DealAction{
        void delete(int pos);
        void select(int pos);
        void lookPic(int pos);
    }

    public void setDealAction(DealAction dealAction) {
        this.dealAction = dealAction;
    }
}
