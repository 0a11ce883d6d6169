/*
 * Drives three verification flows from the profile of a logged-in user whose profile answer says
 * unverified: ID card photos sent to the OCR service, then a checked form uploaded; a student form
 * with dates, a store and a photo; and a group form with a group, a store and a photo. Each test
 * first registers canned server answers, then walks the screens with the shared user, and finally
 * checks what the server received. Two helpers cover a date picker and a search list, which the
 * student and group flows both use.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Real-name verification (ID photos read by the OCR service), and student and group
 * verification, from the profile of a logged-in user.
 */
public class VerificationJobsTest extends JobTest {

    /**
     * Path of the ID card reading service; both card sides post to it, and the side is told apart
     * only by the request body.
     */
    private static final String OCR = "/rest/160601/ocr/ocr_idcard.json";
    /**
     * The shared profile answer with its status switched, so the profile row shows the user as not
     * yet verified.
     */
    private static final String UNVERIFIED = PROFILE.replace("\"validateStatus\":\"VALID\"", "\"validateStatus\":\"UNVERIFIED\"");

    @Before
    public void setUp() throws Exception {
        // Must be answered before logIn, because the login loads the profile from this path.
        server.answer(CUSTOMER_API + "queryUser", UNVERIFIED);
        logIn();
    }

    @Test
    public void idCardPhotosAreReadThenTheCheckedDataIsUploaded() throws Exception {
        server.answer(OCR, "{\"success\":true,\"name\":\"张小明\",\"num\":\"11010519491231002X\",\"sex\":\"男\","
                + "\"address\":\"北京市朝阳区建国路1号\",\"nationality\":\"汉\"}")
                .answer(CUSTOMER_API + "UploadId", OK)
                .answer("/api/public/app/emergencyContact/select", "{\"success\":true,\"data\":{\"emergencyContacts\":[]}}");
        profile();
        assertEquals("未认证", text(user.top().getWindow().getDecorView(), R.id.real_name_tv));
        user.tap(R.id.real_name_rl);
        InPutIdCardActivity idCard = user.next(InPutIdCardActivity.class);

        user.tap(R.id.upload_tv);
        // With no photo chosen yet, the upload is refused with a toast and no screen opens.
        assertEquals("照片无法识别，请重新上传！", toast());
        photo(idCard.findViewById(R.id.cardp_iv), "front");
        waitUntil("the face side read", () -> "照片识别成功".equals(toast()));
        // The side is sent as JSON text nested inside a string field, hence the escaped quotes:
        // configure holds {"side":"face"}.
        assertTrue(server.body(OCR).contains("\"configure\":\"{\\\"side\\\":\\\"face\\\"}\""));
        photo(idCard.findViewById(R.id.cardn_iv), "back");
        waitUntil("the back side read", () -> "国徽照片识别成功".equals(toast()));
        assertTrue(server.body(OCR).contains("\"configure\":\"{\\\"side\\\":\\\"back\\\"}\""));
        user.tap(R.id.upload_tv);

        // The form is filled from what the OCR answer read from the face side.
        DoCertificationActivity form = user.next(DoCertificationActivity.class);
        View screen = form.getWindow().getDecorView();
        assertEquals("张小明", text(screen, R.id.name_et));
        assertEquals("男", text(screen, R.id.sex_et));
        assertEquals("北京市朝阳区建国路1号", text(screen, R.id.address_et));
        // A mistyped ID number is refused before the upload.
        user.type(R.id.card_et, "110105194912310021");
        user.tap(R.id.next_tv);
        assertEquals("请输入正确的身份证号", toast());
        user.type(R.id.card_et, "11010519491231002X");
        user.tap(R.id.next_tv);
        answer(true);

        CertificationResultActivity result = next(CertificationResultActivity.class);
        assertEquals("张小明", server.sent(CUSTOMER_API + "UploadId", "name"));
        assertEquals("11010519491231002X", server.sent(CUSTOMER_API + "UploadId", "idNumber"));
        // The birth date is characters 7 to 14 of the ID number: 11010519491231002X gives
        // 19491231.
        assertEquals("19491231", server.sent(CUSTOMER_API + "UploadId", "birth"));
        assertEquals("男", server.sent(CUSTOMER_API + "UploadId", "sex"));
        assertEquals("汉", server.sent(CUSTOMER_API + "UploadId", "nationality"));
        // Splitting on the file part header gives one more piece than there are headers, so 3
        // pieces mean both photos were uploaded.
        assertEquals(2, server.body(CUSTOMER_API + "UploadId").split("name=\"file\"; filename=").length - 1);
        assertEquals("VALID", AppDataCache.getInstance().getUserInfo().getValidateStatus());
        // The result screen masks the number, keeping its first six and last four characters.
        assertEquals("110105********002X", text(result.getWindow().getDecorView(), R.id.card_tv));

        // Done: a user without emergency contacts is asked to add one.
        user.tap(R.id.ok_tv);
        EmergencyContactActivity contacts = next(EmergencyContactActivity.class);
        assertEquals(EmergencyContactActivity.FROM_ID_AUTH_SUCCESS,
                contacts.getIntent().getIntExtra(EmergencyContactActivity.EXTRA_FROM, -1));
    }

