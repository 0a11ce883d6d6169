/*
 * Lists life-service entries, showing each one's icon through Glide and its name. In full-list
 * mode every entry is shown. In the other mode at most eight cells appear, and the eighth cell
 * (position 7) is a fixed "more" tile. A row tap reports its position to an optional listener,
 * which must map position 7 to the "more" action in the short mode. setmList swaps the data and
 * redraws.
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

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseBean;

/**
 * 生活服务
 * **/

public class LifeServicesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LifeServiseBean> mList = new ArrayList<>();
    private OnClickOnceListener onClickOnceListener;

        public interface OnClickOnceListener {

            void onClick(int position);
        }

        /**
         * Chosen at construction. When true, getItemCount returns the whole list and position 7 is
         * an ordinary entry.
         */
        public boolean is_list;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_lifeservices_item, parent, false);
            return new viewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            viewHolder reHolder = (viewHolder) holder;
            // With is_list false and 12 entries, positions 0–6 show entries 0–6 and position 7
            // shows "more". With exactly 8 entries, entry 7 is hidden behind the "more" tile. With
            // fewer than 8 entries, position 7 never exists.
            if (is_list || position != 7) {
                Glide.with(context).load(mList.get(position).getIconImageUrl()).into(reHolder.lif_pic_iv);
                reHolder.lif_title_tv.setText(mList.get(position).getSmallProgramName());
            } else {
                Glide.with(context).load(R.mipmap.life_service_more).into(reHolder.lif_pic_iv);
                reHolder.lif_title_tv.setText("更多");
            }
            // The listener gets the bind-time position, including 7 for the "more" tile, so the
            // receiver cannot tell the tile from entry 7 except by mode.
            reHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickOnceListener != null) {
                        onClickOnceListener.onClick(position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Example: 20 entries give 20 rows in list mode and 8 in short mode; 5 entries give 5
            // rows in either mode.
            return is_list ? mList.size() : Math.min(mList.size(),8);
        }

        public LifeServicesAdapter(Context context, boolean is_list) {
            this.context = context;
            this.is_list = is_list;
        }

        public void setmList(List<LifeServiseBean> mList) {
            // Keeps the caller's list itself rather than a copy, so later changes to that list
            // need another notify call to show.
            this.mList = mList;
            notifyDataSetChanged();
        }

        public class viewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.lif_pic_iv)
            ImageView lif_pic_iv;
            @BindView(R.id.lif_title_tv)
           TextView lif_title_tv;

            public viewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void setOnClickOnceListener(OnClickOnceListener onClickOnceListener) {
            this.onClickOnceListener = onClickOnceListener;
        }
    }
