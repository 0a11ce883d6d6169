/*
 * Lists smart-device pricing tiers as rows with charge name, interval and unit price, all in the
 * unit set through setUnit() (tons by default). onBindViewHolder builds the interval text from the
 * tier's count and the unit. For the electricity unit "度" it also appends the time quantum and
 * relabels the row. The holder keeps the label's original layout text so other units can restore
 * it.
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

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.smartdevice.IntellectConfigDto;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class HydroProwerSmartAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<IntellectConfigDto> mList;
    private boolean isGray = false;
    /**
     * setUnit() does not refresh rows, so call it before the list is shown or notify the adapter
     * afterwards.
     */
    private String unit = "吨";

    public HydroProwerSmartAdapter(Context context, List<IntellectConfigDto> list) {
        mContext = context;
        mList = list;
    }

    public void setGray(boolean b) {
        isGray = b;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = UIUtil.inflate(mContext, R.layout.layout_hydro_porwe_smart_item, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        super.onBindViewHolder(h, position);
        ViewHolder holder = (ViewHolder) h;
        IntellectConfigDto dto = mList.get(position);
        // The interval count must not be null, since StringBuffer(String) throws on null. With
        // count "100" and the default unit this gives "100 吨".
        StringBuffer intervalCount = new StringBuffer(dto.getIntervalCount());
        intervalCount.append(' ');
        intervalCount.append(unit);
        // With "度", a count of "100" becomes "100 度", then two line breaks, then the tier's
        // quantum text, and the label changes to "用量&时间: ".
        if ("度".equals(unit)) {
            holder.intervalCountLabel.setText("用量&时间: ");
            String quantum = dto.getQuantum();
            intervalCount.append("\n\n");
            intervalCount.append(quantum);
        } else {
            // Holders are recycled, so the layout's own label text is put back here; otherwise a
            // row that was first bound with "度" would keep the changed label.
            holder.intervalCountLabel.setText(holder.defaultIntervalCountLabel);
        }

        holder.expenseTypeName.setText(dto.getExpenseTypeName());
        holder.intervalCount.setText(intervalCount);

        // The price uses the same unit, for example "0.6 元/度".
        holder.price.setText(String.format("%s 元/%s", dto.getPrice(), unit));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read with no
        // check.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expenseTypeName)
        TextView expenseTypeName;
        @BindView(R.id.tv_intervalCount)
        TextView intervalCount;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_intervalCount_label)
        TextView intervalCountLabel;
        CharSequence defaultIntervalCountLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once, while the label still holds the layout's text and before any bind
            // changes it.
            defaultIntervalCountLabel = intervalCountLabel.getText();
        }
    }
}
