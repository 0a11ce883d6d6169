package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.ChooseSexDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.text;
import static lannovel.china.com.chinaresourceground.ui.activity.User.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: book a viewing of a house with a date and a time; the form's checks; the viewings, one's
 * details and the past viewings.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewingJobsTest {

    private static final String CREATE = "/api/public/app/appointment/appointmentCreate";

    private Context app;
    private HomeServer server;
    private final User user = new User();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new HomeServer().start(app).tabAnswers();
        HomeServer.returningUser(app);
        server.answer("/api/public/app/house/queryById", "{\"success\":true,\"data\":{\"houseId\":101,\"projectId\":7,\"storeUnitId\":70,"
                + "\"houseLayoutId\":32,\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"rentalAmount\":\"3200\","
                + "\"status\":\"IDLE\",\"openFlag\":\"Y\",\"minSign\":6,\"maxSign\":12,\"collenctionId\":-1,\"houseArea\":\"35.00\",\"floor\":\"12\","
                + "\"headFigureImageUrl\":\"" + server.img("h1") + "\",\"fixedTelephone\":\"0755-12345678\"}}");
        server.answer(CREATE, "{\"success\":true}");
    }

    @After
    public void tearDown() throws Exception {
        server.settle();
        user.leave();
        server.stop();
    }

    @Test
    public void aViewingBookedWithADateAndTimeIsPostedAndConfirmed() {
        HomeServer.logIn(app, "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"name\":\"张小明\",\"phoneNo\":\"13800000000\",\"sex\":\"M\",\"validateStatus\":\"VALID\"}");
        AppointmentInDoorsActivity form = openTheForm();
        assertEquals("南山公寓1栋A-1201", text(form.findViewById(R.id.house_name_tv)));
        assertEquals("¥3200/月起", text(form.findViewById(R.id.house_price_tv)));
        assertEquals("35㎡-12层", text(form.findViewById(R.id.house_info_tv)));
        // The verified profile fills the name, phone and title.
        assertEquals("张小明", text(form.findViewById(R.id.name_et)));
        assertEquals("13800000000", text(form.findViewById(R.id.phone_et)));
        assertEquals("先生", text(form.findViewById(R.id.sex_tv)));

        user.tap(form.findViewById(R.id.sex_tv));
        user.tap(User.dialog(ChooseSexDialog.class).findViewById(R.id.tv_feman));
        assertEquals("女士", text(form.findViewById(R.id.sex_tv)));
        // A later day on the date wheel, then the first time of the day.
        user.tap(form.findViewById(R.id.date_tv));
        Dialog dates = User.dialog(Dialog.class);
        aLaterDay(dates);
        user.tap(dates.findViewById(R.id.finish_tv));
        String day = text(form.findViewById(R.id.date_tv));
        assertTrue(day, day.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) > 0);
        user.tap(form.findViewById(R.id.time_tv));
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("08:00", text(form.findViewById(R.id.time_tv)));
        user.type((EditText) form.findViewById(R.id.message_et), "周末上午方便");

        user.tap(form.findViewById(R.id.ok_tv));
        user.tap(User.dialog(CommonYesNoDialog.class).findViewById(R.id.dialog_yes_tv));
        String sent = server.body(CREATE);
        for (String field : new String[]{"\"appointmentProjectId\":70", "\"customerName\":\"张小明\"", "\"customerId\":\"1001\"",
                "\"customerMobile\":\"13800000000\"", "\"customerSex\":\"F\"", "\"appointmentDateFrom\":\"" + day + " 08:00:00\"",
                "\"appointmentDescription\":\"周末上午方便\"", "\"appointmentType\":\"HOUSE\"", "\"houseId\":101", "\"houseLayoutId\":32"}) {
            assertTrue(field + " in " + sent, sent.contains(field));
        }
        waitUntil("the success screen", () -> form.isFinishing());
        AppointDoorsSuccessActivity done = user.next(AppointDoorsSuccessActivity.class);
        assertEquals("0755-12345678", done.getIntent().getStringExtra("storePhone"));
        user.tap(done.findViewById(R.id.ok_tv));
        assertTrue(done.isFinishing());
    }

    @Test
    public void theFormAsksForANameAPhoneADateAndATimeBeforeSending() {
        // A profile without verification leaves the name empty.
        HomeServer.logIn(app, "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"phoneNo\":\"13800000000\"}");
        AppointmentInDoorsActivity form = openTheForm();
        View ok = form.findViewById(R.id.ok_tv);
        user.tap(ok);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        user.type((EditText) form.findViewById(R.id.name_et), "李雷");
        user.type((EditText) form.findViewById(R.id.phone_et), "");
        user.tap(ok);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        user.type((EditText) form.findViewById(R.id.phone_et), "1380000");
        user.tap(ok);
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        user.type((EditText) form.findViewById(R.id.phone_et), "13912345678");
        user.tap(ok);
        assertEquals("请选择预约日期", ShadowToast.getTextOfLatestToast());
        user.tap(form.findViewById(R.id.date_tv));
        Dialog dates = User.dialog(Dialog.class);
        aLaterDay(dates);
        user.tap(dates.findViewById(R.id.finish_tv));
        user.tap(ok);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertFalse(server.paths.contains(CREATE));
    }

    @Test
    public void theViewingsListOpensADetailAndThePastViewings() {
        HomeServer.logIn(app, "{\"userId\":\"1001\",\"token\":\"tk-1001\"}");
        String viewing = "{\"appointmentId\":501,\"appointmentType\":\"HOUSE\",\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\","
                + "\"status\":\"SUBMIT\",\"appointmentDateFrom\":\"2030-05-01 10:30:00\",\"customerName\":\"张小明\",\"customerSex\":\"M\",\"customerMobile\":\"13800000000\","
                + "\"rentalAmount\":\"3200\",\"houseArea\":\"35.00\",\"floorHouse\":\"12\",\"appointmentDescription\":\"周末上午方便\"}";
        server.answer("/api/public/app/appointment/appointmentQuery", "{\"success\":true,\"data\":{\"totalPage\":1,\"appointmentQuerys\":[" + viewing + "]}}");
        server.answer("/api/public/app/appointment/appointmentDetail", "{\"success\":true,\"data\":{\"appointmentQuery\":" + viewing + "}}");
        server.answer("/api/public/app/appointment/appointmentQueryHis", "{\"success\":true,\"data\":{\"totalPage\":1,\"appointmentQuerys\":["
                + viewing.replace("501", "401").replace("SUBMIT", "END").replace("2030-05-01", "2020-03-01") + "]}}");
        HomeActivity home = startHome();
        user.tap(((FixedIndicatorView) home.findViewById(R.id.home_indicator)).getChildAt(4));
        RecyclerView grid = page(home, MainMyFragment.class).findViewById(R.id.function_rv);
        waitUntil("the new Me page", () -> grid.isShown());
        server.settle();
        user.tap(User.withText(user.row(grid, 1), "约看管理"));

        MyAppointMentListActivity viewings = user.next(MyAppointMentListActivity.class);
        assertTrue(server.body("/api/public/app/appointment/appointmentQuery").contains("\"customerId\":\"1001\""));
        RecyclerView list = viewings.findViewById(R.id.appointment_rv);
        waitUntil("the viewings", () -> list.getAdapter().getItemCount() == 1);
        List<String> row = texts(user.row(list, 0));
        assertTrue(row.toString(), row.contains("南山公寓1栋A-1201") && row.contains("2030-05-01 10:30") && row.contains("待受理"));

        user.tap(user.row(list, 0));
        AppointMentDetailActivity detail = user.next(AppointMentDetailActivity.class);
        String asked = server.body("/api/public/app/appointment/appointmentDetail");
        assertTrue(asked, asked.contains("\"appointmentId\":501") && asked.contains("\"appointmentType\":\"HOUSE\""));
        waitUntil("the detail", () -> "2030-05-01".equals(text(detail.findViewById(R.id.date_tv))));
        assertEquals("10:30", text(detail.findViewById(R.id.time_tv)));
        assertEquals("待受理", text(detail.findViewById(R.id.status_tv)));
        assertEquals("先生", text(detail.findViewById(R.id.sex_tv)));
        assertEquals("周末上午方便", text(detail.findViewById(R.id.message_tv)));
        user.back();

        user.tap(viewings.findViewById(R.id.title_right_tv));
        HistoryAppointMentListActivity past = user.next(HistoryAppointMentListActivity.class);
        assertTrue(server.body("/api/public/app/appointment/appointmentQueryHis").contains("\"status\":\"END\""));
        RecyclerView pastList = past.findViewById(R.id.appointment_rv);
        waitUntil("the past viewings", () -> pastList.getAdapter().getItemCount() == 1);
        assertTrue(texts(user.row(pastList, 0)).contains("已完成"));
        assertNull(User.withText(user.row(pastList, 0), "联系门店"));
    }

    private AppointmentInDoorsActivity openTheForm() {
        HomeActivity home = startHome();
        user.tap(user.row((RecyclerView) page(home, MainHomeFragment.class).findViewById(R.id.hot_rv), 0));
        HouseSourceDetailsActivity house = user.next(HouseSourceDetailsActivity.class);
        waitUntil("the house", () -> "南山公寓1栋A-1201".equals(text(house.findViewById(R.id.house_title_tv))));
        user.tap(house.findViewById(R.id.booking_visit_ll));
        return user.next(AppointmentInDoorsActivity.class);
    }

    /**
     * Turns the date picker to a later day: the day wheel, or at the end of a month or year the
     * month or year wheel, whichever can still move on.
     */
    private static void aLaterDay(Dialog dates) {
        List<NumberPicker> wheels = wheels(dates.getWindow().getDecorView());
        for (int i = wheels.size() - 1; i >= 0; i--) {
            int before = wheels.get(i).getValue();
            dragUpOneRow(wheels.get(i));
            if (wheels.get(i).getValue() != before) {
                return;
            }
        }
        throw new AssertionError("no later day to pick");
    }

    /** The wheels of a picker, left to right. */
    private static List<NumberPicker> wheels(View root) {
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

    /** A finger drawing a wheel up by about one row and resting before it lets go. */
    private static void dragUpOneRow(NumberPicker wheel) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float from = at[1] + wheel.getHeight() * 0.8f;
        float to = at[1] + wheel.getHeight() * 0.4f;
        View window = wheel.getRootView();
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 8; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 40, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 8, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 800, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 820, MotionEvent.ACTION_UP, x, to, 0));
        ShadowLooper.idleMainLooper();
    }

    private HomeActivity startHome() {
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitUntil("the hot houses", () -> ((RecyclerView) page(home, MainHomeFragment.class).findViewById(R.id.hot_rv)).getAdapter().getItemCount() == 2);
        // The feed loads in parts (banner, stores, houses): the user taps once all of it is shown.
        HomeServer.settleRunning();
        return home;
    }

    private static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
