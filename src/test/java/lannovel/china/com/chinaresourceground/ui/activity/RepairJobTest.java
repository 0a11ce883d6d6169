/*
 * Files a repair from the Me page and rates a finished one, against a scripted server whose code
 * tables, rooms, insert and detail answers are set in setUp. The first test fills the form through
 * its pickers, checks the refusal of an empty description, adds a photo, posts multipart, then
 * checks the order's row in the list and its detail. The second opens the list from the newer Me
 * page and rates a completed order with stars. order() builds one list row, and row() finds a
 * laid-out ListView child by adapter position.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CategoryItemPicker;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Repairs: from the "Me" page, a repair with its house, type, date, period, text and a photo
 * is posted as multipart and shows in "我的报修", whose row opens the order's detail; a finished
 * order is rated with stars.
 */
public class RepairJobTest extends JobTest {

    /**
     * Endpoint paths exactly as the app requests them; server.body(path) returns the last body
     * sent to each.
     */
    private static final String CODES = "/api/public/app/common/qureySysCodes";
    private static final String ROOMS = "/api/public/app/house/room/queryRoomsUuid";
    private static final String INSERT = "/api/public/app/work/order/insertWorkOrderFromApp";
    private static final String LIST = "/api/public/app/work/order/qureyWorkOrderInfo";
    private static final String DETAIL = "/api/public/app/work/order/qureyWorkOrderDetail";
    private static final String RATE = "/api/public/app/work/order/customerComment";

    @Before
    public void setUp() throws Exception {
        logIn();
        // The repair type tree has one type, WATER, with children TAP and DRAIN, and there are two
        // visiting periods, AM and PM. The single room (house 301, store unit 70) is what the
        // house picker offers.
        server.answer(CODES, "{\"success\":true,\"data\":{"
                + "\"WORK_ORDER_REPAIR_TYPE\":[{\"meaning\":\"水电\",\"value\":\"WATER\",\"children\":["
                + "{\"meaning\":\"水龙头\",\"value\":\"TAP\"},{\"meaning\":\"下水管\",\"value\":\"DRAIN\"}]}],"
                + "\"WORK_ORDER_SERVICE_DATE_PERIOD\":[{\"meaning\":\"09:00-12:00\",\"value\":\"AM\"},{\"meaning\":\"14:00-18:00\",\"value\":\"PM\"}]}}");
        server.answer(ROOMS, "{\"success\":true,\"data\":{\"rooms\":[{\"houseId\":301,\"storeUnitId\":\"70\","
                + "\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\"}]}}");
        server.answer(INSERT, "{\"success\":true}");
        // The detail of order 88 has three progress steps and one assignment message, which the
        // detail screen shows in its node list.
        server.answer(DETAIL, "{\"success\":true,\"data\":{\"hlWorkOrderVo\":{\"workOrderId\":88,"
                + "\"storeUnitName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\",\"messagePhone\":\"13800000000\","
                + "\"serviceDate\":\"2030-06-01\",\"serviceDatePeriodMeaning\":\"09:00-12:00\",\"customerDescription\":\"%E6%BC%8F%E6%B0%B4\","
                + "\"repairTypeMeaning\":\"水电\",\"repairItemMeaning\":\"下水管\",\"workFileList\":[{\"downloadUrl\":\"" + server.img("leak") + "\"}],"
                + "\"statusProcessList\":[{\"meaning\":\"已提交\"},{\"meaning\":\"已派单\"},{\"meaning\":\"已完成\"}],"
                + "\"hlWorkOrderHisList\":[{\"status\":\"SUBMITTED\",\"creationDate\":\"2030-05-31 10:00\"},"
                + "{\"status\":\"APPOINTTED\",\"lastUpdateDate\":\"2030-05-31 11:00\"}],\"assignMessageList\":[\"师傅王工 13900000000\"]}}}");
    }

