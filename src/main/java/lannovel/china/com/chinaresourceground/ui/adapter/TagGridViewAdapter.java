/*
 * Fills a grid of tag labels from a list of TagBean, using the shared base grid item layout. For
 * each cell, convert hides the image and styles the text as an unselected tag with gray text. It
 * then sets the cell size to 70 by 23 dp converted through DensityUtil, centers the text and shows
 * the tag name.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.TagBean;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class TagGridViewAdapter extends CommonAdapter<TagBean> {

    private Context context;

    public TagGridViewAdapter(Context context, List<TagBean> datas) {
        super(context, R.layout.layout_base_gv_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, TagBean tagBean, int position) {
        ImageView ivImg = holder.getView(R.id.base_iv);
        TextView tvValue = holder.getView(R.id.base_tv);

        ivImg.setVisibility(View.GONE);
        tvValue.setBackgroundResource(R.drawable.tag_unselected_bg);
        tvValue.setTextColor(ColorUtils.getColor(R.color.text_gray2));
        tvValue.setWidth(DensityUtil.dipToPx(context ,70.0F));
        tvValue.setHeight(DensityUtil.dipToPx(context ,23.0F));
        tvValue.setGravity(Gravity.CENTER);
        tvValue.setText(tagBean.getTagName());
    }

}
