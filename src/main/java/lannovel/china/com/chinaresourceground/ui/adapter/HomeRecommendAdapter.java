/*
 * Pages through a list of recommendation beans and builds a HomeRecommendFragment from the bean at
 * each position. The page count is the size of the list, read directly from the reference given to
 * the constructor. As a state pager adapter, it lets the fragment manager destroy pages that move
 * off screen while keeping their saved state.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import lannovel.china.com.chinaresourceground.bean.recommend.HomeRecommendBean;
import lannovel.china.com.chinaresourceground.ui.fragment.HomeRecommendFragment;

public class HomeRecommendAdapter extends FragmentStatePagerAdapter {

    private List<HomeRecommendBean> mHomeRecommendList;

    private Context mContext;
    public HomeRecommendAdapter(Context context, FragmentManager fm, List<HomeRecommendBean> homeRecommendList) {
        super(fm);
        mContext = context;
        mHomeRecommendList = homeRecommendList;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call; the pager asks for one only when it has no fragment
        // for that position.
        return HomeRecommendFragment.newInstance(mHomeRecommendList.get(position));
    }

    @Override
    public int getCount() {
        return mHomeRecommendList.size();
    }

}
