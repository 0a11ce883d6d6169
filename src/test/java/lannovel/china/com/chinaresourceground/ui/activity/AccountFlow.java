package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the account job tests share: the server of Home with a captcha picture, the start from
 * Home, the Me tab, fragment pages and request bodies.
 */
class AccountFlow {

    static final String USER_API = "/api/public/rent/csr/user/";
    static final String CUSTOMER_API = "/api/public/app/customer/";
    static final String OK = "{\"success\":true,\"code\":\"200\",\"msg\":\"\"}";
    /** The user of the logged-in tests, as the login answer carries it. */
    static final String USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"phoneNo\":\"13800000000\"}";

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The server of Home and its tabs; while captcha is set, sendPhotoCode answers a picture. */
    static class Server extends HomeServer {
        volatile boolean captcha;

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            MockResponse answer = super.dispatch(request);
            if (captcha && request.getPath().equals(USER_API + "sendPhotoCode")) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            }
            return answer;
        }

        /** A field of the last request body (JSON or multipart form) sent to this path. */
        String sent(String path, String field) {
            String body = body(path);
            if (body.startsWith("--")) {
                int at = body.indexOf("name=\"" + field + "\"");
                if (at < 0) {
                    return null;
                }
                int start = body.indexOf("\r\n\r\n", at) + 4;
                return body.substring(start, body.indexOf("\r\n", start));
            }
            try {
                return new JSONObject(body(path)).optString(field, null);
            } catch (Exception e) {
                throw new AssertionError(path + " sent no JSON: " + body(path));
            }
        }
    }

    /** Home as the launcher's wait opens it for a returning user, with its first tab loaded. */
    static HomeActivity home(User user, Context app) {
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitUntil("the saved city", () -> "深圳市".equals(MyApplication.LOC_CITY));
        waitUntil("the home page", () -> fragment(home, MainHomeFragment.class) != null);
        return home;
    }

    /** Taps the Me tab and gives its page, once the page's answers (which redraw its grid) have arrived. */
    static View me(User user, HomeActivity home) {
        FixedIndicatorView tabs = home.findViewById(R.id.home_indicator);
        user.tap(tabs.getChildAt(4));
        HomeServer.settleRunning();
        waitUntil("the Me page", () -> fragment(home, MainMyFragment.class) != null
                && fragment(home, MainMyFragment.class).getView() != null);
        return fragment(home, MainMyFragment.class).getView();
    }

    static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Lets the screen's animations (a pager sliding to the tapped tab) run to their end and draws
     * a frame, as the phone does after a tap; views scroll on drawing.
     */
    static void frame(Activity screen) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the answer that opens the next screen, then opens it. */
    static <T extends Activity> T next(User user, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return user.next(type);
    }

    /** Waits for the answer that shows a dialog of this type. */
    static <D extends Dialog> D dialog(Class<D> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The user allows what the system's permission prompt of the screen asks. */
    static void allow(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
    }

    /** Forgets the system screens (gallery, permission prompt) the app opened, once handled. */
    private static void dropSystemScreens(Activity screen) {
        Intent started;
        while ((started = shadowOf(screen).peekNextStartedActivity()) != null && started.getComponent() == null) {
            shadowOf(screen).getNextStartedActivity();
        }
        ShadowActivity.IntentForResult forResult;
        while ((forResult = shadowOf(screen).peekNextStartedActivityForResult()) != null
                && forResult.intent.getComponent() == null) {
            shadowOf(screen).getNextStartedActivityForResult();
        }
    }

    /** The gallery the screen opened hands back a photo the user picks. */
    static void pickPhoto(Activity screen, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(screen).getNextStartedActivityForResult();
        } while (pick != null && !Intent.ACTION_PICK.equals(pick.intent.getAction()));
        if (pick == null) {
            throw new AssertionError("no gallery opened");
        }
        dropSystemScreens(screen);
        File photo = new File(screen.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PNG);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        dropSystemScreens(screen);
    }

    /** A finger dragging the view from its centre by dy pixels, in small moves. */
    static void drag(View view, float dy) {
        drag(view, 0, dy);
    }

    /** A finger dragging the view from its centre by dx, dy pixels, in small moves. */
    static void drag(View view, float dx, float dy) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        touch(window, MotionEvent.ACTION_DOWN, now, now, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(window, MotionEvent.ACTION_MOVE, now, now + step * 30, x + dx * step / 10, y + dy * step / 10);
        }
        touch(window, MotionEvent.ACTION_UP, now, now + 600, x + dx, y + dy);
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View window, int action, long down, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
