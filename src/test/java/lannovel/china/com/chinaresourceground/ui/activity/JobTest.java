package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every job test starts with: the app, the server of Home and its tabs (started before each
 * test, settled and stopped after it) and the user; and the steps the job tests share: Home as a
 * returning user with its feed in, its tabs and the "Me" page with its grid, the screens the
 * server's answers open, dialogs, pickers, photos, gestures, and what the requests carried.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** The logged-in user, as the login answer carries it. */
    public static final String USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"phoneNo\":\"13800000000\"}";
    /** The user whose identity has been checked (the bills, coupons, points and invoices). */
    public static final String VALID_USER = USER.replace("}", ",\"validateStatus\":\"VALID\"}");
    /** The user with the name and ID number a lease needs. */
    public static final String VERIFIED_USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"name\":\"张小明\","
            + "\"idNumber\":\"440301199001011234\",\"phoneNo\":\"13800000000\"}";
    public static final String OK = "{\"success\":true,\"code\":\"200\",\"msg\":\"\"}";
    public static final String USER_API = "/api/public/rent/csr/user/";
    public static final String CUSTOMER_API = "/api/public/app/customer/";
    /** A 1x1 picture. */
    public static final String PNG_BASE64 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    public static final byte[] PNG = Base64.getDecoder().decode(PNG_BASE64);

    /** The profile queryUser answers for the logged-in user. */
    public static final String PROFILE = "{\"success\":true,\"data\":{\"customInfoBean\":{\"userName\":\"张小明\",\"mobile\":\"13812345678\","
            + "\"email\":\"\",\"validateStatus\":\"VALID\",\"name\":\"张小明\",\"idNumber\":\"11010519491231002X\","
            + "\"studentValidateStatus\":\"WRZ\",\"grouValidateStatus\":\"UNVERIFIED\",\"hasRoommates\":\"N\",\"appUpdateCount\":0}}}";

    protected final Application app = RuntimeEnvironment.getApplication();
    protected final User user = new User();
    protected Server server;

    @Before
    public final void startServer() throws IOException {
        server = new Server();
        server.start(app).tabAnswers();
    }

    @After
    public final void stopServer() throws IOException {
        server.settle();
        user.leave();
        server.stop();
    }

    /** The server of Home and its tabs; while captcha is set, sendPhotoCode answers a picture. */
    public static class Server extends HomeServer {
        public volatile boolean captcha;

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            MockResponse answer = super.dispatch(request);
            if (captcha && request.getPath().equals(USER_API + "sendPhotoCode")) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            }
            return answer;
        }

        /** A field of the last request body (JSON or multipart form) sent to this path. */
        public String sent(String path, String field) {
            String body = body(path);
            if (body.startsWith("--")) {
                return part(body, field);
            }
            try {
                return new JSONObject(body).optString(field, null);
            } catch (JSONException e) {
                throw new AssertionError(path + " sent no JSON: " + body);
            }
        }
    }

    protected void logIn() {
        HomeServer.logIn(app, USER);
    }

    protected void logIn(String userJson) {
        HomeServer.logIn(app, userJson);
    }

    // Home, its tabs and the Me page.

    /**
     * Home as the launcher's wait opens it for a returning user, once the saved city is back and
     * its feed (the hot houses and the quality stores among it) is shown.
     */
    protected HomeActivity home() {
        HomeServer.returningUser(app);
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitUntil("the saved city", () -> "深圳市".equals(MyApplication.LOC_CITY));
        waitUntil("the home feed", () -> fragment(home, MainHomeFragment.class) != null
                && count(page(home, MainHomeFragment.class), R.id.hot_rv) > 0
                && count(page(home, MainHomeFragment.class), R.id.selection_rv) > 0);
        // The feed loads in parts (banner, stores, houses): the user taps once all of it is shown.
        HomeServer.settleRunning();
        return home;
    }

    /** The tab of Home at this position (0 home feed ... 4 Me). */
    protected static View tab(HomeActivity home, int position) {
        return ((FixedIndicatorView) home.findViewById(R.id.home_indicator)).getChildAt(position);
    }

    /** Taps the tab of this position and gives the page of this type. */
    protected View tab(HomeActivity home, int position, Class<? extends Fragment> type) {
        user.tap(tab(home, position));
        return page(home, type);
    }

    /** Taps the Me tab and gives its page, once the page's answers (which redraw its grid) have arrived. */
    protected View me(HomeActivity home) {
        View me = tab(home, 4, MainMyFragment.class);
        HomeServer.settleRunning();
        return me;
    }

    /**
     * Home of the returning user and its Me page, in the older layout (old) or the new one as
     * ifRelateWithRedeemStore chooses; the new one once its header shows the user's points.
     */
    protected View me(boolean old) {
        server.answer("/api/public/point/ifRelateWithRedeemStore", "{\"success\":true,\"data\":{\"queryResult\":" + !old + "}}");
        View me = me(home());
        int layout = old ? R.id.fragment_mine_old : R.id.fragment_mine_new;
        waitUntil(old ? "the older Me page" : "the new Me page", () -> me.findViewById(layout).isShown());
        if (!old) {
            waitUntil("the points", () -> "120".equals(text(me.findViewById(R.id.mine_point_tv))));
        }
        return me;
    }

    /**
     * The cell of the Me page's grid with this title, once the page's answers have arrived (each
     * one may redraw the grid) and the grid holds it.
     */
    protected View entry(View me, String title) {
        server.settle();
        RecyclerView grid = me.findViewById(me.findViewById(R.id.fragment_mine_old).isShown() ? R.id.function_rv_old : R.id.function_rv);
        View[] found = new View[1];
        waitUntil("the entry " + title, () -> {
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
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

    /** Taps the Me grid's entry of this title and opens the screen it starts. */
    protected <T extends Activity> T open(View me, String title, Class<T> screen) {
        user.tap(entry(me, title));
        return next(screen);
    }

    /** The logged-out Me page's "登录/注册" opens the login screen. */
    protected LoginActivity login() {
        user.tap(me(home()).findViewById(R.id.login_tv_old));
        return next(LoginActivity.class);
    }

    /** The logged-in Me page's header opens the profile, shown once the server's data is in. */
    protected PersonCenterActivity profile() {
        user.tap(me(false).findViewById(R.id.name_tv));
        PersonCenterActivity profile = user.next(PersonCenterActivity.class);
        waitUntil("the profile", () -> "张小明".equals(text(profile.getWindow().getDecorView(), R.id.nick_name_tv)));
        return profile;
    }

    /** Taps the first house of Home's hot list and waits for its details. */
    protected HouseSourceDetailsActivity openHotHouse(HomeActivity home) {
        user.tap(user.row(home.findViewById(R.id.hot_rv), 0));
        HouseSourceDetailsActivity details = user.next(HouseSourceDetailsActivity.class);
        waitUntil("the house", () -> text(details.findViewById(R.id.house_name_tv)).length() > 0);
        return details;
    }

    /** The house of the hot list, as houseById answers it. */
    protected static String house(int houseId, String status) {
        return "{\"success\":true,\"data\":{\"houseId\":" + houseId + ",\"projectId\":7,\"storeUnitId\":70,\"legalId\":\"L9\","
                + "\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"rentalAmount\":\"3200\","
                + "\"houseArea\":\"35\",\"floor\":\"12\",\"status\":\"" + status + "\",\"openFlag\":\"Y\",\"minSign\":1,\"maxSign\":12,"
                + "\"collenctionId\":-1,\"latitude\":\"22.5\",\"longitude\":\"113.9\",\"address\":\"南山区科苑路\"}}";
    }

    // Pages and views.

    private static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The view of the screen's fragment of this type. */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        Fragment fragment = fragment(screen, type);
        assertNotNull("no " + type.getSimpleName(), fragment);
        return fragment.getView();
    }

    /** The view of this id of the page itself, not of its list rows (they reuse some ids). */
    protected static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The number of rows of the page's list of this id. */
    protected static int count(View page, int recyclerId) {
        RecyclerView list = page.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The last shown view of this id under root (pickers add theirs on top of the screen). */
    protected static View lastShown(View root, int id) {
        View found = null;
        if (root.getId() == id && root.isShown()) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = lastShown(((ViewGroup) root).getChildAt(i), id);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** The wheels of a picker, left to right. */
    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> found = new ArrayList<>();
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    protected static String text(View view) {
        return User.text(view);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // Screens, dialogs and pickers.

    /** Opens the screen the top one has started, once it has (often after the server's answer). */
    protected <T extends Activity> T next(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        return user.next(type);
    }

    /** The screen that this one started, which the test does not open (another job's screen). */
    protected static Intent opened(Activity from) {
        waitUntil("a screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        shadowOf(from).getNextStartedActivityForResult();
        return shadowOf(from).getNextStartedActivity();
    }

    /** The dialog of this type shown last that is still up, once one is (it may wait for an answer). */
    protected static <D extends Dialog> D showing(Class<D> type) {
        List<D> found = new ArrayList<>();
        waitUntil("a " + type.getSimpleName() + " showing", () -> {
            List<D> shown = dialogs(type);
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing()) {
                    found.add(shown.get(i));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** The dialogs of this type shown so far, in order. */
    protected static <D extends Dialog> List<D> dialogs(Class<D> type) {
        List<D> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                dialogs.add(type.cast(dialog));
            }
        }
        return dialogs;
    }

    /** Taps yes (or no) on the yes/no dialog that is up. */
    protected void answer(boolean yes) {
        user.tap(showing(CommonYesNoDialog.class).findViewById(yes ? R.id.dialog_yes_tv : R.id.dialog_no_tv));
    }

    /** Picks the first entry of the picker the screen shows now. */
    protected void pickFirst(Activity screen) {
        waitUntil("the picker", () -> screen.findViewById(R.id.finish_tv) != null && screen.findViewById(R.id.finish_tv).isShown());
        user.tap(screen.findViewById(R.id.finish_tv));
    }

    /** The pop-up window shown last, which is up. */
    protected static PopupWindow popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window;
    }

    /**
     * Taps an item of a GridView, ListView or list dialog, which acts once the pressed state has
     * shown (ViewConfiguration's pressed-state duration after the finger lifts).
     */
    protected void tapItem(View item) {
        user.tap(item);
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration() + 10, TimeUnit.MILLISECONDS);
    }

    /** Taps the item with this text under root (a list dialog's entry). */
    protected void tapItem(View root, String text) {
        View item = User.withText(root, text);
        assertNotNull("no \"" + text + "\" to tap", item);
        tapItem(item);
    }

    /** Lets the answers that {@link HomeServer#late} holds back arrive. */
    protected static void lateAnswers() throws InterruptedException {
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
    }

    /** A user's pause between two taps (ThrottledClickListener ignores a second tap within 500 ms of wall time). */
    protected static void pause() throws InterruptedException {
        Thread.sleep(510);
        ShadowLooper.idleMainLooper();
    }

    // The phone: permissions, photos, apps, gestures.

    /** The system's permission dialog, answered "allow" for what the screen asked last; gives what it asked. */
    protected static String[] allow(Activity screen) {
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(screen.getClass().getSimpleName() + " asked for no permission", request);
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
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
        return request.requestedPermissions;
    }

    /** Taps the view, chooses the gallery in the dialog that opens, allows it and picks a picture. */
    protected void photo(View tapped, String name) throws IOException {
        photo(tapped, name + ".png", PNG);
    }

    protected void photo(View tapped, String fileName, byte[] content) throws IOException {
        user.tap(tapped);
        user.tap(showing(ConfirmChoosePhotoDialog.class).findViewById(R.id.tv_gallery));
        Activity screen = user.top();
        allow(screen);
        pickPhoto(screen, fileName, content);
    }

    /** Adds a photo through the camera cell that ends the list of photos. */
    protected void addPhoto(RecyclerView photos, String name) throws IOException {
        photo(user.row(photos, photos.getAdapter().getItemCount() - 1), name);
    }

    /** Taps the view, chooses the camera in the dialog that opens, allows what it asks and takes a photo of this content. */
    protected void shoot(View tapped, byte[] content) throws IOException, InterruptedException {
        // Framing a photo takes a user over a second (photo files are named to the second).
        Thread.sleep(1000);
        user.tap(tapped);
        user.tap(showing(ConfirmChoosePhotoDialog.class).findViewById(R.id.tv_camera));
        Activity screen = user.top();
        // The camera, then the storage the photo is saved to.
        allow(screen);
        allow(screen);
        ShadowActivity.IntentForResult shot = started(screen, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes where the app asked it to.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            out.write(content);
        }
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        dropSystemScreens(screen);
    }

    /** The system screen of this action that the screen opened for a result. */
    private static ShadowActivity.IntentForResult started(Activity screen, String action) {
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened;
        do {
            opened = shadowOf(screen).getNextStartedActivityForResult();
        } while (opened != null && !action.equals(opened.intent.getAction()));
        if (opened == null) {
            throw new AssertionError("no " + action + " opened");
        }
        dropSystemScreens(screen);
        return opened;
    }

    /** The gallery the screen opened hands back a photo of this file's name and content. */
    private static void pickPhoto(Activity screen, String fileName, byte[] content) throws IOException {
        ShadowActivity.IntentForResult pick = started(screen, Intent.ACTION_PICK);
        File photo = new File(screen.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(content);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        dropSystemScreens(screen);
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

    /** An app on the phone, as the package manager lists it (signed, as every installed app is). */
    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * A finger pressed on the view at (x, y), as shares of its size, moved by dx, dy pixels in ten
     * steps of 30 ms and lifted after resting rest ms (a rest leaves no fling); then after ms pass.
     */
    protected static void drag(View view, float x, float y, float dx, float dy, long rest, long after) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x0 = at[0] + view.getWidth() * x;
        float y0 = at[1] + view.getHeight() * y;
        long now = SystemClock.uptimeMillis();
        touch(window, MotionEvent.ACTION_DOWN, now, now, x0, y0);
        for (int step = 1; step <= 10; step++) {
            touch(window, MotionEvent.ACTION_MOVE, now, now + step * 30, x0 + dx * step / 10, y0 + dy * step / 10);
        }
        touch(window, MotionEvent.ACTION_UP, now, now + 300 + rest, x0 + dx, y0 + dy);
        ShadowLooper.idleMainLooper(after, TimeUnit.MILLISECONDS);
    }

    private static void touch(View window, int action, long down, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** What a web page's script does: WebViewJavascriptBridge.callHandler(name, data, callback). */
    protected static void pageCalls(WebView page, String handler, String data, String callbackId) throws ReflectiveOperationException {
        Object bridge = shadowOf(page).getJavascriptInterface("WebViewJavascriptBridgeNative");
        bridge.getClass().getMethod("send", String.class, String.class, String.class).invoke(bridge, handler, data, callbackId);
        ShadowLooper.idleMainLooper();
    }

    // What the requests carried.

    /** The value of a text part of a multipart body. */
    public static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n").matcher(body);
        assertTrue("no part " + name, m.find());
        return m.group(1);
    }

    /** The payload of a request body that wraps it as {"timestamp":..,"payload":{..}}. */
    protected static JSONObject payload(String body) {
        try {
            return new JSONObject(body).getJSONObject("payload");
        } catch (JSONException e) {
            throw new AssertionError("no payload in " + body, e);
        }
    }
}
