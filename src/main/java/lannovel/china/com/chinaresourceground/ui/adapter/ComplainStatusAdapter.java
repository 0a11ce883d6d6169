/*
 * Shows complaint progress stages as RecyclerView rows, each with a title, a point marker and a
 * nested list of dated process messages. onBindViewHolder marks the first row as current with gold
 * text and a selected marker, and resets the other rows to the holder's saved default colors. It
 * then rebuilds the row's message list from the bean, inflating one child view per entry. The
 * stage list is held by reference and indexed by position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainProcessBean;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainQueryDetailBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;

public class ComplainStatusAdapter extends BaseRecyclerAdapter {

    private List<ComplainProcessBean> mList;
    private Context mContext;

    /**
     * Created once from the context's system service and reused for every process entry view.
     */
    private LayoutInflater inflater;

    public ComplainStatusAdapter(Context mContext,List<ComplainProcessBean> mList) {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.complain_status_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);
        ComplainProcessBean bean = mList.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;

        // Both branches set color and selection, so a recycled holder that last showed row 0 loses
        // its highlight when bound to another row.
        if (position == 0){
            holder.title_tv.setTextColor(ColorUtils.getColor(R.color.text_gold));
            holder.pointIV.setSelected(true);
        } else {
            holder.title_tv.setTextColor(holder.defaultTitleColors);
            holder.pointIV.setSelected(false);
        }
        holder.title_tv.setText(bean.getTitle());
        // Clearing first stops a recycled holder from keeping the entries of its previous stage
        // ahead of the new ones.
        holder.processListLl.removeAllViews();
        // Adds one view per process entry to processListLl, in list order. A null process list throws
        // NullPointerException when the loop starts.
        for (ComplainQueryDetailBean.HlComplainProcessBean processBean : bean.getHlComplainProcess()){
            // Inflated with a null root, so the entry's own root layout params are dropped and
            // addView gives it default LinearLayout params.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.complain_status_adapter_process_item, null);
            TextView dateTv = view.findViewById(R.id.date_tv);
            TextView messageTv = view.findViewById(R.id.message);
            dateTv.setText(processBean.getCreationDate());
            messageTv.setText(processBean.getSolveMessage());
            holder.processListLl.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.process_title_tv)
        TextView title_tv;
        @BindView(R.id.point1_iv)
        ImageView pointIV;
        @BindView(R.id.list_ll)
        LinearLayout processListLl;
        ColorStateList defaultTitleColors;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding and before any onBindViewHolder recolors the title, so it
            // holds the layout's own colors for rows after the first.
            defaultTitleColors = title_tv.getTextColors();
        }
    }
}
