/*
 * Drives the cleaning-booking screens through helpers inherited from JobTest. user starts
 * activities, taps and types, while server answers each path with fixed JSON and records the
 * request paths and bodies. waitUntil polls a condition. setUp logs a user in and prepares answers
 * for the room list, the order insert, the order list and the order detail, with the last two
 * built from one shared order. The first test fills and submits the form, checks every multipart
 * field sent, then follows the list into the detail screen. The second test checks that a missing
 * day blocks the submit.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The orphan cleaning booking: nothing in the app starts MyAppointCleaningActivity, so the
 * test opens it directly for a logged-in user, books a cleaning through the form and follows the
 * order into the list and its detail.
 */
public class AppointCleaningTest extends JobTest {

    /**
     * server.paths and server.body look requests up by these exact strings, so they must equal the
     * paths the screens request, spelling included.
     */
    private static final String ROOMS = "/api/public/app/house/room/queryRoomsUuid";
    private static final String INSERT = "/api/public/app/work/order/insertWorkOrderFromApp";
    private static final String LIST = "/api/public/app/work/order/qureyWorkOrderInfo";
    private static final String DETAIL = "/api/public/app/work/order/qureyWorkOrderDetail";

    @Before
    public void setUp() throws Exception {
        HomeServer.returningUser(app);
        logIn();
        // The first room (houseId 301, storeUnitId "71") is the one the picker confirms. Its label
        // joins projectName, buildingName and houseNumber with no spaces, giving "南山公寓1栋1502".
        server.answer(ROOMS, "{\"success\":true,\"data\":{\"rooms\":["
                + "{\"houseId\":301,\"storeUnitId\":\"71\",\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\"},"
                + "{\"houseId\":302,\"storeUnitId\":\"72\",\"projectName\":\"蛇口社区\",\"buildingName\":\"2栋\",\"houseNumber\":\"0606\"}]}}");
        // The list and detail answers share this order, so both screens show the same record. The
        // second history entry supplies the handler's name, mobile and handleDate for the detail's
        // service line.
        String order = "{\"workOrderId\":88,\"serviceType\":\"CLEANING\",\"serviceTypeDesp\":\"保洁\",\"statusDesp\":\"处理中\","
                + "\"status\":\"ASSIGNED\",\"creationDate\":\"2024-06-01 10:00:00\",\"customerDescription\":\"厨房油烟机\","
                + "\"storeUnitName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\",\"messagePhone\":\"13900001111\","
                + "\"serviceDate\":\"2024-06-03\",\"workFileList\":[{\"downloadUrl\":\"" + server.img("f1") + "\"}],"
                + "\"hlWorkOrderHisList\":[{\"statusName\":\"提交\",\"creationDate\":\"2024-06-01 10:00\"},"
                + "{\"statusName\":\"已指派\",\"creationDate\":\"2024-06-01 11:00\",\"handleEmployeeName\":\"李阿姨\","
                + "\"handleEmployeeMobile\":\"13700000000\",\"handleDate\":\"2024-06-03 09:00:00\"}]}";
        server.answer(INSERT, "{\"success\":true}")
                .answer(LIST, "{\"success\":true,\"data\":{\"totalPage\":1,\"hlWorkOrderVoList\":[" + order + "]}}")
                .answer(DETAIL, "{\"success\":true,\"data\":{\"hlWorkOrderVo\":" + order + "}}");
    }

