/*
 * Lists cities in a RecyclerView with one name per row. Row 0 shows a location icon, and the row
 * whose name matches the city cached in AppDataCache shows a selected mark. Row taps go to the
 * onItemClickListener given through setListener, which must be set before any row is tapped.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.location.CityBean;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<CityBean> mData;
    private onItemClickListener listener;

    public CityAdapter(Context context, List<CityBean> mData) {
        super();
        this.mContext = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(context);

    }

    public List<CityBean> getData() {
        return mData;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so a notify call must follow for rows
     * to refresh. It returns this so calls can be chained.
     */
    public CityAdapter setData(List<CityBean> mData) {
        this.mData = mData;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.layout_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CityBean cityBean = mData.get(position);
        holder.city_name_tv.setText(cityBean.getCityName());

        holder.city_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses getAdapterPosition at tap time, so the reported index follows later inserts
                // or moves.
                listener.itemClick(holder.getAdapterPosition());
            }
        });

        // The icon is set in both branches because holders are recycled and may keep the previous
        // row's visibility.
        if (position == 0){
            holder.location_iv.setVisibility(View.VISIBLE);
        } else {
            holder.location_iv.setVisibility(View.GONE);
        }

        // The selected mark shows when the name equals AppDataCache's getSelectedCityName() value, except
        // on row 0.
        if (cityBean.getCityName() != null && cityBean.getCityName().equals(AppDataCache.getInstance().getSelectedCityName())
                && position != 0) {
            holder.selected_iv.setVisibility(View.VISIBLE);
        } else
            holder.selected_iv.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Views are looked up by id once per holder, and each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView city_name_tv;
        ImageView location_iv;
        RelativeLayout city_rl;
        ImageView selected_iv;
        public ViewHolder(View v) {
            super(v);
            city_name_tv = v.findViewById(R.id.city_name_tv);
            location_iv = v.findViewById(R.id.location_iv);
            city_rl = v.findViewById(R.id.city_rl);
            selected_iv = v.findViewById(R.id.selected_iv);
        }
    }

    public interface onItemClickListener{
        void itemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
