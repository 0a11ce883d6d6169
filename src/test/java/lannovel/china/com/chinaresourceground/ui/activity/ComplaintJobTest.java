/*
 * Drives the complaint flow end to end against canned server answers. setUp registers answers for
 * the type list, the user's rooms, the create call, the list and the detail. The single test fills
 * the form, reads back the multipart body the app posted, and then follows the app into the list
 * and detail screens. One complaint JSON feeds both the list and the detail answers, so every row
 * and detail assertion traces back to one record. Each step waits on the screen or on the server's
 * recorded paths before it asserts.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.TextCodec;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Complaints: from the "Me" grid, a complaint with its room, category, type, text and a photo
 * is posted as multipart; "我的投诉" lists it and its row opens the detail with the process.
 */
public class ComplaintJobTest extends JobTest {

    private static final String TYPES = "/api/public/app/getKeyValue?code=COMPLAINT_TYPE";
    private static final String ROOMS = "/api/public/app/house/room/queryRoomsUuid";
    private static final String CREATE = "/api/public/app/hlComplain/hlcomplainCreate";
    private static final String LIST = "/api/public/app/hlComplain/hlcomplainQuery";
    private static final String DETAIL = "/api/public/app/hlcomplain/hlComplainQueryDetail";

    @Before
    public void setUp() throws Exception {
        logIn();
        // The type list maps each shown meaning to a value, so picking the cleaning type later
        // must send its value CLEAN rather than the label.
        server.answer(TYPES, "{\"success\":true,\"data\":{\"complainCode\":["
                + "{\"value\":\"NOISE\",\"meaning\":\"噪音\"},{\"value\":\"CLEAN\",\"meaning\":\"保洁\"}]}}");
        // Only one room is answered, so the form preselects it. Its houseId and storeUnitId
        // reappear in the posted body, the latter under the name targetStoreUnitId.
        server.answer(ROOMS, "{\"success\":true,\"data\":{\"rooms\":[{\"houseId\":301,\"storeUnitId\":\"70\","
                + "\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\"}]}}");
        server.answer(CREATE, "{\"success\":true}");
        // The message is given Unicode-escaped through TextCodec, so the list and detail
        // assertions below expect the screens to show it decoded as plain text.
        String complaint = "{\"complainId\":55,\"complainCategory\":1,\"complainMessage\":\"" + TextCodec.stringToUnicode("楼道太吵")
                + "\",\"statusMeaning\":\"保洁\",\"solveMeaning\":\"处理中\",\"storeName\":\"南山公寓\",\"buildingName\":\"1栋\","
                + "\"houseNumber\":\"1502\",\"mobileUpdate\":\"13800000000\",\"creationDate\":\"2030-05-31 10:00\","
                + "\"hlComplainProcess\":[{\"solveStatus\":\"SUBMIT\",\"solveMessage\":\"已收到\",\"creationDate\":\"2030-05-31 10:00\"},"
                + "{\"solveStatus\":\"APPOINTTED\",\"solveMessage\":\"管家跟进中\",\"creationDate\":\"2030-05-31 11:00\"}]}";
        server.answer(LIST, "{\"success\":true,\"data\":{\"totalPage\":1,\"complainQuerys\":[" + complaint + "]}}");
        server.answer(DETAIL, "{\"success\":true,\"data\":{\"compalinQueryDetail\":" + complaint + "}}");
    }

    @Test
    public void aComplaintIsPostedListedAndOpened() throws Exception {
        MyComplaintSuggestionActivity form = open(me(false), "投诉建议", MyComplaintSuggestionActivity.class);
        // Waits for the rooms answer. The label joins project, building and house number with no
        // separator.
        waitUntil("the first room", () -> "南山公寓1栋1502".equals(text(form.findViewById(R.id.house_name_tv))));
        waitUntil("the types", () -> server.paths.contains(TYPES));
        server.settle();

        // A complaint without its category is refused before anything is sent.
        user.type(form.findViewById(R.id.content_et), "楼道太吵");
        user.tap(form.findViewById(R.id.submit_tv));
        // The category check runs while type and photo are still empty, and CREATE is asserted
        // absent further down, so this refusal happens on the device.
        assertEquals("请先选择类别！", toast());

        user.tap(form.findViewById(R.id.category_tv));
        // Picks the option by its visible text in the window's picker; finish_tv then confirms the
        // choice.
        user.tap(form.getWindow().getDecorView(), "投诉");
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("投诉", text(form.findViewById(R.id.category_tv)));
        user.tap(form.findViewById(R.id.type_tv));
        user.tap(form.getWindow().getDecorView(), "保洁");
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("保洁", text(form.findViewById(R.id.type_tv)));
        addPhoto(form.findViewById(R.id.photo_rv), "noise");
        // Adding a photo only fills the grid; nothing is posted until submit is tapped.
        assertFalse(server.paths.contains(CREATE));

        user.tap(form.findViewById(R.id.submit_tv));
        String sent = server.body(CREATE);
        assertEquals("301", part(sent, "houseId"));
        assertEquals("70", part(sent, "targetStoreUnitId"));
        // The category, picked by its label in the picker, goes out as the code 1, the same code
        // the fixture's complainCategory uses.
        assertEquals("1", part(sent, "complainCategory"));
        assertEquals("CLEAN", part(sent, "complainTypeId"));
        // The message part arrives encoded, so it is decoded before comparing.
        assertEquals("楼道太吵", TextCodec.decode(part(sent, "complainMessage")));
        // This mobile is never typed on the form, so the app must fill it in itself.
        assertEquals("13800000000", part(sent, "mobileUpdate"));
        assertTrue(sent.contains("name=\"file\"; filename=\""));

        // After a successful post the app moves on to the list screen.
        MyComplaintListActivity list = next(MyComplaintListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil("the complaints", () -> rows.getAdapter().getItemCount() == 1);
        View row = user.row(rows, 0);
        // A row shows the type meaning, the status meaning, the message and the creation time, in
        // that order.
        assertEquals(Arrays.asList("保洁", "处理中", "楼道太吵", "2030-05-31 10:00"), User.texts(row));

        user.tap(row);
        MyComplaintDetailActivity detail = user.next(MyComplaintDetailActivity.class);
        // The detail request is keyed by the complainId of the tapped row.
        assertTrue(server.body(DETAIL).contains("\"complainId\":55"));
        RecyclerView steps = detail.findViewById(R.id.status_rv);
        // The adapter may still be null until the detail answer arrives, hence the null check
        // before counting.
        waitUntil("the process", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 2);
        assertEquals("投诉", text(detail.findViewById(R.id.category_tv)));
        assertEquals("楼道太吵", text(detail.findViewById(R.id.content_tv)));
        // The process is shown newest first, the reverse of the answer's order. Each solveStatus
        // appears as a label instead of its code: APPOINTTED as 处理中 and SUBMIT as 已受理.
        assertEquals(Arrays.asList("处理中", "2030-05-31 11:00", "管家跟进中"), User.texts(user.row(steps, 0)));
        assertEquals(Arrays.asList("已受理", "2030-05-31 10:00", "已收到"), User.texts(user.row(steps, 1)));
    }
}
