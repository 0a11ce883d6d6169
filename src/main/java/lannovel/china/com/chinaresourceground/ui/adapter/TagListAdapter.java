/*
 * Shows string tags as toggleable rows in a RecyclerView and tracks which ones are selected.
 * Selection is kept in mListBoolean, one flag per tag at the same index. Tapping a row flips its
 * flag and the text view's selected state. A second flag list holds a saved copy: setRollbackList
 * takes a snapshot of the current flags and setShowInitList restores it, so callers can undo
 * changes. resetAll clears every flag.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class TagListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * Both flag lists are filled with false once, using the list size at construction. They stay
     * index-aligned with mList only while that list keeps its size.
     */
    private List<Boolean> mListBoolean = new ArrayList<>();
    private List<Boolean> mRollBackListBoolean = new ArrayList<>();

    public TagListAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mList = list;
        for (int i = 0; i < list.size(); i++) {
            mListBoolean.add(i, false);
            mRollBackListBoolean.add(i, false);
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later taps and can change the
     * selection directly.
     */
    public List<Boolean> getmListBoolean(){
       return mListBoolean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_tag_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textTv.setText(mList.get(position));
        viewHolder.textTv.setSelected(mListBoolean.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Flips the flag at the row's current position. For example, a row at position 2
                // holding false becomes true, and its text view is marked selected without
                // redrawing the list.
                boolean select = !mListBoolean.get(holder.getAdapterPosition());
                mListBoolean.set(holder.getAdapterPosition(), select);
                viewHolder.textTv.setSelected(select);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_tv)
        TextView textTv;

        View mView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }

    public void resetAll() {
        for (int i = 0; i < mList.size(); i++) {
            mListBoolean.set(i, false);
        }
        notifyDataSetChanged();

    }

    public void setRollbackList(){
        mRollBackListBoolean.clear();
        mRollBackListBoolean.addAll(mListBoolean);
    }

    public void setShowInitList(){
        mListBoolean.clear();
        mListBoolean.addAll(mRollBackListBoolean);
        notifyDataSetChanged();
    }

}
