package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The money jobs' user: a returning, logged-in user on the home screen with the server of the
 * tabs answering, who opens the "Me" tab to reach the bills, coupons, points and invoices.
 */
public class MoneyJobs {

    public static final String USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"phoneNo\":\"13800000000\",\"validateStatus\":\"VALID\"}";

    public final Context app = RuntimeEnvironment.getApplication();
    public final HomeServer server;
    public final User user = new User();

    public MoneyJobs() throws IOException {
        server = new HomeServer().start(app).tabAnswers();
        HomeServer.returningUser(app);
        HomeServer.logIn(app, USER);
    }

    /** Starts Home and taps the "Me" tab; returns its page once the logged-in header is filled. */
    public View me() {
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitUntil("the saved city", () -> "深圳市".equals(lannovel.china.com.chinaresourceground.MyApplication.LOC_CITY));
        FixedIndicatorView tabs = home.findViewById(R.id.home_indicator);
        user.tap(tabs.getChildAt(4));
        View page = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMyFragment) {
                page = fragment.getView();
            }
        }
        View me = page;
        waitUntil("the new Me page", () -> me.findViewById(R.id.fragment_mine_new).getVisibility() == View.VISIBLE);
        waitUntil("the points", () -> "120".equals(text(me.findViewById(R.id.mine_point_tv))));
        return me;
    }

    /** Taps the entry of the Me grid with this title, once the page's answers have redrawn the grid. */
    public void grid(View me, String title) {
        server.settle();
        RecyclerView grid = me.findViewById(R.id.function_rv);
        waitUntil("the entry " + title, () -> User.withText(grid, title) != null);
        user.tap(grid, title);
    }

    /** Opens the screen the top one starts, once it has started it (often after an answer). */
    public <T extends Activity> T next(Class<T> type) {
        Activity from = user.top();
        waitUntil("a screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return user.next(type);
    }

    /** The screen that this one started, which the test does not open (another job's screen). */
    public static Intent opened(Activity from) {
        waitUntil("a screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        shadowOf(from).getNextStartedActivityForResult();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A user's pause before tapping the same button again: ThrottledClickListener ignores a second
     * tap within 500 ms of the wall clock.
     */
    public static void pause() throws InterruptedException {
        Thread.sleep(510);
    }

    public void close() throws IOException {
        server.settle();
        user.leave();
        server.stop();
    }

    /** The payload of a request body that wraps it as {"timestamp":..,"payload":{..}}. */
    public static JSONObject payload(String body) throws Exception {
        return new JSONObject(body).getJSONObject("payload");
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
