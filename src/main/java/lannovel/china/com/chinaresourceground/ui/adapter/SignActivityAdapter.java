/*
 * Shows one row per sign-up activity, each with the activity name and a vertical nested list of
 * its detail lines. onBindViewHolder turns every map in the bean's activityDetail into a
 * BillLineAdapter.BillLineViewBean, reading the keys activitiesName and activitiesPrice, and hands
 * the list to a fresh BillLineAdapter. The item count follows the list given to the constructor,
 * which the adapter keeps by reference, so changes to that list show after a notify call.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class SignActivityAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<SignActivityBean> mList;

    public SignActivityAdapter(Context context, List<SignActivityBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UIUtil.inflate(mContext, R.layout.layout_sign_activity, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder mHolder = (ViewHolder) holder;
        // The position must be within mList; get throws IndexOutOfBoundsException otherwise.
        SignActivityBean bean = mList.get(position);

        mHolder.tvActivityName.setText(bean.activityName);
        List<BillLineAdapter.BillLineViewBean> beanList = new ArrayList<>();
        // An empty activityDetail gives an empty nested list, while a null one throws
        // NullPointerException here. Map.get returns null for a missing key, and that null is
        // passed on as the name or price.
        for (Map<String, String> item : bean.activityDetail) {
            String price = item.get("activitiesPrice");
            String name = item.get("activitiesName");
            beanList.add(new BillLineAdapter.BillLineViewBean(name, price));
        }
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous activity's lines. The cost is two allocations per bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mHolder.rvActivityDetail.setLayoutManager(layoutManager);
        mHolder.rvActivityDetail.setAdapter(new BillLineAdapter(mContext, beanList));

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;
        @BindView(R.id.rvActivityDetail)
        RecyclerView rvActivityDetail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One row's data: the header name and a list of string maps, each map describing one detail
     * line by the two keys read above.
     */
    public static class SignActivityBean {

        /**
         * 活动名称
         */
        String activityName;
        /**
         * 活动详情
         */
        List<Map<String, String>> activityDetail;

        public SignActivityBean(String activityName, List<Map<String, String>> activityDetail) {
            this.activityName = activityName;
            this.activityDetail = activityDetail;
        }

        @Override
        public String toString() {
            return "SignActivityBean{" +
                    "activityName='" + activityName + '\'' +
                    ", activityDetail=" + activityDetail +
                    '}';
        }
    }
}
