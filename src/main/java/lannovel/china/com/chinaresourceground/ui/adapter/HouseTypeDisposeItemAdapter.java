/*
 * Lists asset classes in a grid cell layout: the inherited adapter inflates layout_base_gv_item
 * for each item, and convert() writes the class name into its single text view.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.AssetClassesBean;

public class HouseTypeDisposeItemAdapter extends CommonAdapter<AssetClassesBean> {
    private Context context;

    public HouseTypeDisposeItemAdapter(Context context, List<AssetClassesBean> list) {
        // 调用super()构造函数
        super(context, R.layout.layout_base_gv_item, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, AssetClassesBean item, int position) {
        // base_tv must exist in layout_base_gv_item, since the cast and setText depend on it.
        TextView tv = (TextView) holder.getView(R.id.base_tv);
        tv.setText(item.getAssetClassName());
    }
}
