/*
 * Draws a vertical bar chart in a RecyclerView, one ChartBean per row. Each main bar's height is
 * its value as a share of max, scaled to the parent's height minus a fixed margin, and the bar is
 * split into valley, flat and peak segments by their counts. The parent height is captured in
 * onCreateViewHolder and max comes from setMax, so both must be set before rows bind. A tap on a
 * bar plays a short widen-and-restore animation and reports the row position to the registered
 * OnChartClickListener.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

/**
 * 自定义图表控件
 */
public class ChartRecyclerAdapter extends RecyclerView.Adapter<ChartRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<ChartBean> list;
    /**
     * Filled from the parent's layout params each time a holder is created, and used by every
     * later bind.
     */
    private int height;//本身高度
    /**
     * Must be set above zero through setMax before rows bind, since each bar divides its value by
     * it.
     */
    private int  max = 0;//数值范围，确定百分比
    private OnChartClickListener onChartClickListener;

    public ChartRecyclerAdapter(Context context, List<ChartBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChartClickListener(OnChartClickListener onChartClickListener) {
        this.onChartClickListener = onChartClickListener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item_chart, parent, false);
        // Reads the height declared in the parent's layout params, not its measured height.
        height = parent.getLayoutParams().height;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final ChartBean bean = list.get(i);
        viewHolder.tvLabel.setText(bean.getLabel());
        // Appending "" turns the double into text, so a value of 12 shows as "12.0".
        viewHolder.tvTag.setText(bean.getValue()+"");
        // Rows are recycled, so the caption is cleared explicitly when the flag is false.
        if (bean.isContractSignDate()){
            viewHolder.sign_up.setText("合同签订日");
        } else {
            viewHolder.sign_up.setText("");
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.vMain.getLayoutParams();
        // Worked example: with height 600, dp2px(100) returning 200 and max 60, a value of 30
        // gives 30/60 × 400 = 200 px.
        layoutParams.height = (int) ((bean.getValue()/(float)max) * (height - DensityUtil.dp2px(100)));
        viewHolder.vMain.setLayoutParams(layoutParams);

        //谷峰平,是根据百分比来算得高度,总和就是layoutParams.height
        double total = bean.getPealCount() + bean.getFlatCount() + bean.getValleyCount();
        // Saved because layoutParams is reused below for each segment's own params.
        int mainBarHeight = layoutParams.height;
        // Each segment gets its count's share of the three counts. For example, valley 1, flat 1
        // and peak 2 on a 200 px bar give 50, 50 and 100 px. A count of 0 hides that segment.
        if (bean.getValleyCount() > 0){
            // With all three counts at 0 no branch runs, so a zero total is never used as a
            // divisor.
            double valleyPro = bean.getValleyCount() / (float)total;
            layoutParams = viewHolder.vValley.getLayoutParams();
            layoutParams.height = (int)(mainBarHeight * valleyPro);
            viewHolder.vValley.setLayoutParams(layoutParams);
            viewHolder.vValley.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vValley.setVisibility(View.GONE);
        }
        if (bean.getFlatCount() > 0){
            double flatPro = bean.getFlatCount() / (float)total;
            layoutParams = viewHolder.vFlat.getLayoutParams();
            layoutParams.height = (int) (mainBarHeight * flatPro);
            viewHolder.vFlat.setLayoutParams(layoutParams);
            viewHolder.vFlat.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vFlat.setVisibility(View.GONE);
        }
        if (bean.getPealCount() > 0){
            double peakPro = bean.getPealCount() / (float)total;
            layoutParams = viewHolder.vPeak.getLayoutParams();
            layoutParams.height = (int) (mainBarHeight * peakPro);
            viewHolder.vPeak.setLayoutParams(layoutParams);
            viewHolder.vPeak.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vPeak.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        viewHolder.vMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Widens the bar to 1.5 times its width over 100 ms; the end callback then shrinks
                // it back over another 100 ms.
                v.animate().scaleX(1.5f).setDuration(100).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animator keeps its listener, so it is dropped before scaling back;
                        // otherwise each end would start the scale-back again, without end.
                        v.animate().setListener(null).scaleX(1f).setDuration(100).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
                // Fires right away, not after the animation. getAdapterPosition gives the row's
                // current position, which can be RecyclerView.NO_POSITION while adapter updates
                // are pending.
                if(onChartClickListener != null) onChartClickListener.onClicked(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null; its size sets the number of bars.
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so every bound id must exist in
     * layout_item_chart.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vMain)
        LinearLayout vMain;
        @BindView(R.id.vValley)
        View vValley;
        @BindView(R.id.vFlat)
        View vFlat;
        @BindView(R.id.vPeak)
        View vPeak;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.sign_up)
        TextView sign_up;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for bar taps; it receives the adapter position of the tapped row.
     */
    public interface OnChartClickListener{
        void onClicked(int pos);
    }

    /**
     * Data for one bar. value sets the bar height against max, label and the flag set the texts,
     * and the three counts set the segment split. The counts are doubles but also have int setter
     * overloads.
     */
    public static class ChartBean{
        private double value= 0;
        private String label;
        double valleyCount = 0;
        double flatCount = 0;
        double pealCount = 0;
        private boolean contractSignDate;
        /**
         * Leaves all three counts at 0, so bars built this way show no segments.
         */
        public ChartBean(int value, String label, boolean contractSignDate) {
            this.value = value;
            this.label = label;
            this.contractSignDate = contractSignDate;
        }
        public ChartBean(double value, String label, boolean contractSignDate,
                         double valleyCount, double flatCount, double pealCount) {
            this.value = value;
            this.label = label;
            this.contractSignDate = contractSignDate;
            this.valleyCount = valleyCount;
            this.flatCount = flatCount;
            this.pealCount = pealCount;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getValleyCount() {
            return valleyCount;
        }

        public void setValleyCount(double valleyCount) {
            this.valleyCount = valleyCount;
        }

        public double getFlatCount() {
            return flatCount;
        }

        public void setFlatCount(double flatCount) {
            this.flatCount = flatCount;
        }

        public double getPealCount() {
            return pealCount;
        }

        public void setPealCount(double pealCount) {
            this.pealCount = pealCount;
        }

        public boolean isContractSignDate() {
            return contractSignDate;
        }

        public void setContractSignDate(boolean contractSignDate) {
            this.contractSignDate = contractSignDate;
        }

        public String getLabel() {
            return label;
        }

        /**
         * The int overloads widen to double and store the same fields as the double setters.
         */
        public void setValleyCount(int valleyCount) {
            this.valleyCount = valleyCount;
        }

        public void setFlatCount(int flatCount) {
            this.flatCount = flatCount;
        }

        public void setPealCount(int pealCount) {
            this.pealCount = pealCount;
        }
    }
}
