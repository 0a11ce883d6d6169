/*
 * Covers three paths on the same logged-in fixture: editing, adding and deleting emergency
 * contacts; adding a cotenant from the profile with ID-card photos, a relation and a store; and
 * attaching an approved cotenant to a contract. Each test first registers canned answers on the
 * shared server, then drives the screens through the user helper. It checks the fields the app
 * sent with server.sent or server.body. Where a screen reloads after a save, the test swaps the
 * answer before the save so the reload returns the new data, and it counts repeated request paths
 * to prove the reload happened.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChooseContactDialog;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Emergency contacts and cotenants (the profile's cotenant management, and a contract's
 * cotenant list), for a logged-in, verified user.
 */
public class ContactsJobsTest extends JobTest {

    /**
     * Prefix for the contact calls; select, update, insert and delete are appended to it.
     */
    private static final String CONTACT = "/api/public/app/emergencyContact/";
    /**
     * Prefix for the cotenant calls, used with select, list/byCustomer, submit, submit/forContract
     * and delete.
     */
    private static final String ROOMMATE = "/api/public/app/roommate/";

    @Before
    public void setUp() throws Exception {
        // Registered before logIn so that any profile query made while logging in already has its
        // answer.
        server.answer(CUSTOMER_API + "queryUser", PROFILE);
        logIn();
    }

    private static String contacts(String... rows) {
        // Joins the given JSON rows under emergencyContacts; with no rows the list comes back
        // empty.
        return "{\"success\":true,\"data\":{\"emergencyContacts\":[" + String.join(",", rows) + "]}}";
    }

