/*
 * Drives the smart-device flows against a local answering server. setUp answers the device list (a
 * lock, then a meter) and the user's two rooms. The tests tap through gesture creation and login,
 * the lock's room drop-down and password dialog, the SMS reset of a forgotten gesture, and the
 * meter's weekly chart. draw turns (row, column) cells into touch events on the pattern pad. The
 * gesture is kept in ACache under GesturePassword: the first test fills it by drawing, the second
 * writes it directly before opening the lock.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.ChangeLockPasswordDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternUtil;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternView;
import lannovel.china.com.chinaresourceground.utils.ACache;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Smart devices: the lock asks for a gesture drawn twice, which is stored and then asked for
 * on the next visit (a wrong one is refused); the lock screen picks a room and changes its
 * password; "forgot" goes through an SMS code to a new gesture; a meter shows its weekly chart and
 * the daily readings of a tapped week.
 */
public class SmartDevicesJobTest extends JobTest {

    /**
     * Paths used both to register replies and to read back the bodies the app sent.
     */
    private static final String DEVICES = "/api/public/app/EquipmentInfo/queryEquipmentListAll";
    private static final String ROOMS = "/api/public/app/house/room/queryRoomsUuid";
    private static final String LOCK_PASSWORD = "/api/public/app/lock/updateLockPassword";
    private static final String SEND_CODE = "/api/public/rent/csr/user/sendMessageCode";
    private static final String JUDGE_CODE = "/api/public/rent/csr/user/judgeMessageCode";
    private static final String CONFIG = "/api/public/app/EquipmentInfo/config";
    private static final String METER = "/api/public/app/EquipmentInfo/queryByRoomID";

    /** An L: down the left column, then right along the bottom row (cells as row, column). */
    private static final int[][] L = {{0, 0}, {1, 0}, {2, 0}, {2, 1}};

    @Before
    public void setUp() throws Exception {
        // Logged in as the default user, whose phone number the lock-password and SMS requests
        // must carry.
        logIn();
        // The lock is listed first and the meter second, so rows 0 and 1 open those two devices.
        server.answer(DEVICES, "{\"success\":true,\"data\":{\"equipmentListAll\":["
                + "{\"type\":\"lock\",\"equipmentTitle\":\"智能门锁\",\"equipmentIcon\":\"" + server.img("lock") + "\"},"
                + "{\"type\":\"electric\",\"equipmentTitle\":\"智能电表\",\"equipmentUnit\":\"度\",\"equipmentIcon\":\"" + server.img("meter") + "\"}]}}");
        // Two rooms: the lock screen opens on the first (roomId 11, house 301), and the drop-down
        // switches to the second, whose passwordId 72, lockUuid and house 302 the password request
        // must carry.
        server.answer(ROOMS, "{\"success\":true,\"data\":{\"rooms\":["
                + "{\"roomId\":11,\"houseId\":301,\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\",\"passwordId\":71,\"lockUuid\":\"lk-1502\",\"lockSourceType\":\"YL\",\"fixedTelephone\":\"075512345678\"},"
                + "{\"roomId\":12,\"houseId\":302,\"projectName\":\"南山公寓\",\"buildingName\":\"2栋\",\"houseNumber\":\"0808\",\"passwordId\":72,\"lockUuid\":\"lk-0808\",\"lockSourceType\":\"YL\"}]}}");
    }

