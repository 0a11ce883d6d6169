/*
 * Builds the text tabs of an Indicator from a list of strings. Each tab inflates
 * layout_indicator_house_img_item, shows the string at its position in title_tv, and gets a
 * selector background from ColorUtils. setmData replaces the list and notifies the indicator, and
 * a null list gives zero tabs.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;

public class BaseImgIndicatorAdapter extends Indicator.IndicatorAdapter {
    private List<String> mData;
    private Context context;

    public BaseImgIndicatorAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<String> datas) {
        this.mData = datas;
        // Notifying makes the indicator ask for the count and the tab views again.
        notifyDataSetChanged();
    }

    public List<String> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        // While no data is set the count is zero, so getView does not index a null list.
        return mData == null ? 0 : mData.size();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_indicator_house_img_item, container, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.title_tv);

        textView.setText(mData.get(position));

        // A new selector drawable is created on each getView call, so tabs never share one
        // drawable's state.
        textView.setBackground(ColorUtils.createSelectorDrawable());

        return convertView;
    }
}
