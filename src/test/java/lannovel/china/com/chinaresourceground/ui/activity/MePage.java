package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service jobs' way in (J33-J38): a logged-in returning user opens Home, taps the "我的" tab
 * and gets the new or the older "Me" layout, as ifRelateWithRedeemStore chooses.
 */
class MePage {

    static final String USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"phoneNo\":\"13800000000\"}";

    final User user;
    final View page;
    final boolean old;
    private final HomeServer server;

    private MePage(User user, View page, boolean old, HomeServer server) {
        this.user = user;
        this.page = page;
        this.old = old;
        this.server = server;
    }

    /** Logs in, starts Home and opens the "Me" tab in the older (old) or the new layout. */
    static MePage open(Context app, HomeServer server, boolean old) {
        HomeServer.returningUser(app);
        HomeServer.logIn(app, USER);
        server.answer("/api/public/point/ifRelateWithRedeemStore", "{\"success\":true,\"data\":{\"queryResult\":" + !old + "}}");
        User user = new User();
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        FixedIndicatorView tabs = home.findViewById(R.id.home_indicator);
        user.tap(tabs.getChildAt(4));
        View page = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMyFragment) {
                page = fragment.getView();
            }
        }
        final View me = page;
        int shown = old ? R.id.fragment_mine_old : R.id.fragment_mine_new;
        waitUntil("the Me page", () -> me.findViewById(shown).getVisibility() == View.VISIBLE);
        return new MePage(user, me, old, server);
    }

    /**
     * The grid entry of this title, once the page's answers have arrived (each one may redraw the
     * grid) and the grid holds it.
     */
    View entry(String title) {
        server.settle();
        RecyclerView grid = page.findViewById(old ? R.id.function_rv_old : R.id.function_rv);
        View[] found = new View[1];
        waitUntil("the entry " + title, () -> {
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                View cell = user.row(grid, i);
                if (User.withText(cell, title) != null) {
                    found[0] = cell;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the grid entry of this title and opens the screen it starts. */
    <T extends Activity> T open(String title, Class<T> screen) {
        user.tap(entry(title));
        return user.next(screen);
    }

    /** Opens the screen the top one starts once the server's answer has arrived. */
    static <T extends Activity> T nextAnswered(User user, Class<T> screen) {
        Activity from = user.top();
        waitUntil(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return user.next(screen);
    }

    /** The system's permission dialog, answered "allow" for what the screen asked last. */
    static void allow(Activity screen) {
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The system's dialog is a screen of its own: it is answered here, not opened.
        Intent dialog = shadowOf(screen).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(screen).getNextStartedActivity();
        }
        ShadowActivity.IntentForResult forResult = shadowOf(screen).peekNextStartedActivityForResult();
        if (forResult != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(forResult.intent.getAction())) {
            shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
    }
}
