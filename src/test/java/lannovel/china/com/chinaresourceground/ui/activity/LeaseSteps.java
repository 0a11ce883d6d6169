package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.wxapi.WXPayEntryActivity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the reserve, sign and lease-change tests share: the house, Home, the pay apps. */
class LeaseSteps {

    /** A verified user, as the login answer carries it. */
    static final String USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"name\":\"张小明\","
            + "\"idNumber\":\"440301199001011234\",\"phoneNo\":\"13800000000\"}";

    /** The house of the hot list, as houseById answers it. */
    static String house(int houseId, String status) {
        return "{\"success\":true,\"data\":{\"houseId\":" + houseId + ",\"projectId\":7,\"storeUnitId\":70,\"legalId\":\"L9\","
                + "\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"rentalAmount\":\"3200\","
                + "\"houseArea\":\"35\",\"floor\":\"12\",\"status\":\"" + status + "\",\"openFlag\":\"Y\",\"minSign\":1,\"maxSign\":12,"
                + "\"collenctionId\":-1,\"latitude\":\"22.5\",\"longitude\":\"113.9\",\"address\":\"南山区科苑路\"}}";
    }

    /** A logged-in returning user's Home, with the hot list shown. */
    static HomeActivity home(User user, Context app) {
        HomeServer.returningUser(app);
        HomeServer.logIn(app, USER);
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitUntil("the hot houses", () -> {
            RecyclerView hot = home.findViewById(R.id.hot_rv);
            return hot != null && hot.getAdapter() != null && hot.getAdapter().getItemCount() == 2;
        });
        // The feed loads in parts (banner, stores, houses): the user taps once all of it is shown.
        HomeServer.settleRunning();
        return home;
    }

    /**
     * Opens the "Me" tab and returns its page, with its grid laid out once the page's answers (each
     * of which may redraw the grid) have arrived.
     */
    static View me(User user, HomeActivity home) {
        com.shizhefei.view.indicator.FixedIndicatorView tabs = home.findViewById(R.id.home_indicator);
        user.tap(tabs.getChildAt(4));
        HomeServer.settleRunning();
        for (android.support.v4.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment) {
                ShadowLooper.idleMainLooper();
                return page.getView();
            }
        }
        throw new AssertionError("no Me page");
    }

    /** Taps the first house of Home's hot list and waits for its details. */
    static HouseSourceDetailsActivity openHotHouse(User user, HomeActivity home) {
        user.tap(user.row(home.findViewById(R.id.hot_rv), 0));
        HouseSourceDetailsActivity details = user.next(HouseSourceDetailsActivity.class);
        waitUntil("the house", () -> User.text(details.findViewById(R.id.house_name_tv)).length() > 0);
        return details;
    }

    /** A user's pause between two taps (ThrottledClickListener ignores a second tap within 500 ms of wall time). */
    static void pause() throws InterruptedException {
        Thread.sleep(510);
        ShadowLooper.idleMainLooper();
    }

    /** The screen that the given one opens once the server has answered. */
    static <T extends android.app.Activity> T next(User user, android.app.Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return user.next(type);
    }

    /** An app on the phone, as the package manager lists it (signed, as every installed app is). */
    static void install(Context app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0a0b")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Taps an item of a GridView or ListView, which clicks it once the pressed state has shown
     * (ViewConfiguration's pressed-state duration after the finger lifts).
     */
    static void tapItem(User user, View item) {
        user.tap(item);
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 10, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Whether a yes/no dialog is up (the last one shown). */
    static boolean askingYesNo() {
        ShadowLooper.idleMainLooper();
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof CommonYesNoDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Taps the given button of the last yes/no dialog shown. */
    static void answer(User user, boolean yes) {
        CommonYesNoDialog dialog = User.dialog(CommonYesNoDialog.class);
        user.tap(dialog.findViewById(yes ? R.id.dialog_yes_tv : R.id.dialog_no_tv));
    }

    /**
     * WeChat's answer to a payment, sent to the app's WXPayEntryActivity as WeChat sends it: the
     * PayResp in the extras with WeChat's token, package and the SDK's checksum of the message.
     */
    static void weChatAnswers(Context app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent answer = new Intent();
        answer.setClassName(app.getPackageName(), WXPayEntryActivity.class.getName());
        answer.putExtras(bundle);
        String content = "weixin://sendresp?appid=wx-app";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        answer.putExtra("_mmessage_content", content);
        answer.putExtra("_mmessage_sdkVersion", sdkVersion);
        answer.putExtra("_mmessage_appPackage", "com.tencent.mm");
        answer.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        ShadowLooper.idleMainLooper();
    }

    /** The last shown view of this id under root (pickers add theirs on top of the screen). */
    static View lastShown(View root, int id) {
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

    /** The first shown view under root whose text contains the given part. */
    static View containing(View root, String part) {
        if (root instanceof android.widget.TextView && root.isShown()
                && ((android.widget.TextView) root).getText().toString().contains(part)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
