/*
 * Shows every life-service entry in the current list as a row with its icon, loaded through Glide,
 * and its name. There is no size cap and no special tile. A row tap passes its position to an
 * optional listener, and setmList replaces the data and triggers a full redraw.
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
 *
 */

public class LifeServicesSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LifeServiseBean> mList = new ArrayList<>();
    private OnClickOnceListener onClickOnceListener;


    public interface OnClickOnceListener {

        void onClick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lifeservices_search_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder reHolder = (viewHolder) holder;
        Glide.with(context).load(mList.get(position).getIconImageUrl()).into(reHolder.life_pic_iv);
        reHolder.life_title_tv.setText(mList.get(position).getSmallProgramName());

        // The position is fixed when the row is bound; it stays correct because list changes go
        // through setmList, which rebinds every row.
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
        // Starts at zero because mList is an empty list until setmList is called.
        return mList.size();
    }

    public LifeServicesSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself, not a copy; passing null would make getItemCount fail.
     */
    public void setmList(List<LifeServiseBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.life_pic_iv)
        ImageView life_pic_iv;
        @BindView(R.id.life_title_tv)
        TextView life_title_tv;
        @BindView(R.id.iv_right)
        ImageView iv_right;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickOnceListener(OnClickOnceListener onClickOnceListener) {
        this.onClickOnceListener = onClickOnceListener;
    }
}
