/*
 * Lists the bill-level entries of one contract discount inside its parent row. Each element of the
 * bean's getBillDiscountVoList becomes one row, with the entry's creation date as the title and
 * its bill discount amount as the value. ContractDiscountsAdapter creates a new instance with the
 * discount's bean on each bind.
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
import lannovel.china.com.chinaresourceground.bean.contract.ContractDiscountsBean;

public class ContractDiscountsDetailAdapter extends RecyclerView.Adapter {
    private ContractDiscountsBean bean;
    private Context context;

    public ContractDiscountsDetailAdapter(Context context,ContractDiscountsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_contract_detail_discounts_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        ViewHolder holder=(ViewHolder)t;
        // Row i reads element i of the bean's list, which is fetched anew on each call.
        holder.tv_discount_title.setText(bean.getBillDiscountVoList().get(i).getCreationDate());
        holder.tv_discount_value.setText(bean.getBillDiscountVoList().get(i).getDiscountAmountBill());
    }

    @Override
    public int getItemCount() {
        // A null bill list throws here, before any row is bound; an empty one shows no rows.
        return bean.getBillDiscountVoList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_discount_title)
        TextView tv_discount_title;
        @BindView(R.id.tv_discount_value)
        TextView tv_discount_value;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
