/*
 * Shows a fixed two-row specification table in specifications_item rows, with no data source. Row
 * 0 pairs "规格：" with the dimension-order text, and row 1 pairs "参数：" with a fixed measurement
 * string. Only the context is taken in, and it is used to inflate rows.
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

import lannovel.china.com.chinaresourceground.R;

public class SpecificationApplianceAdapter extends RecyclerView.Adapter<SpecificationApplianceAdapter.ViewHolder> {


    private Context context;


    public SpecificationApplianceAdapter(Context context) {

        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.specifications_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any position other than 0 takes the else branch. With the count fixed at 2 below, that
        // is only position 1.
        if (position == 0){
            holder.tv_specification_name.setText("规格：");
            holder.tv_specification.setText("长*宽*高");
        }else {
            holder.tv_specification_name.setText("参数：");
            holder.tv_specification.setText("1550*2050*900(长*宽*高 mm）");
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed. Adding a row means changing this number and the branch above
        // together.
        return 2;
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_specification_name)
        TextView tv_specification_name;

        @BindView(R.id.tv_specification)
        TextView tv_specification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
