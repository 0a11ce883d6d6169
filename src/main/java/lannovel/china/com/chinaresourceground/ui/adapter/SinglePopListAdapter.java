/*
 * Single-choice text list for pop-up filters, built on BaseRecyclerAdapter, whose
 * mOnItemClickLitener receives taps. selectPosition marks the highlighted row. setSelectPosition
 * sets it from outside without redrawing; a tap sets it, rebinds every row, then reports the row.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

/**
 * Single-choice text list of the filter pop-ups. The chosen row is highlighted; a tap chooses its
 * row and reports it.
 */
public class SinglePopListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * -1 when no row is chosen.
     */
    private int selectPosition = -1;

    public SinglePopListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * No notify here, so the highlight changes only when rows are next bound; call this before the
     * list is shown or notify afterwards.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_single_pop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textTv.setText(mList.get(position));
        // Selected state and text colour are set on every bind because recycled rows keep the
        // previous row's state: the chosen row is orange, all others black.
        boolean selected = position == selectPosition;
        viewHolder.textTv.setSelected(selected);
        viewHolder.textTv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.text_orange : R.color.text_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time; NO_POSITION during removal makes the tap do
                // nothing.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPosition = clicked;
                // The whole list is rebound so the previously chosen row loses its highlight too;
                // choosing row 3 after row 1 redraws both.
                notifyDataSetChanged();
                // The listener is optional; without one a tap only moves the highlight.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textTv;

        ViewHolder(View view) {
            super(view);
            textTv = view.findViewById(R.id.text_tv);
        }
    }
}