    /** Waits for the list to show this many rows and gives the row at position. */
    private static View row(ListView list, int count, int position) {
        // Both counts must match. The adapter can hold rows before the ListView has laid them out,
        // and getChildAt only reaches laid-out children, so position counts from the first visible
        // row.
        waitUntil(count + " rows", () -> list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list.getChildAt(position);
    }

    /** Swipes the row left to uncover its delete button and taps it. */
    private void delete(View row) {
        // Drags from the row's middle leftwards by half its width, the gesture that uncovers
        // btnDelete.
        drag(row, .5f, .5f, -row.getWidth() / 2f, 0, 300, 0);
        user.tap(row.findViewById(R.id.btnDelete));
    }

    private void typeContact(String name, String phone) {
        user.type(R.id.etName, name);
        user.type(R.id.etPhone, phone);
        // Save runs the form's validation, so each call either shows a toast or leaves the screen.
        user.tap(R.id.tv_save);
    }

    @Test
    public void emergencyContactsAreEditedAddedAndDeleted() {
        String wang = "{\"contactId\":5,\"contactName\":\"王芳\",\"phoneNumber\":\"13700000001\"}";
        String wangNew = "{\"contactId\":5,\"contactName\":\"王芳\",\"phoneNumber\":\"13700000002\"}";
        String li = "{\"contactId\":6,\"contactName\":\"李雷\",\"phoneNumber\":\"13700000009\"}";
        server.answer(CONTACT + "select", contacts(wang))
                .answer(CONTACT + "update", OK).answer(CONTACT + "insert", OK).answer(CONTACT + "delete", OK);
        profile();
        user.tap(R.id.emergency_contact_rl);
        EmergencyContactActivity screen = user.next(EmergencyContactActivity.class);
        ListView list = screen.findViewById(R.id.lvCotenant);
        // The first select is made for the logged-in customer, id 1001.
        assertEquals("1001", server.sent(CONTACT + "select", "customerId"));
        assertEquals("王芳", text(row(list, 1, 0), R.id.tvName));

        // The last contact can't be deleted.
        delete(row(list, 1, 0));
        assertEquals("请至少保留1位紧急联系人", toast());

        // A tap on the row edits the contact.
        user.tap(row(list, 1, 0).findViewById(R.id.llContainer));
        ManuallyAddContactActivity edit = user.next(ManuallyAddContactActivity.class);
        // The same form serves both edit and add. The title tells them apart, and in edit mode the
        // phone is prefilled from the tapped row.
        assertEquals("编辑紧急联系人", text(edit.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("13700000001", text(edit.getWindow().getDecorView(), R.id.etPhone));
        // A seven-digit number fails the phone format check.
        typeContact("王芳", "1370000");
        assertEquals("请输入正确的手机号", toast());
        typeContact("王芳", "13800000000");
        // 13800000000 is refused as the user's own number.
        assertEquals("不能将自己设为紧急联系人", toast());
        // The answer is swapped before the valid save, so the reload that follows the update
        // already returns the new phone.
        server.answer(CONTACT + "select", contacts(wangNew));
        typeContact("王芳", "13700000002");
        assertTrue(edit.isFinishing());
        // A successful save finishes the editor and returns to the same contact list instance.
        assertTrue(user.top() == screen);
        assertEquals("5", server.sent(CONTACT + "update", "contactId"));
        assertEquals("13700000002", server.sent(CONTACT + "update", "phoneNumber"));
        assertEquals("王芳", server.sent(CONTACT + "update", "contactName"));
        // Two select calls in total: the first load and the reload after the update.
        waitUntil("the list reloaded", () -> server.paths.stream().filter(p -> p.equals(CONTACT + "select")).count() == 2);

        // Adding by hand: a number already listed is refused, a new one is inserted.
        user.tap(R.id.ivAdd);
        ConfirmChooseContactDialog choice = showing(ConfirmChooseContactDialog.class);
        user.tap(choice.getWindow().getDecorView(), "手动添加");
        ManuallyAddContactActivity add = user.next(ManuallyAddContactActivity.class);
        assertEquals("添加紧急联系人", text(add.getWindow().getDecorView(), R.id.title_tv));
        // The number just saved is already listed, so the add is refused and no insert call is
        // made.
        typeContact("王芳", "13700000002");
        user.top();
        assertEquals("已经存在此手机号的联系人了，无需重新添加", toast());
        assertFalse(server.paths.contains(CONTACT + "insert"));

        user.tap(R.id.ivAdd);
        user.tap(showing(ConfirmChooseContactDialog.class).getWindow().getDecorView(), "手动添加");
        user.next(ManuallyAddContactActivity.class);
        // Swapped before the insert so the reload brings back two contacts and the delete below
        // has a second row.
        server.answer(CONTACT + "select", contacts(wangNew, li));
        typeContact("李雷", "13700000009");
        user.top();
        assertEquals("李雷", server.sent(CONTACT + "insert", "contactName"));
        assertEquals("13700000009", server.sent(CONTACT + "insert", "phoneNumber"));
        // The new contact is tied to the logged-in customer.
        assertEquals("1001", server.sent(CONTACT + "insert", "customerId"));

        // With two contacts, deletion is allowed. No confirmation is answered, and the delete goes
        // out with the second row's contactId.
        delete(row(list, 2, 1));
        assertEquals("6", server.sent(CONTACT + "delete", "contactId"));
    }

    private static String cotenants(String... rows) {
        // Same wrapping as contacts, but under data.result, the shape the list/byCustomer answer
        // takes.
        return "{\"success\":true,\"data\":{\"result\":[" + String.join(",", rows) + "]}}";
    }

    @Test
    public void profileCotenantIsAddedWithIdPhotosRelationAndStore() throws Exception {
        // Sets up an empty cotenant list, a relation list whose first entry is the spouse value,
        // an OCR answer for the card front, and a single store.
        server.answer(ROOMMATE + "list/byCustomer", cotenants())
                .answer("/api/public/app/common/qureySysCodes", "{\"success\":true,\"data\":{\"roommate.relation\":["
                        + "{\"meaning\":\"配偶\",\"value\":\"SPOUSE\"},{\"meaning\":\"朋友\",\"value\":\"FRIEND\"}]}}")
                .answer("/rest/160601/ocr/ocr_idcard.json", "{\"success\":true,\"name\":\"李雷\",\"num\":\"440305199003071236\"}")
                .answer("/api/public/student/queryStoreList", "{\"success\":true,\"data\":{\"rows\":[{\"unitId\":\"70\",\"name\":\"蛇口社区\"}]}}")
                .answer(ROOMMATE + "submit", OK);
        profile();
        // The profile's cotenant entry may show only after loading, so the test waits until it is
        // shown before tapping.
        waitUntil("the cotenant row", () -> user.top().findViewById(R.id.ll_group_tip_click).isShown());
        user.tap(R.id.ll_group_tip_click);
        CotenantManagementActivity manage = user.next(CotenantManagementActivity.class);
        // With no cotenants the list shows its empty tip.
        waitUntil("the empty list", () -> manage.findViewById(R.id.lyt_empty_tip).isShown());
        assertEquals(app.getString(R.string.empty_manage_cohabitant_tip), text(manage.getWindow().getDecorView(), R.id.tv_empty_tip));

        user.tap(R.id.iv_add);
        CotenantEditorActivity editor = user.next(CotenantEditorActivity.class);
        assertEquals("添加同住人", text(editor.getWindow().getDecorView(), R.id.title_tv));
        user.tap(R.id.btnSubmit);
        // Both card photos are checked first, before name, phone, relation or store.
        assertEquals("身份证正面或反面照片不能为空", toast());
        photo(editor.findViewById(R.id.ivCardFront), "mate-front");
        // The front photo is read by the OCR call, whose answer fills the name. Its num field
        // becomes the roommateIdCard sent later.
        waitUntil("the name read", () -> "李雷".equals(text(editor.getWindow().getDecorView(), R.id.etName)));
        photo(editor.findViewById(R.id.ivCardBack), "mate-back");
        server.settle();
        user.type(R.id.etPhone, "13700000003");
        user.tap(R.id.btnSubmit);
        // Photos, name and phone now pass, so the relation is the next field checked.
        assertEquals("请选择同住人关系", toast());

        user.tap(R.id.tv_live_with_concern);
        // Confirming the picker without scrolling takes the first relation, 配偶, which is sent as
        // SPOUSE.
        user.tap(editor.findViewById(R.id.finish_tv));
        assertEquals("配偶", text(editor.getWindow().getDecorView(), R.id.tv_live_with_concern));
        user.tap(R.id.btnSubmit);
        // The store is the last required field.
        assertEquals("意向租住门店为空", toast());

        user.tap(R.id.tv_unitName);
        SearchListActivity search = user.next(SearchListActivity.class);
        // Typing in the search box queries the store list; the single answer row carries unitId
        // 70.
        user.type(R.id.search_et, "蛇口");
        RecyclerView stores = search.findViewById(R.id.recycler_view);
        waitUntil("the stores", () -> stores.getAdapter().getItemCount() == 1);
        user.tap(user.row(stores, 0));
        // Choosing a store returns to the same editor instance, not a new one.
        assertTrue(user.top() == editor);
        assertEquals("蛇口社区", text(editor.getWindow().getDecorView(), R.id.tv_unitName));

        // Swapped before submit so that the list reload after saving shows the new cotenant, still
        // under review.
        server.answer(ROOMMATE + "list/byCustomer", cotenants("{\"roommateId\":8,\"roommateName\":\"李雷\",\"roommatePhone\":\"13700000003\","
                + "\"roommateIdCard\":\"440305199003071236\",\"auditStatus\":\"APPROVING\"}"));
        user.tap(R.id.btnSubmit);
        // Accepts the confirmation shown on submit; the editor finishes only after that.
        answer(true);
        waitUntil("the cotenant added", editor::isFinishing);
        String path = ROOMMATE + "submit";
        assertEquals("李雷", server.sent(path, "roommateName"));
        assertEquals("13700000003", server.sent(path, "roommatePhone"));
        assertEquals("440305199003071236", server.sent(path, "roommateIdCard"));
        assertEquals("SPOUSE", server.sent(path, "roommateRelation"));
        assertEquals("70", server.sent(path, "storeUnitId"));
        assertEquals("1001", server.sent(path, "customerId"));
        // The two card photos travel as multipart file parts named idCardTop and idCardBack.
        assertTrue(server.body(path).contains("name=\"idCardTop\"; filename="));
        assertTrue(server.body(path).contains("name=\"idCardBack\"; filename="));

        // Back on the list, it reloads and shows the cotenant under review.
        assertTrue(user.top() == manage);
        RecyclerView list = manage.findViewById(R.id.rcv_cohabitant);
        waitUntil("the new cotenant", () -> list.getAdapter().getItemCount() == 1);
        // The APPROVING status is shown as 审批中.
        assertTrue(User.texts(user.row(list, 0)).contains("审批中"));
    }

    @Test
    public void contractCotenantIsChosenFromTheApprovedOnesAndDeleted() {
        // Sets up one contract, 301, with one cotenant already on it, plus two candidates in the
        // customer's list: one REJECTED and one APPROVED.
        server.answer("/api/public/app/contract/queryContracts", "{\"success\":true,\"data\":{\"totalPage\":1,\"contracts\":[{"
                        + "\"contractId\":301,\"status\":\"履行中\",\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\","
                        + "\"startDate\":\"2024-01-01 00:00:00\",\"endDate\":\"2025-01-01 00:00:00\",\"coefficientRentalAmount\":\"3200.00\","
                        + "\"depositMonths\":1,\"paymentMonths\":3}]}}")
                .answer(ROOMMATE + "select", "{\"success\":true,\"data\":{\"roommates\":[{\"contractId\":\"301\",\"roommateId\":7,"
                        + "\"roommateName\":\"韩梅梅\",\"roommatePhone\":\"13700000005\",\"roommateIdCard\":\"440305199003071236\"}]}}")
                .answer(ROOMMATE + "list/byCustomer", cotenants(
                        "{\"roommateId\":9,\"roommateName\":\"李雷\",\"identityType\":\"ID\",\"auditStatus\":\"REJECTED\"}",
                        "{\"roommateId\":8,\"roommateName\":\"林涛\",\"identityType\":\"ID\",\"auditStatus\":\"APPROVED\"}"))
                .answer(ROOMMATE + "submit/forContract", OK)
                .answer(ROOMMATE + "delete", OK);
        MyContractListActivity contracts = open(me(true), "我的合同", MyContractListActivity.class);
        RecyclerView rows = contracts.findViewById(R.id.recycler_view);
        waitUntil("the contract", () -> rows.getAdapter().getItemCount() == 1);
        // The cotenant link on the contract row, not the row itself, opens the contract's cotenant
        // list.
        user.tap(user.row(rows, 0).findViewById(R.id.tvCotenant));

        CotenantListActivity mates = user.next(CotenantListActivity.class);
        ListView list = mates.findViewById(R.id.lvCotenant);
        assertEquals("301", server.sent(ROOMMATE + "select", "contractId"));
        assertEquals("韩梅梅", text(row(list, 1, 0), R.id.tvName));

        user.tap(R.id.ivAdd);
        CotenantManagementActivity choose = user.next(CotenantManagementActivity.class);
        RecyclerView candidates = choose.findViewById(R.id.rcv_cohabitant);
        // The adapter reports three items for the two candidates answered, so it holds one item
        // beyond the cotenants. The byCustomer call is scoped to contract 301.
        waitUntil("the candidates", () -> candidates.getAdapter().getItemCount() == 3);
        assertEquals("301", server.sent(ROOMMATE + "list/byCustomer", "contractId"));
        View submit = choose.findViewById(R.id.tv_submit);
        // Opened from a contract, the management screen offers a submit button.
        assertTrue(submit.isShown());
        // Only an approved cotenant can be submitted.
        user.tap(user.row(candidates, 0));
        // Selecting the first row leaves submit disabled and selecting the second enables it. The
        // roommateId sent next is 8, the APPROVED candidate's.
        assertFalse(submit.isEnabled());
        user.tap(user.row(candidates, 1));
        assertTrue(submit.isEnabled());
        user.tap(submit);
        waitUntil("the cotenant submitted", choose::isFinishing);
        assertEquals("8", server.sent(ROOMMATE + "submit/forContract", "roommateId"));
        assertEquals("301", server.sent(ROOMMATE + "submit/forContract", "contractId"));
        assertTrue(user.top() == mates);
        // The contract's list reloads on return, so select is counted twice.
        waitUntil("the list reloaded", () -> server.paths.stream().filter(p -> p.equals(ROOMMATE + "select")).count() == 2);

        delete(row(list, 1, 0));
        // Unlike a contact, deleting a cotenant asks for confirmation first, and the delete
        // request follows the acceptance.
        answer(true);
        assertEquals("7", server.sent(ROOMMATE + "delete", "roommateId"));
    }
}
