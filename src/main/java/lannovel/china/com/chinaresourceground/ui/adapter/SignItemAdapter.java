/*
 * Fills cells of layout_sign_item with each string as given. Each cell gets the same gray/white
 * colour state list as the month cells, so the colour shown depends on the view's state.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;

public class SignItemAdapter extends CommonAdapter<String> {

    public SignItemAdapter(Context context, List<String> datas) {
        super(context, R.layout.layout_sign_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        TextView tv = holder.getView(R.id.text_tv);
        tv.setText(item);
        tv.setTextColor(ColorUtils.createColorStateList(ColorUtils.getColor(R.color.text_gray2),
                ColorUtils.getColor(R.color.white)));
    }
}
