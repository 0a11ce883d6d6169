/*
 * FragmentPagerAdapter that serves pages from a list of fragments set through setmList, which
 * replaces the list and tells the pager to refresh. getCount returns zero while no list is set, so
 * the pager asks for no page.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class InvoiceTitleFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public InvoiceTitleFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return mList.get(i);
    }

    @Override
    public int getCount() {
        if (mList==null){
            return 0;
        }
        return mList.size();
    }

    public void setmList(List<Fragment> mList) {
        this.mList = mList;
        // 刷新页面
        notifyDataSetChanged();
    }


}