    @Test
    public void aGestureDrawnTwiceOpensTheLockWhosePasswordIsChangedAndIsAskedForNextTime() throws Exception {
        server.answer(LOCK_PASSWORD, "{\"success\":true}");
        SmartDevicesActivity devices = open(me(true), "智能设备", SmartDevicesActivity.class);
        ListView list = devices.findViewById(R.id.lvDevices);
        // getChildCount counts rows that have been laid out, so 2 means both devices are on screen
        // and can be tapped.
        waitUntil("the devices", () -> list.getAdapter() != null && list.getChildCount() == 2);

        // No gesture is stored yet, so the lock row opens gesture creation rather than gesture
        // login.
        tapItem(list.getChildAt(0));
        GestureCreateActivity create = user.next(GestureCreateActivity.class);
        LockPatternView pad = create.findViewById(R.id.lockPatternView);
        // Three cells, one short of the four-point minimum; this attempt is refused and no first
        // pattern is kept.
        draw(pad, new int[][]{{0, 0}, {0, 1}, {1, 1}});
        assertEquals("至少连接4个点，请重新绘制", text(create.findViewById(R.id.messageTv)));
        draw(pad, L);
        assertEquals("再次绘制解锁图案", text(create.findViewById(R.id.messageTv)));
        // Same first three cells as L but ending at (2,2), so the second drawing does not match
        // the first.
        draw(pad, new int[][]{{0, 0}, {1, 0}, {2, 0}, {2, 2}});
        assertEquals("与上次绘制不一致，请重新绘制", text(create.findViewById(R.id.messageTv)));
        // Only a second drawing that matches L saves the gesture, shown by the toast and the bytes
        // now in ACache.
        draw(pad, L);
        assertEquals("手势密码设置成功", toast());
        assertNotNull(ACache.getInstance(app).getAsBinary("GesturePassword"));

        AiLockingActivity lock = user.next(AiLockingActivity.class);
        View title = lock.findViewById(R.id.title_tv);
        // The title is built from projectName, buildingName and houseNumber of the first room.
        waitUntil("the first room", () -> "南山公寓1栋1502".equals(text(title)));
        // The other room, from the drop-down.
        user.tap(title);
        PopupWindow rooms = popup();
        RecyclerView roomList = rooms.getContentView().findViewById(R.id.recycler_view);
        // Row 1 of the drop-down is the second room; choosing it retitles the screen and closes
        // the popup.
        user.tap(user.row(roomList, 1));
        assertEquals("南山公寓2栋0808", text(title));
        assertFalse(rooms.isShowing());

        user.tap(lock.findViewById(R.id.change_lock_password_tv));
        ChangeLockPasswordDialog change = User.dialog(ChangeLockPasswordDialog.class);
        // The password field is a container; its first child is the EditText that takes the
        // digits.
        EditText digits = (EditText) ((ViewGroup) change.findViewById(R.id.etPwd)).getChildAt(0);
        user.type(digits, "12345");
        user.tap(change.findViewById(R.id.ok_tv));
        // Five digits are refused with a toast; the six typed next are accepted and sent.
        assertEquals("请输入完整的密码", toast());
        user.type(digits, "123456");
        user.tap(change.findViewById(R.id.ok_tv));
        // The body holds the second room's lock fields, showing that the room switch reaches the
        // request, plus the user's phone number.
        JSONObject sent = new JSONObject(server.body(LOCK_PASSWORD));
        assertEquals("123456", sent.getString("password"));
        assertEquals(72, sent.getInt("passwordId"));
        assertEquals("lk-0808", sent.getString("lockUuid"));
        assertEquals(302, sent.getInt("houseId"));
        assertEquals("YL", sent.getString("lockSource"));
        assertEquals("13800000000", sent.getString("phoneNumber"));
        Dialog notice = showing(CommonYesNoDialog.class);
        assertEquals("您的门锁密码将在两分钟内生效", text(notice.findViewById(R.id.dialog_content_tv)));
        user.tap(notice.findViewById(R.id.dialog_yes_tv));

        // Next time the lock asks for the stored gesture and refuses another one.
        user.back();
        // Back from the lock leads straight to the device list, with no gesture screen left
        // between them.
        assertEquals(devices, user.top());
        tapItem(list.getChildAt(0));
        GestureLoginActivity login = user.next(GestureLoginActivity.class);
        LockPatternView loginPad = login.findViewById(R.id.lockPatternView);
        // A different four-cell pattern: refused with a message, and no screen is started.
        draw(loginPad, new int[][]{{0, 2}, {1, 2}, {2, 2}, {2, 1}});
        assertEquals("手势密码错误，请重新绘制", text(login.findViewById(R.id.messageTv)));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // The stored L unlocks and leads to the lock screen again.
        draw(loginPad, L);
        assertEquals("解锁密码成功", toast());
        user.next(AiLockingActivity.class);
    }

    @Test
    public void aForgottenGestureIsResetThroughAnSmsCodeAndTheMeterShowsItsWeeks() throws Exception {
        // A gesture set on an earlier visit.
        ACache.getInstance(app).put("GesturePassword", LockPatternUtil.patternToHash(Arrays.asList(
                LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 1), LockPatternView.Cell.of(2, 2), LockPatternView.Cell.of(2, 1))));
        // The stored gesture differs from L, but this test never draws it; it only needs a gesture
        // to exist so the lock row opens gesture login.
        server.answer(SEND_CODE, "{\"success\":true}");
        server.answer(JUDGE_CODE, "{\"success\":true}");
        server.answer(CONFIG, "{\"success\":true,\"data\":{\"isNew\":\"0\"}}");
        // Two weeks of readings, the first with one day and the second with two; price 1.2 with
        // the unit 度 from the device list gives the label 1.2元 /度.
        server.answer(METER, "{\"success\":true,\"data\":{\"unitSubTitle\":\"电费单价\",\"equipmentPrice\":1.2,\"equipmentInfoAll\":["
                + "{\"creationDate\":\"2030-05-20 00:00:00\",\"weekCount\":30.0,\"weekList\":[{\"creationDate\":\"2030-05-20 00:00:00\",\"count\":4.0}]},"
                + "{\"creationDate\":\"2030-05-27 00:00:00\",\"weekCount\":42.0,\"weekList\":[{\"creationDate\":\"2030-05-27 00:00:00\",\"count\":6.0},"
                + "{\"creationDate\":\"2030-05-28 00:00:00\",\"count\":7.0}]}]}}");
        user.tap(me(false).findViewById(R.id.smart_device_ll));
        SmartDevicesActivity devices = user.next(SmartDevicesActivity.class);
        ListView list = devices.findViewById(R.id.lvDevices);
        waitUntil("the devices", () -> list.getAdapter() != null && list.getChildCount() == 2);

