/*
 * Fills each grid cell of a store service tag list with a local icon for the tag id and the tag's
 * name. Tags without a local icon show an empty image.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.TagBean;
import lannovel.china.com.chinaresourceground.constants2.ResourceConfig;

/**
 * 门店列表 二级带图片展产品示适适配
 */
public class StoreHighServiceItemAdapter extends CommonAdapter<TagBean> {

    private Context context;

    public StoreHighServiceItemAdapter(Context context, List<TagBean> data) {
        super(context, R.layout.layout_base_gv_item, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, TagBean tagInfo, int position) {
        ImageView iconIv = holder.getView(R.id.base_iv);
        TextView title = holder.getView(R.id.base_tv);
        // An iconResId of 0 means the tag id has no local icon.
        int iconResId = ResourceConfig.IconMapping.getIconResource(tagInfo.getTagId());
        //无适配图片
        if (iconResId == 0) {
            // Clearing the image matters because cells are reused, and otherwise a previous tag's
            // icon would stay.
            iconIv.setImageBitmap(null);
        } else {
            // If the local resource fails to load, a transparent drawable is shown instead.
            Glide.with(context).load(iconResId)
                    .error(new ColorDrawable(Color.TRANSPARENT))
                    .into(iconIv);
        }
        title.setText(tagInfo.getTagName());
    }


}
