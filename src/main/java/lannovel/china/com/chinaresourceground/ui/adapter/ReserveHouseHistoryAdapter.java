/*
 * Lists reservation records, one ReserveBean per row. Each row shows a picture loaded by Glide, a
 * name built from the store unit, building and house number, the status text, a keep-date range
 * and an order amount. A row click is passed to the item-click listener inherited from
 * BaseRecyclerAdapter, with the row's current adapter position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ReserveHouseHistoryAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<ReserveBean> mList;

    public ReserveHouseHistoryAdapter(Context context, List<ReserveBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_reserve_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ReserveBean bean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Glide loads the URL into picIv on each bind, so a recycled row's picture is replaced by
        // this bean's picture.
        Glide.with(mContext).load(bean.getDownloadUrl()).into(viewHolder.picIv);
        // The three parts are joined with no separator, and each part first goes through
        // ValueUtils.nullToEmpty.
        viewHolder.nameTv.setText(String.format("%s%s%s", ValueUtils.nullToEmpty(bean.getStoreUnitName()), ValueUtils.nullToEmpty(bean.getBuildingName()), ValueUtils.nullToEmpty(bean.getHouseNumber())));
        viewHolder.statusTv.setText(bean.getStatusMeaning());

        // Keeps the first ten characters and turns each hyphen into a dot, so a value shaped like
        // yyyy-MM-dd hh:mm becomes yyyy.MM.dd. Any non-empty value must therefore be at least ten
        // characters long.
        String dateFrom = !TextUtils.isEmpty(bean.getKeepDateFrom()) ? bean.getKeepDateFrom().substring(0, 10).replace("-", ".") : "";
        String dateTo = !TextUtils.isEmpty(bean.getKeepDateTo()) ? bean.getKeepDateTo().substring(0, 10).replace("-", ".") : "";
        // The date line is hidden only when both ends are empty. If one end is empty, the text
        // still shows the dash, with one side blank.
        if (TextUtils.isEmpty(dateFrom) && TextUtils.isEmpty(dateTo)) {
            viewHolder.dateTv.setVisibility(View.GONE);
        } else {
            viewHolder.dateTv.setVisibility(View.VISIBLE);
            viewHolder.dateTv.setText(String.format("%s-%s", dateFrom, dateTo));
        }

        // The amount goes through ValueUtils.trimDecimal and is shown after a yuan sign.
        viewHolder.priceTv.setText(String.format("¥%s", ValueUtils.trimDecimal(bean.getOrderAmount())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the listener gets the row's current
                // place even if rows moved after binding. mOnItemClickLitener must be set before
                // the first click.
                mOnItemClickLitener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the list passed in. It must be non-null.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
