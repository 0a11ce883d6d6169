/*
 * Fills a grid of asset cells from EamAssetsBean items, using the layout_base_gv_item layout
 * handed to CommonAdapter. For each item, convert loads the bean's download URL into the base_iv
 * image with Glide and writes the asset name into base_tv.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.EamAssetsBean;

public class HouseDisposeItemAdapter extends CommonAdapter<EamAssetsBean> {

    private Context context;

    public HouseDisposeItemAdapter(Context context, List<EamAssetsBean> list){
        super(context, R.layout.layout_base_gv_item, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, EamAssetsBean bean, int position) {
        ImageView assetIv = holder.getView(R.id.base_iv);
        TextView assetNameTv = holder.getView(R.id.base_tv);
        // Glide clears any earlier request on a reused ImageView before starting this load.
        Glide.with(context)
                .load(bean.getDownloadUrl())
                .into(assetIv);
        assetNameTv.setText(bean.getAssetName());
    }
}