    /**
     * statusDesp follows status: COMPLETED gives 已完成, and anything else gives 已提交. star is
     * appended as-is after houseNumber, so a non-empty value must start with a comma; both calls
     * here pass "".
     */
    private static String order(int id, String status, String star) {
        return "{\"workOrderId\":" + id + ",\"serviceTypeDesp\":\"维修\",\"status\":\"" + status + "\",\"statusDesp\":\""
                + ("COMPLETED".equals(status) ? "已完成" : "已提交") + "\",\"creationDate\":\"2030-05-31 10:00\","
                + "\"customerDescription\":\"%E6%BC%8F%E6%B0%B4\",\"repairTypeMeaning\":\"水电\",\"repairItemMeaning\":\"下水管\","
                + "\"storeUnitName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\"" + star + "}";
    }

    @Test
    public void aRepairWithTypeTimeTextAndPhotoIsPostedAndShownInTheList() throws Exception {
        MyOnlineRepairActivity repair = open(me(true), "我要报修", MyOnlineRepairActivity.class);
        // Both the rooms and the code tables must have arrived, and the server settled, before the
        // pickers are opened, or they would be empty.
        waitUntil("the house and the codes", () -> server.paths.contains(ROOMS) && server.paths.contains(CODES));
        server.settle();

        // The house, from its picker.
        user.tap(repair.findViewById(R.id.house_name_tv));
        // Confirming the house picker without a choice takes its one room, labelled project,
        // building and number run together.
        user.tap(repair.findViewById(R.id.finish_tv));
        assertEquals("南山公寓1栋1502", text(repair.findViewById(R.id.house_name_tv)));
        // The type and item, from the two lists of the type picker.
        user.tap(repair.findViewById(R.id.type_tv));
        CategoryItemPicker types = User.dialog(CategoryItemPicker.class);
        // Row 0 of the main list is WATER and row 1 of its sub list is DRAIN. The label joins
        // their meanings with a hyphen, while the post sends the values.
        user.tap(row((ListView) types.findViewById(R.id.lvMain), 0));
        user.tap(row((ListView) types.findViewById(R.id.lvSub), 1));
        user.tap(types.findViewById(R.id.finish_tv));
        assertEquals("水电-下水管", text(repair.findViewById(R.id.type_tv)));
        // Today, then the first visiting period.
        user.tap(repair.findViewById(R.id.date_tv));
        Dialog dates = ShadowDialog.getLatestDialog();
        // Confirming the date picker unchanged gives today, computed here with the same yyyy-MM-dd
        // pattern.
        user.tap(dates.findViewById(R.id.finish_tv));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(repair.findViewById(R.id.date_tv)));
        user.tap(repair.findViewById(R.id.time_tv));
        // Confirming the period picker unchanged gives its first period, sent as AM.
        user.tap(repair.findViewById(R.id.finish_tv));
        assertEquals("09:00-12:00", text(repair.findViewById(R.id.time_tv)));

        // Without a description the form says so and sends nothing.
        user.tap(repair.findViewById(R.id.submit_tv));
        assertEquals("请填写详情描述！", toast());
        assertFalse(server.paths.contains(INSERT));

        user.type(repair.findViewById(R.id.content_et), "卫生间下水管漏水");
        // The counter shows the typed length, 8 characters, against a limit of 300.
        assertEquals("8/300", text(repair.findViewById(R.id.text_count_tv)));
        RecyclerView photos = repair.findViewById(R.id.photo_rv);
        addPhoto(photos, "leak");
        // With one photo added, the photo adapter reports two items.
        assertEquals(2, photos.getAdapter().getItemCount());

        user.tap(repair.findViewById(R.id.submit_tv));
        // The body is multipart; part() pulls one field by name, and the description is
        // URL-encoded on the wire, so it is decoded with UTF-8.
        String sent = server.body(INSERT);
        assertEquals("301", part(sent, "houseId"));
        assertEquals("70", part(sent, "storeUnitId"));
        assertEquals(today, part(sent, "serviceDate"));
        assertEquals("AM", part(sent, "serviceDatePeriod"));
        assertEquals("WATER", part(sent, "repairType"));
        assertEquals("DRAIN", part(sent, "repairItem"));
        // The contact phone is the logged-in account's number.
        assertEquals("13800000000", part(sent, "mobilPhone"));
        assertEquals("卫生间下水管漏水", URLDecoder.decode(part(sent, "customerDescription"), "UTF-8"));
        assertTrue(sent.contains("name=\"file\"; filename=\""));

