/*
 * Fills month-choice cells from layout_sign_time_item: the integer item is shown with the suffix
 * "个月", so 6 becomes "6个月". The text gets a colour state list built from gray and white, so which
 * colour appears depends on the view's state.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;

public class SignDateItemAdapter extends CommonAdapter<Integer> {

    public SignDateItemAdapter(Context context, List<Integer> datas) {
        super(context, R.layout.layout_sign_time_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Integer item, int position) {
        TextView tv = holder.getView(R.id.text_tv);
        tv.setText(item + "个月");
        tv.setTextColor(ColorUtils.createColorStateList(ColorUtils.getColor(R.color.text_gray2),
                ColorUtils.getColor(R.color.white)));
    }
}
