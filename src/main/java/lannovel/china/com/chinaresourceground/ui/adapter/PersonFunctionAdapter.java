/*
 * Shows personal-menu entries built from ViewBean items, each with a title, a drawable icon and a
 * red-dot flag. Icons are loaded through Glide from their resource ids. A tap records an analytics
 * event for two titles and then forwards the position to the base class's item-click callback. The
 * red dot appears only for the message-centre entry when its flag is set. ViewBean equality
 * depends on the title alone.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class PersonFunctionAdapter extends BaseRecyclerAdapter {
    /**
     * The caller's list is held directly; it must be non-null, since getItemCount reads its size.
     */
    private List<ViewBean> viewList;
    private Context mContext;

    public PersonFunctionAdapter(Context context, List<ViewBean> list) {
        mContext = context;
        viewList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_function_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        final ViewBean viewBean = viewList.get(position);
        // The row is made visible on every bind, so a recycled row shows whatever visibility it
        // had before.
        holder.itemView.setVisibility(View.VISIBLE);
        viewHolder.titleTv.setText(viewBean.title);
        // The resource id is boxed to Integer so that Glide loads it as a drawable resource rather
        // than another kind of model.
        Glide.with(mContext).load(Integer.valueOf(viewBean.icon)).into(viewHolder.picIv);

        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The check reads the displayed title at click time; only the coupon and invoice
                // titles record a click event, and this happens before the click is forwarded.
                if("优惠券".equals(viewHolder.titleTv.getText())) {
                    ShareUtils.trackClickEvent(ContextUtil.getContext(), "Discount_Coupon");
                }
                if("开票申请".equals(viewHolder.titleTv.getText())) {
                    ShareUtils.trackClickEvent(ContextUtil.getContext(), "Invoice");
                }
                mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });

        // The dot needs both the showPoint flag and the message-centre title; any other entry,
        // even one that is flagged, hides it, so a recycled row never keeps a stale dot.
        if (viewBean.showPoint && "消息中心".equals(viewBean.title)) {
            viewHolder.redPointImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redPointImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return viewList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.red_point_iv)
        ImageView redPointImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Describes one menu entry; icon must be a drawable resource id, as the annotation requires
     * and the Glide load expects.
     */
    public static class ViewBean {

        public String title;

        @DrawableRes
        public int icon;

        public boolean showPoint;

        /**
         * Entries built with this constructor never show the red dot.
         */
        public ViewBean(String title, int icon) {
            this.title = title;
            this.icon = icon;
            this.showPoint = false;
        }

        public ViewBean(String title, int icon, boolean showPoint) {
            this.title = title;
            this.icon = icon;
            this.showPoint = showPoint;
        }

        /**
         * Only the title is compared, so two entries with the same title but different icons or
         * flags count as equal in lookups such as contains or indexOf.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ViewBean) {
                return ((ViewBean)obj).title.equals(title);
            }
            return false;
        }
    }
}