        tapItem(list.getChildAt(0));
        GestureLoginActivity login = user.next(GestureLoginActivity.class);
        // Forgetting the gesture sends an SMS code request of type GP to the logged-in phone.
        user.tap(login.findViewById(R.id.forgetGestureBtn));
        JSONObject asked = new JSONObject(server.body(SEND_CODE));
        assertEquals("GP", asked.getString("operateType"));
        assertEquals("13800000000", asked.getString("phoneNo"));
        MsgValidateActivity sms = next(MsgValidateActivity.class);
        user.type(sms.findViewById(R.id.input_code_et), "246810");
        user.tap(sms.findViewById(R.id.next_step_tv));
        // The typed code is checked by the server before a new gesture may be drawn; the creation
        // screen starts at its first-drawing prompt.
        assertEquals("246810", new JSONObject(server.body(JUDGE_CODE)).getString("messageCode"));
        GestureCreateActivity create = next(GestureCreateActivity.class);
        assertEquals("绘制解锁图案", text(create.findViewById(R.id.messageTv)));
        user.back();

        assertEquals(devices, user.top());
        tapItem(list.getChildAt(1));
        SmartMeterActivity meter = user.next(SmartMeterActivity.class);
        RecyclerView weeks = meter.findViewById(R.id.rvChart);
        waitUntil("the weeks", () -> weeks.getAdapter() != null && weeks.getAdapter().getItemCount() == 2);
        assertEquals("南山公寓1栋1502", text(meter.findViewById(R.id.tvRooms)));
        assertEquals("1.2元 /度", text(meter.findViewById(R.id.equipmentPrice)));
        // The meter query is for the first room, roomId 11.
        assertTrue(server.body(METER).contains("\"roomId\":11"));
        RecyclerView days = meter.findViewById(R.id.meter_list_day);
        // Before any bar is tapped, the day list shows the last week's readings, two of them.
        assertEquals(Arrays.asList("2030-05-27", "6.0度"), User.texts(user.row(days, 0)));
        assertEquals(2, days.getAdapter().getItemCount());
        // Both weeks stand side by side; the first one's bar shows its days.
        View firstWeek = user.row(weeks, 0);
        assertEquals("5月20日", text(firstWeek.findViewById(R.id.tvLabel)));
        // Row 1 starting at or right of row 0's right edge shows the weeks lie side by side, not
        // stacked.
        assertTrue(user.row(weeks, 1).getLeft() >= firstWeek.getRight());
        user.tap(firstWeek.findViewById(R.id.vMain));
        // Tapping the first week's bar replaces the day list with that week's single reading.
        assertEquals(1, days.getAdapter().getItemCount());
        assertEquals(Arrays.asList("2030-05-20", "4.0度"), User.texts(user.row(days, 0)));
    }

    /** A finger drawing through these cells (row, column) of the pattern pad, then lifting. */
    private static void draw(LockPatternView pad, int[][] cells) {
        // Pending layout and posted work run first, so the pad has a size and position before
        // touch points are computed.
        ShadowLooper.idleMainLooper();
        // Events go to the root view so they reach the pad through normal dispatch, in window
        // coordinates.
        View window = pad.getRootView();
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        // The padded area is split into a 3×3 grid: a 300-pixel-wide pad without padding gives
        // 100-pixel cells.
        float cellWidth = (pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight()) / 3f;
        float cellHeight = (pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each touch lands at a cell's centre; with 100-pixel cells, column 1 gives x = left +
            // 150.
            float x = at[0] + pad.getPaddingLeft() + (cells[i][1] + 0.5f) * cellWidth;
            float y = at[1] + pad.getPaddingTop() + (cells[i][0] + 0.5f) * cellHeight;
            // Every event shares the gesture's down time; each step is 50 ms after the last, and
            // only the first is ACTION_DOWN.
            MotionEvent event = MotionEvent.obtain(start, start + 50L * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            if (i == cells.length - 1) {
                // After the last cell, an ACTION_UP 20 ms later at the same point ends the
                // gesture.
                MotionEvent up = MotionEvent.obtain(start, start + 50L * i + 20, MotionEvent.ACTION_UP, x, y, 0);
                window.dispatchTouchEvent(up);
                up.recycle();
            }
        }
        // Running the looper afterwards lets the pad's result reach the screen's message and any
        // toast before the caller checks them.
        ShadowLooper.idleMainLooper();
    }
}
