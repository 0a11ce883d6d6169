/*
 * A RecyclerView adapter that shows one TextView per second label, with the label's meaning as its
 * text. In edit mode a tap toggles a label between selected (orange) and cleared (gray). The
 * tapped position is recorded in a set so rebinding restores the look, and an optional listener
 * hears of the change through checkOnclick or cancelOnclick. Outside edit mode every label is
 * drawn selected and orange, and no click listener is set. The list passed to the constructor is
 * held by reference, and a null list shows zero items.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.evaluate.SecondLabelBean;

/**
 * Shows the second labels of an evaluation tag.
 */

public class EvaluateTagScecondLabelAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Replaced by the constructor's argument, which may be null; getItemCount guards against that,
     * but binding assumes a list is present.
     */
    private List<SecondLabelBean.SecondLabel> mList = new ArrayList<>();
    /**
     * Fixed at construction; it decides which branch of onBindViewHolder runs for every row.
     */
    private boolean edit;
    /**
     * Optional; when null, a tap only changes the label's look and the selection set.
     */
    private OnclickItemListener onclickItemListener;
    /**
     * Positions selected in edit mode, so recycled views are drawn with the right state.
     */
    private Set<Integer> mSelectedPositions = new HashSet<>();

    public EvaluateTagScecondLabelAdapter(Context mContext,
                                          List<SecondLabelBean.SecondLabel> list,
                                          boolean edit) {
        this.mContext = mContext;
        this.mList = list;
        this.edit = edit;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_evaluate_second_tag, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHolder viewHolder = (viewHolder) holder;
        // Selection is kept per position and mirrored in the TextView's selected state. The colour
        // follows it: gray when cleared, orange when selected.
        if (edit) {
            viewHolder.tv_second_label.setText(mList.get(position).getMeaning());
            // The set, not the recycled view, is the source of truth on bind, so a view reused
            // from a selected row is reset to match its new position.
            boolean selected = mSelectedPositions.contains(position);
            viewHolder.tv_second_label.setSelected(selected);
            viewHolder.tv_second_label.setTextColor(mContext.getResources().getColor(selected ? R.color.text_orange : R.color.text_gray2));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle direction is read from the view's selected state, which the bind
                    // above has just made equal to the set's entry for this position.
                    if (viewHolder.tv_second_label.isSelected()) {
                        viewHolder.tv_second_label.setSelected(false);
                        // The int is boxed to an Integer here, so this removes that value from the
                        // set; a missing value is simply ignored.
                        mSelectedPositions.remove(position);
                        viewHolder.tv_second_label.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
                        if (onclickItemListener != null) {
                            onclickItemListener.cancelOnclick(mList.get(position));
                        }
                    } else {
                        viewHolder.tv_second_label.setSelected(true);
                        mSelectedPositions.add(position);
                        viewHolder.tv_second_label.setTextColor(mContext.getResources().getColor(R.color.text_orange));
                        if (onclickItemListener != null) {
                            onclickItemListener.checkOnclick(mList.get(position));
                        }
                    }
                }
            });
        } else {
            // Read-only display: every label counts as chosen, so it is shown selected and orange
            // whatever the selection set holds.
            viewHolder.tv_second_label.setText(mList.get(position).getMeaning());
            viewHolder.tv_second_label.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            viewHolder.tv_second_label.setSelected(true);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null draws nothing.
        return mList == null ? 0 : mList.size();
    }


    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    /**
     * The ButterKnife bind in the constructor fills tv_second_label through the generated binding
     * class for this holder.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_second_label)
        TextView tv_second_label;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both methods run after the view and the selection set have changed, and each receives the
     * label at the tapped position.
     */
    public interface OnclickItemListener {
        /**
         * 用户再次点击具体扩展标签，取消选择标签
         *
         * @param secondLabel
         */
        void cancelOnclick(SecondLabelBean.SecondLabel secondLabel);

        /**
         * 用户点击的击具体扩展标签，选中标签
         *
         * @param secondLabel
         */
        void checkOnclick(SecondLabelBean.SecondLabel secondLabel);
    }
}
