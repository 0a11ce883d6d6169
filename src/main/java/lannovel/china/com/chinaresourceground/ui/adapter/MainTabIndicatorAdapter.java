/*
 * Feeds a five-tab bottom indicator and its pages. Tab text and icon come from two parallel arrays
 * by index, and page content comes from a copied fragment list. A touch on any tab reports that
 * tab's index to an optional PageChangeListener before the indicator handles the tap itself.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;

public class MainTabIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String[] tabNames = {"首页", "找房", "巢生活", "商城", "我的"};
    /**
     * Ordered to match tabNames index by index; reordering one array without the other pairs
     * labels with the wrong icons.
     */
    private int[] tabIcons = {R.drawable.maintab_1_selector, R.drawable.maintab_4_selector, R.drawable.maintab_2_selector, R.drawable.maintab_5_selector, R.drawable.maintab_3_selector};
    Context mContext;
    private LayoutInflater inflater;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private PageChangeListener pageChangeListener;


    public interface PageChangeListener {
        void onShowItem(int position);
    }

    @SuppressWarnings("WeakerAccess")
    public MainTabIndicatorAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Copies the caller's fragments, so later changes to the caller's list do not reach the
        // pager. The list needs at least five entries in tab order, because getFragmentForPage
        // indexes it by tab position.
        mFragmentList.clear();
        mFragmentList.addAll(fragmentList);
    }

    @Override
    public int getCount() {
        // The tab count comes from the names array, not the fragment list: five tabs whatever the
        // list's size.
        return tabNames.length;
    }

    @Override
    public View getViewForTab(final int position, View convertView, ViewGroup container) {
        // Reuses a recycled tab view when one is given. The cast below assumes the root of
        // R.layout.tab_main is a TextView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_main, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabNames[position]);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
        // Fires for every touch event, such as down, move and up, so one tap can call onShowItem
        // several times. Returning false lets the indicator still process the touch and switch
        // tabs.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (pageChangeListener != null)
                    pageChangeListener.onShowItem(position);
                return false;
            }
        });
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return mFragmentList.get(position);
    }

    public void setPageChangeListener(PageChangeListener l) {
        pageChangeListener = l;
    }
}