        // The new order in "我的报修", and its detail.
        server.answer(LIST, "{\"success\":true,\"data\":{\"totalPage\":1,\"hlWorkOrderVoList\":[" + order(88, "SUBMITTED", "") + "]}}");
        MyOnlineRepairListActivity list = next(MyOnlineRepairListActivity.class);
        assertTrue(repair.isFinishing());
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitUntil("the orders", () -> orders.getAdapter().getItemCount() == 1);
        View row = user.row(orders, 0);
        // The row shows type, status, repair type and item, the decoded description, and the
        // creation time, in that order.
        assertEquals(Arrays.asList("维修", "已提交", "水电-下水管", "漏水", "2030-05-31 10:00"), User.texts(row));
        // The list is queried with serviceType REPAIRING.
        assertTrue(server.body(LIST).contains("\"serviceType\":\"REPAIRING\""));

        user.tap(row);
        MyOnlineRepairDetailActivity detail = user.next(MyOnlineRepairDetailActivity.class);
        assertTrue(server.body(DETAIL).contains("\"workOrderId\":88"));
        ListView nodes = detail.findViewById(R.id.lvNode);
        // The progress list has one node per statusProcessList entry, three here, and node 1
        // carries the assignment message.
        waitUntil("the progress", () -> nodes.getAdapter().getCount() == 3);
        assertEquals("南山公寓1栋1502", text(detail.findViewById(R.id.house_name_tv)));
        assertEquals("漏水", text(detail.findViewById(R.id.content_tv)));
        assertEquals("水电-下水管", text(detail.findViewById(R.id.tvType)));
        assertTrue(User.texts(row(nodes, 1)).contains("师傅王工 13900000000"));
        assertTrue(((View) detail.findViewById(R.id.photo_rv)).isShown());
    }

    @Test
    public void aFinishedRepairIsRatedWithStarsFromTheNewMePage() {
        server.answer(LIST, "{\"success\":true,\"data\":{\"totalPage\":1,\"hlWorkOrderVoList\":[" + order(77, "COMPLETED", "") + "]}}");
        server.answer(RATE, "{\"success\":true}");
        user.tap(me(false).findViewById(R.id.submit_repair_ll));
        MyOnlineRepairActivity repair = user.next(MyOnlineRepairActivity.class);
        // The form's title-bar link opens the order list.
        user.tap(repair.findViewById(R.id.title_right_tv));
        MyOnlineRepairListActivity list = user.next(MyOnlineRepairListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitUntil("the orders", () -> orders.getAdapter().getItemCount() == 1);
        // A completed order's row offers the rating link.
        user.tap(User.withText(user.row(orders, 0), "评价"));
        MyOnlineRepairRateActivity rate = user.next(MyOnlineRepairRateActivity.class);
        assertEquals("南山公寓1栋1502", text(rate.findViewById(R.id.tvRoomNo)));

        // Stars are required.
        user.tap(rate.findViewById(R.id.btnSubmit));
        // Submitting with no star chosen is refused.
        assertEquals("请选择评价星级", toast());
        ViewGroup stars = rate.findViewById(R.id.rvRate);
        // Child 3 is the fourth star, which is sent as customerCommentStar 8.
        user.tap(stars.getChildAt(3));
        user.type(rate.findViewById(R.id.etContent), "很快修好了");
        user.tap(rate.findViewById(R.id.btnSubmit));
        String sent = server.body(RATE);
        assertEquals("77", part(sent, "workOrderId"));
        assertEquals("8", part(sent, "customerCommentStar"));
        assertEquals("很快修好了", part(sent, "customerComment"));
        // A successful rating closes the screen with a toast and returns to the list, whose row
        // then offers the user's own rating.
        waitUntil("the rating closes", rate::isFinishing);
        assertEquals("评价成功", toast());
        // Back in the list, the row now offers the user's own rating.
        assertEquals(list, user.top());
        assertTrue(User.texts(user.row(orders, 0)).contains("我的评价"));
    }

    /** A row of a ListView, laid out. */
    private static View row(ListView list, int position) {
        ShadowLooper.idleMainLooper();
        // setSelection scrolls the position into view, and the second idle lays it out before the
        // child is read.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        // getChildAt counts only visible children, so the first visible position is subtracted:
        // position 1 with first visible 0 is child 1.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
