/*
 * Tests of the life services reached from the Me page, run on Robolectric through the shared job
 * steps. setUp logs in and makes the programs endpoint answer nine services. Each test opens the
 * Me page, waits for the services grid to fill, then taps cells and checks the toast or the screen
 * started and the address its WebView loaded. Where a test needs other services, it sets a new
 * answer for the endpoint before the step that asks for them.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Life services: the "Me" page's grid shows seven services and "更多", which opens the full
 * list; its search box opens the search screen; a service opens its page in SimpleWebView.
 */
public class LifeServicesJobTest extends JobTest {

    /**
     * The one endpoint behind the grid, the full list and the search, so each step sets its answer
     * just before the step that asks for it.
     */
    private static final String PROGRAMS = "/api/public/app/smallProgram/querySmallProgramForApp";

    @Before
    public void setUp() throws Exception {
        logIn();
        // Nine is more than the grid's seven service cells, so the grid has to end in "更多" while
        // the full list shows all nine.
        StringBuilder nine = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            nine.append(i > 1 ? "," : "").append(service("服务" + i, "https://h5.rental.example/s" + i));
        }
        server.answer(PROGRAMS, "{\"success\":true,\"data\":{\"result\":[" + nine + "]}}");
    }

    /**
     * For a LifeServiceH5 entry the appId carries the page address, which the test later expects
     * SimpleWebView to load.
     */
    private String service(String name, String url) {
        return "{\"smallProgramName\":\"" + name + "\",\"lifeServiceCode\":\"LifeServiceH5\",\"appId\":\"" + url
                + "\",\"iconImageUrl\":\"" + server.img("icon") + "\"}";
    }

    @Test
    public void moreOpensTheListWhoseSearchFindsAServiceThatOpensItsPage() {
        RecyclerView grid = me(false).findViewById(R.id.rl_life_services);
        // Eight cells: services 1 to 7, then "更多" at index 7.
        waitUntil("the services", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
        assertEquals("服务1", text(User.withText(user.row(grid, 0), "服务1")));

        user.tap(User.withText(user.row(grid, 7), "更多"));
        LifeServicesActivity list = user.next(LifeServicesActivity.class);
        RecyclerView all = list.findViewById(R.id.rl_recycler_view);
        waitUntil("the whole list", () -> all.getAdapter().getItemCount() == 9);
        assertEquals("服务9", text(User.withText(user.row(all, 8), "服务9")));

        // The search box is a way to the search screen: one tap opens it.
        user.tap(list.findViewById(R.id.search_et));
        LifeServicesSearchActivity search = user.next(LifeServicesSearchActivity.class);
        // Swapped before typing, so the search's answer holds only "搬家"; the wait below checks
        // that the request named it.
        server.answer(PROGRAMS, "{\"success\":true,\"data\":{\"result\":[" + service("搬家", "https://h5.rental.example/move") + "]}}");
        user.type(search.findViewById(R.id.search_et), "搬家");
        waitUntil("the search", () -> server.body(PROGRAMS).contains("\"smallProgramName\":\"搬家\""));
        RecyclerView found = search.findViewById(R.id.rv_search);
        waitUntil("the found service", () -> found.isShown() && found.getAdapter().getItemCount() == 1);

        user.tap(user.row(found, 0));
        SimpleWebViewActivity page = user.next(SimpleWebViewActivity.class);
        WebView web = page.findViewById(R.id.wvWeb);
        assertEquals("https://h5.rental.example/move", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void olderMePageOpensAServiceAndRefusesOneWithoutItsAddress() {
        // The second entry is a MiniProgram with an empty appId, so tapping it must refuse.
        server.answer(PROGRAMS, "{\"success\":true,\"data\":{\"result\":[" + service("洗衣", "https://h5.rental.example/wash")
                + ",{\"smallProgramName\":\"保洁\",\"lifeServiceCode\":\"MiniProgram\",\"appId\":\"\"}]}}");
        RecyclerView grid = me(true).findViewById(R.id.rl_life_services_old);
        waitUntil("the services", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        user.tap(User.withText(user.row(grid, 1), "保洁"));
        assertEquals("配置信息为空，不能跳转", toast());
        // Nothing was started, so the refusal stopped at the toast.
        assertNull(shadowOf(user.top()).peekNextStartedActivity());

        user.tap(User.withText(user.row(grid, 0), "洗衣"));
        SimpleWebViewActivity page = user.next(SimpleWebViewActivity.class);
        assertEquals("https://h5.rental.example/wash", shadowOf((WebView) page.findViewById(R.id.wvWeb)).getLastLoadedUrl());
    }
}
