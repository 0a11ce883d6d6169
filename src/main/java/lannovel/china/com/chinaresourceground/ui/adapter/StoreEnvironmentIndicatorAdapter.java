/*
 * Drives a tabbed pager of facility categories. Each FinalFactallListBean gives one tab label and
 * one StoreEnvironmentFragment page. setEnvironmentList swaps the list and refreshes tabs and
 * pages, and until it is called the count is zero. Each page gets its own index and the whole list
 * in its arguments, not just its own category.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.store.FinalFactallListBean;
import lannovel.china.com.chinaresourceground.ui.fragment.StoreEnvironmentFragment;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class StoreEnvironmentIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context context;
    private List<FinalFactallListBean> finalFactilListBeanList;

    public void setEnvironmentList(List<FinalFactallListBean> finalFactilListBeanList) {
        this.finalFactilListBeanList = finalFactilListBeanList;
        notifyDataSetChanged();
    }

    public StoreEnvironmentIndicatorAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return finalFactilListBeanList == null ? 0 : finalFactilListBeanList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused, and the tab layout is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text);

        // The label is the title with the entry count in brackets, so a title with 3 items reads
        // Title(3). When ValueUtils.isListEmpty reports the list empty, the count is 0.
        textView.setText(finalFactilListBeanList.get(position).getTitle() + "(" + (!ValueUtils.isListEmpty(finalFactilListBeanList.get(position).getList()) ? finalFactilListBeanList.get(position).getList().size() : 0) + ")");
        // text_gray4 and theme_color go to ColorUtils.createColorStateList, so the label color can
        // change with the tab's state.
        textView.setTextColor(ColorUtils.createColorStateList(ColorUtils.getColor(R.color.text_gray4), ColorUtils.getColor(R.color.theme_color)));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Each call builds a new fragment, and the pager decides when to ask for one.
        StoreEnvironmentFragment storeEnvironmentFragment = new StoreEnvironmentFragment();
        Bundle bundle = new Bundle();
        // The page finds its category by this index within the full list stored next.
        bundle.putInt("position", position);
        // The list must actually be an ArrayList of Parcelable beans for this cast and the bundle
        // write to succeed.
        bundle.putParcelableArrayList("FinalFactallListBeanList", (ArrayList<? extends Parcelable>) finalFactilListBeanList);
        storeEnvironmentFragment.setArguments(bundle);
        return storeEnvironmentFragment;
    }
}
