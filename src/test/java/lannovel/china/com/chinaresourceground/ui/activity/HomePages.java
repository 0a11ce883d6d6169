package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.robolectric.RuntimeEnvironment;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;

/**
 * The home screen as the community, mall, message and update tests reach it: started for a
 * returning user, its tabs and their pages.
 */
final class HomePages {

    private HomePages() {
    }

    /** Starts Home and waits until the saved city and the home feed are in. */
    static HomeActivity start(User user) {
        HomeActivity home = user.start(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        waitUntil("the saved city", () -> "深圳市".equals(MyApplication.LOC_CITY));
        waitUntil("the hot houses", () -> count(page(home, MainHomeFragment.class), R.id.hot_rv) == 2);
        // The feed loads in parts (banner, stores, houses): the user taps once all of it is shown.
        HomeServer.settleRunning();
        return home;
    }

    /** Taps the tab of this position and returns the page of this type. */
    static View tab(User user, HomeActivity home, int position, Class<? extends Fragment> type) {
        FixedIndicatorView tabs = home.findViewById(R.id.home_indicator);
        user.tap(tabs.getChildAt(position));
        return page(home, type);
    }

    static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static int count(View page, int recyclerId) {
        RecyclerView list = page.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
