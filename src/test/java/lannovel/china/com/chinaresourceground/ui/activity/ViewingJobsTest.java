/*
 * Drives the house-viewing screens end to end against a stubbed server and checks both what each
 * screen shows and what JSON reached the server. setUp gives every test the same house detail and
 * a successful create reply. Each test logs in with a profile JSON that decides what the form
 * prefills, then walks the UI through the user helper. The first test goes from the house page
 * through the form to the success screen. The second taps OK again and again, fixing one field
 * each time so every toast names the next missing field. The third goes from the list to a detail
 * and then to the past viewings.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.ChooseSexDialog;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Booking a viewing of a house with a date and a time; the form's checks; the viewings, one's
 * details and the past viewings.
 */
public class ViewingJobsTest extends JobTest {

    /**
     * Used both to stub the create reply and to read back the posted body, or to check that
     * nothing was posted.
     */
    private static final String CREATE = "/api/public/app/appointment/appointmentCreate";

    @Before
    public void setUp() throws Exception {
        // The form's title joins projectName, buildingName and houseNumber into "南山公寓1栋A-1201",
        // and its info line joins houseArea and floor into "35㎡-12层". storeUnitId 70 comes back as
        // appointmentProjectId in the create body, and fixedTelephone is handed on to the success
        // screen.
        server.answer("/api/public/app/house/queryById", "{\"success\":true,\"data\":{\"houseId\":101,\"projectId\":7,\"storeUnitId\":70,"
                + "\"houseLayoutId\":32,\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"rentalAmount\":\"3200\","
                + "\"status\":\"IDLE\",\"openFlag\":\"Y\",\"minSign\":6,\"maxSign\":12,\"collenctionId\":-1,\"houseArea\":\"35.00\",\"floor\":\"12\","
                + "\"headFigureImageUrl\":\"" + server.img("h1") + "\",\"fixedTelephone\":\"0755-12345678\"}}");
        // A successful reply lets the booking test reach the success screen; the validation test
        // checks that this path is never called.
        server.answer(CREATE, "{\"success\":true}");
    }

    @Test
    public void aViewingBookedWithADateAndTimeIsPostedAndConfirmed() {
        // validateStatus VALID together with name, phoneNo and sex "M" is what makes the form
        // prefill the name, the phone and "先生"; the second test logs in without these fields.
        logIn("{\"userId\":\"1001\",\"token\":\"tk-1001\",\"name\":\"张小明\",\"phoneNo\":\"13800000000\",\"sex\":\"M\",\"validateStatus\":\"VALID\"}");
        AppointmentInDoorsActivity form = openTheForm();
        assertEquals("南山公寓1栋A-1201", text(form.findViewById(R.id.house_name_tv)));
        assertEquals("¥3200/月起", text(form.findViewById(R.id.house_price_tv)));
        assertEquals("35㎡-12层", text(form.findViewById(R.id.house_info_tv)));
        // The verified profile fills the name, phone and title.
        assertEquals("张小明", text(form.findViewById(R.id.name_et)));
        assertEquals("13800000000", text(form.findViewById(R.id.phone_et)));
        assertEquals("先生", text(form.findViewById(R.id.sex_tv)));

        // Changing the title to "女士" in the dialog is what turns customerSex into "F" in the
        // posted body.
        user.tap(form.findViewById(R.id.sex_tv));
        user.tap(User.dialog(ChooseSexDialog.class).findViewById(R.id.tv_feman));
        assertEquals("女士", text(form.findViewById(R.id.sex_tv)));
        // A later day on the date wheel, then the first time of the day.
        user.tap(form.findViewById(R.id.date_tv));
        Dialog dates = User.dialog(Dialog.class);
        aLaterDay(dates);
        user.tap(dates.findViewById(R.id.finish_tv));
        // The day is read back from the form rather than computed, so later checks hold for
        // whatever day the wheel reached. The compareTo test is valid because yyyy-MM-dd strings
        // sort in date order.
        String day = text(form.findViewById(R.id.date_tv));
        assertTrue(day, day.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) > 0);
        user.tap(form.findViewById(R.id.time_tv));
        // Finishing the time picker without moving it keeps its first value, which is asserted to
        // be 08:00.
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("08:00", text(form.findViewById(R.id.time_tv)));
        user.type((EditText) form.findViewById(R.id.message_et), "周末上午方便");