    @Test
    public void bookACleaningThenSeeItInTheListAndItsDetail() throws Exception {
        MyAppointCleaningActivity form = user.start(MyAppointCleaningActivity.class, new Intent(app, MyAppointCleaningActivity.class));
        // The phone field starts out filled with the logged-in user's number before anything is
        // typed.
        assertEquals("13800000000", text(form.findViewById(R.id.phone_number_et)));
        waitUntil("the rooms", () -> server.paths.contains(ROOMS));
        assertTrue(server.body(ROOMS).contains("\"userId\":\"1001\""));
        // The room picker is opened only after this, so it already holds the two rooms.
        server.settle();

        // The room: the first one of the picker.
        user.tap(R.id.house_name_tv);
        // finish_tv confirms the picker's current choice, which is its first room.
        user.tap(R.id.finish_tv);
        waitUntil("the room", () -> "南山公寓1栋1502".equals(text(form.findViewById(R.id.house_name_tv))));

        // The day: today, the first of the seven the picker offers.
        user.tap(R.id.time_tv);
        Dialog days = User.dialog(Dialog.class);
        user.tap(days.findViewById(R.id.finish_tv));
        // The expected day comes from the same clock at test time, formatted as yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(form.findViewById(R.id.time_tv)));

        user.type(R.id.content_et, "厨房油烟机");
        // The counter shows typed length over 300; "厨房油烟机" has 5 characters, giving "5/300".
        assertEquals("5/300", text(form.findViewById(R.id.text_count_tv)));
        user.type(R.id.phone_number_et, "13900001111");

        // A photo from the gallery, through the camera cell.
        RecyclerView photos = form.findViewById(R.id.photo_rv);
        // The list starts with the camera cell alone. After a gallery photo it has 2 rows, and the
        // camera cell has moved to index 1, which is the row used for the shot below.
        photo(user.row(photos, 0), "kitchen.jpg", "kitchen-photo".getBytes(StandardCharsets.UTF_8));
        assertEquals(2, photos.getAdapter().getItemCount());
        // And one taken with the camera.
        shoot(user.row(photos, 1), "stove-shot".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, photos.getAdapter().getItemCount());

        user.tap(R.id.submit_tv);
        String sent = server.body(INSERT);
        // Worked example: houseId 301 and storeUnitId 71 come from the first room, and customerId
        // 1001 and token "tk-1001" come from the login. mobilPhone holds the retyped number, not
        // the one the form started with.
        for (String[] part : new String[][]{{"serviceType", "CLEANING"}, {"houseId", "301"}, {"storeUnitId", "71"},
                {"customerId", "1001"}, {"token", "tk-1001"}, {"serviceDate", today},
                {"customerDescription", "厨房油烟机"}, {"mobilPhone", "13900001111"}}) {
            assertTrue(part[0] + " in " + sent, sent.contains("name=\"" + part[0] + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + part[1] + "\r\n"));
        }
        // Both images go under the same part name "file".
        assertTrue(sent.contains("name=\"file\"") && sent.contains("kitchen-photo") && sent.contains("stove-shot"));

        // The list of my bookings opens in its place, once the booking is answered.
        waitUntil("the form closed", form::isFinishing);
        MyAppointCleaningListActivity list = user.next(MyAppointCleaningListActivity.class);
        // The list request filters on the CLEANING service type.
        assertTrue(server.body(LIST).contains("\"serviceType\":\"CLEANING\""));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil("the booking", () -> rows.getAdapter().getItemCount() == 1);
        List<String> row = User.texts(user.row(rows, 0));
        // A row shows the order's service type label, status label and customer description.
        assertTrue(row.toString(), row.contains("保洁") && row.contains("处理中") && row.contains("厨房油烟机"));

        user.tap(user.row(rows, 0));
        MyAppointCleaningDetailActivity detail = user.next(MyAppointCleaningDetailActivity.class);
        assertTrue(server.body(DETAIL).contains("\"workOrderId\":88"));
        waitUntil("the detail", () -> "南山公寓1栋1502".equals(text(detail.findViewById(R.id.house_name_tv))));
        assertEquals("13900001111", text(detail.findViewById(R.id.phone_number_tv)));
        assertEquals("2024-06-03", text(detail.findViewById(R.id.time_tv)));
        // Worked example: "保洁员" is followed by handleEmployeeName and handleEmployeeMobile, then
        // two spaces, "于", the date part of handleDate with its time dropped, and "上门为您服务".
        assertEquals("保洁员李阿姨13700000000  于2024-06-03上门为您服务", text(detail.findViewById(R.id.deal_person_tv)));
        // With status ASSIGNED and two history entries, the second step marker is selected and the
        // first is not.
        assertTrue(detail.findViewById(R.id.text2_tv).isSelected());
        assertFalse(detail.findViewById(R.id.text1_tv).isSelected());
    }

    @Test
    public void withoutADayTheFormAsksForOneAndSendsNothing() {
        MyAppointCleaningActivity form = user.start(MyAppointCleaningActivity.class, new Intent(app, MyAppointCleaningActivity.class));
        waitUntil("the rooms", () -> server.paths.contains(ROOMS));
        server.settle();
        user.tap(R.id.house_name_tv);
        user.tap(R.id.finish_tv);
        user.type(R.id.content_et, "厨房油烟机");

        // Room and description are filled but no day is picked, so the submit must stop at the day
        // check with this toast.
        user.tap(R.id.submit_tv);
        assertEquals("请填选择时间！", toast());
        // Letting the server settle first means any request the tap might have made would already
        // be recorded before its absence is checked.
        server.settle();
        assertFalse(server.paths.contains(INSERT));
        assertFalse(form.isFinishing());
    }
}