    /** Opens the date picker of the field and confirms it, after moving its year by years. */
    private void pickDate(int field, int years) {
        user.tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        if (years > 0) {
            // The first wheel of the dialog is taken as the year wheel.
            NumberPicker year = wheels(picker.getWindow().getDecorView()).get(0);
            // A single fixed drag upward of 1.3 thirds of the wheel's height moves the year one
            // step. Any positive years value gives this same one-year move.
            drag(year, .5f, .5f, 0, -year.getHeight() / 3f * 1.3f, 300, 0);
        }
        // Confirming without a drag keeps the date the picker opened with, which is today.
        user.tap(picker.findViewById(R.id.finish_tv));
    }

    /** Types the search and taps the first row the server lists. */
    private void searchAndPick(String typed) {
        // The list screen replaces the form, so it is reached through the shared next.
        SearchListActivity search = next(SearchListActivity.class);
        user.type(R.id.search_et, typed);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Rows arrive from the server after typing, so the test waits until the adapter holds at
        // least one.
        waitUntil("the search result", () -> list.getAdapter().getItemCount() > 0);
        user.tap(user.row(list, 0));
    }

    @Test
    public void studentVerificationPicksDatesStoreAndPhotoThenSubmits() throws Exception {
        server.answer("/api/public/student/queryStoreList", "{\"success\":true,\"data\":{\"rows\":[{\"unitId\":\"70\",\"name\":\"蛇口社区\"}]}}")
                .answer("/api/public/student/submitAuth", OK);
        profile();
        user.tap(R.id.real_student_rl);
        user.next(StudentAuthActivity.class);

        user.tap(R.id.btnSubmit);
        assertEquals("【学校】为必填项，请填写！", toast());
        user.type(R.id.et_school, "深圳大学");
        // Both dates are confirmed unmoved, so both hold today and the submit below is refused
        // because the end is not after the start.
        pickDate(R.id.tv_dateTo, 0);
        pickDate(R.id.tv_dateFrom, 0);
        user.tap(R.id.btnSubmit);
        assertEquals("【有效时间至】日期要大于【有效时间从】！", toast());
        // Only the start field moves, by one year, so the two fields now differ: tv_dateFrom shows
        // the date a year on and tv_dateTo still shows today.
        pickDate(R.id.tv_dateFrom, 1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The expected dates are computed like the picker's: today, and today plus one calendar
        // year, formatted as yyyy-MM-dd.
        Calendar now = Calendar.getInstance();
        String from = day.format(now.getTime());
        now.add(Calendar.YEAR, 1);
        String to = day.format(now.getTime());
        assertEquals(to, text(user.top().getWindow().getDecorView(), R.id.tv_dateFrom));

        // The store list replaces the form, which comes back with the store and what was typed.
        user.tap(R.id.tv_unitName);
        searchAndPick("蛇口");
        // The typed text reaches the store search as its name parameter.
        assertEquals("蛇口", server.sent("/api/public/student/queryStoreList", "name"));
        StudentAuthActivity form = next(StudentAuthActivity.class);
        View screen = form.getWindow().getDecorView();
        assertEquals("蛇口社区", text(screen, R.id.tv_unitName));
        assertEquals("深圳大学", text(screen, R.id.et_school));
        assertEquals(from, text(screen, R.id.tv_dateTo));

        user.tap(R.id.btnSubmit);
        // With school, dates and store set, the photo is the last required item.
        assertEquals("请上传学生证或学信网注册照片！", toast());
        addPhoto(form.findViewById(R.id.photo_rv), "student");
        // The counter under the photo list shows how many photos were added.
        assertEquals("1", text(screen, R.id.tv_photoNum));
        user.tap(R.id.btnSubmit);
        // A successful submit closes the form.
        waitUntil("the submit", form::isFinishing);
        String path = "/api/public/student/submitAuth";
        assertEquals("深圳大学", server.sent(path, "schoolName"));
        assertEquals("70", server.sent(path, "unitId"));
        // The two dates are sent with a midnight time appended; today goes as the start and the
        // later date as the end.
        assertEquals(from + " 00:00:00", server.sent(path, "validityStartDate"));
        assertEquals(to + " 00:00:00", server.sent(path, "validityEndDate"));
        // The id sent is the logged-in customer's, set up by logIn.
        assertEquals("1001", server.sent(path, "customerId"));
        assertTrue(server.body(path).contains("name=\"file\"; filename="));
    }

    @Test
    public void groupVerificationPicksGroupStoreAndPhotoThenSubmits() throws Exception {
        server.answer("/api/public/group/customer/queryGroupList", "{\"success\":true,\"data\":{\"rows\":[{\"groupId\":\"g8\",\"groupName\":\"华润集团\"}]}}")
                .answer("/api/public/student/queryStoreList", "{\"success\":true,\"data\":{\"rows\":[{\"unitId\":\"71\",\"name\":\"南山公寓\"}]}}")
                .answer("/api/public/group/customer/submitAuth", OK);
        profile();
        user.tap(R.id.real_group_rl);
        user.next(GroupAuthActivity.class);

        user.tap(R.id.btnSubmit);
        // An empty group is the first thing the group form refuses.
        assertEquals("【集团名称】为必填项，请填写！", toast());
        user.tap(R.id.tv_groupName);
        searchAndPick("华润");
        assertEquals("华润", server.sent("/api/public/group/customer/queryGroupList", "groupName"));
        // Each pick returns to a fresh group form that keeps the choices made so far.
        next(GroupAuthActivity.class);
        user.tap(R.id.tv_unitName);
        searchAndPick("南山");
        // The store list here is the same path the student flow uses.
        GroupAuthActivity form = next(GroupAuthActivity.class);
        View screen = form.getWindow().getDecorView();
        assertEquals("华润集团", text(screen, R.id.tv_groupName));
        assertEquals("南山公寓", text(screen, R.id.tv_unitName));

        user.tap(R.id.btnSubmit);
        // After group and store, only the photo is missing.
        assertEquals("请上传附件！", toast());
        addPhoto(form.findViewById(R.id.photo_rv), "badge");
        user.tap(R.id.btnSubmit);
        waitUntil("the submit", form::isFinishing);
        String path = "/api/public/group/customer/submitAuth";
        assertEquals("g8", server.sent(path, "groupId"));
        assertEquals("71", server.sent(path, "unitId"));
        // Submitting a group verification does not call the customer's group lookup.
        assertFalse(server.paths.contains("/api/public/group/customer/queryByCustomerId"));
    }
}