        user.tap(form.findViewById(R.id.ok_tv));
        answer(true);
        String sent = server.body(CREATE);
        // Each field is matched as a substring, so key order and any extra keys in the body do not
        // matter. appointmentDateFrom joins the picked day and time and adds ":00" seconds.
        for (String field : new String[]{"\"appointmentProjectId\":70", "\"customerName\":\"张小明\"", "\"customerId\":\"1001\"",
                "\"customerMobile\":\"13800000000\"", "\"customerSex\":\"F\"", "\"appointmentDateFrom\":\"" + day + " 08:00:00\"",
                "\"appointmentDescription\":\"周末上午方便\"", "\"appointmentType\":\"HOUSE\"", "\"houseId\":101", "\"houseLayoutId\":32"}) {
            assertTrue(field + " in " + sent, sent.contains(field));
        }
        // The success screen starts only after the create reply arrives, so the test waits for the
        // form to finish before looking for the next activity.
        waitUntil("the success screen", () -> form.isFinishing());
        AppointDoorsSuccessActivity done = user.next(AppointDoorsSuccessActivity.class);
        // The store phone from the house-detail stub is passed to the success screen as the
        // "storePhone" extra.
        assertEquals("0755-12345678", done.getIntent().getStringExtra("storePhone"));
        user.tap(done.findViewById(R.id.ok_tv));
        assertTrue(done.isFinishing());
    }

    @Test
    public void theFormAsksForANameAPhoneADateAndATimeBeforeSending() {
        // A profile without verification leaves the name empty.
        logIn("{\"userId\":\"1001\",\"token\":\"tk-1001\",\"phoneNo\":\"13800000000\"}");
        AppointmentInDoorsActivity form = openTheForm();
        View ok = form.findViewById(R.id.ok_tv);
        user.tap(ok);
        assertEquals("请输入姓名", toast());
        user.type((EditText) form.findViewById(R.id.name_et), "李雷");
        // The login prefilled the phone, so it is cleared here to reach the empty-phone message.
        user.type((EditText) form.findViewById(R.id.phone_et), "");
        user.tap(ok);
        assertEquals("请输入手机号码!", toast());
        // Seven digits are too few, so the number is rejected as invalid rather than as missing.
        user.type((EditText) form.findViewById(R.id.phone_et), "1380000");
        user.tap(ok);
        assertEquals("手机号不合法", toast());
        user.type((EditText) form.findViewById(R.id.phone_et), "13912345678");
        user.tap(ok);
        assertEquals("请选择预约日期", toast());
        user.tap(form.findViewById(R.id.date_tv));
        Dialog dates = User.dialog(Dialog.class);
        aLaterDay(dates);
        user.tap(dates.findViewById(R.id.finish_tv));
        user.tap(ok);
        assertEquals("请选择预约时间", toast());
        // None of the rejected taps posted a booking.
        assertFalse(server.paths.contains(CREATE));
    }

    @Test
    public void theViewingsListOpensADetailAndThePastViewings() throws Exception {
        logIn("{\"userId\":\"1001\",\"token\":\"tk-1001\"}");
        // One viewing JSON feeds three stubs. The history copy is rewritten by replace: 501→401,
        // SUBMIT→END and 2030-05-01→2020-03-01.
        String viewing = "{\"appointmentId\":501,\"appointmentType\":\"HOUSE\",\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\","
                + "\"status\":\"SUBMIT\",\"appointmentDateFrom\":\"2030-05-01 10:30:00\",\"customerName\":\"张小明\",\"customerSex\":\"M\",\"customerMobile\":\"13800000000\","
                + "\"rentalAmount\":\"3200\",\"houseArea\":\"35.00\",\"floorHouse\":\"12\",\"appointmentDescription\":\"周末上午方便\"}";
        server.answer("/api/public/app/appointment/appointmentQuery", "{\"success\":true,\"data\":{\"totalPage\":1,\"appointmentQuerys\":[" + viewing + "]}}");
        server.answer("/api/public/app/appointment/appointmentDetail", "{\"success\":true,\"data\":{\"appointmentQuery\":" + viewing + "}}");
        server.answer("/api/public/app/appointment/appointmentQueryHis", "{\"success\":true,\"data\":{\"totalPage\":1,\"appointmentQuerys\":["
                + viewing.replace("501", "401").replace("SUBMIT", "END").replace("2030-05-01", "2020-03-01") + "]}}");
        MyAppointMentListActivity viewings = open(me(false), "约看管理", MyAppointMentListActivity.class);
        // The list request carries the logged-in userId as customerId.
        assertTrue(server.body("/api/public/app/appointment/appointmentQuery").contains("\"customerId\":\"1001\""));
        RecyclerView list = viewings.findViewById(R.id.appointment_rv);
        waitUntil("the viewings", () -> list.getAdapter().getItemCount() == 1);
        List<String> row = texts(user.row(list, 0));
        // The row shows the joined house title, the time cut to minutes, and status SUBMIT as
        // "待受理".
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
        // Closed before its answer comes, the detail stays closed.
        server.late("/api/public/app/appointment/appointmentDetail");
        pause();
        user.tap(user.row(list, 0));
        user.next(AppointMentDetailActivity.class);
        user.back();
        lateAnswers();

        user.tap(viewings.findViewById(R.id.title_right_tv));
        HistoryAppointMentListActivity past = user.next(HistoryAppointMentListActivity.class);
        // The past-viewings request asks for status END, which the row then shows as "已完成" and
        // without the "联系门店" action.
        assertTrue(server.body("/api/public/app/appointment/appointmentQueryHis").contains("\"status\":\"END\""));
        RecyclerView pastList = past.findViewById(R.id.appointment_rv);
        waitUntil("the past viewings", () -> pastList.getAdapter().getItemCount() == 1);
        assertTrue(texts(user.row(pastList, 0)).contains("已完成"));
        assertNull(User.withText(user.row(pastList, 0), "联系门店"));
    }

    /**
     * Waits for the house title before tapping, because the detail loads asynchronously and the
     * form takes its house data from it.
     */
    private AppointmentInDoorsActivity openTheForm() {
        HouseSourceDetailsActivity house = openHotHouse(home());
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
        // Tries the wheels from the last one found back to the first. A wheel already at its end
        // keeps its value, so the loop falls through to the next wheel and stops at the first one
        // that moved.
        for (int i = wheels.size() - 1; i >= 0; i--) {
            int before = wheels.get(i).getValue();
            drag(wheels.get(i), .5f, .8f, 0, -wheels.get(i).getHeight() * 0.4f, 480, 0);
            if (wheels.get(i).getValue() != before) {
                return;
            }
        }
        // Reached only when no wheel changed value after its drag.
        throw new AssertionError("no later day to pick");
    }
}
