/*
 * Exercises the contract screens reached from the older Me grid, all built on one contract fixture
 * whose fields decide which extras the row shows. setUp logs in a verified user and answers the
 * list and detail calls. Each test adds the answers its own path needs, often just before the tap
 * that triggers them. It then checks both the screen text and the JSON or form body the app sent.
 * The contracts helper opens the list and waits for its one row, so every test starts from a
 * loaded row and chains deeper through next or user.next.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's contracts, their documents, lease changes and the contract rows' extras. */
public class ContractJobsTest extends JobTest {

    /** A lease in force (ends in 2099), checked in, invoiced to a company, hand-over note not yet confirmed. */
    private static final String CONTRACT = "{\"contractId\":99,\"billId\":88,\"houseId\":101,\"storeUnitId\":70,\"projectName\":\"南山公寓\","
            + "\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"startDate\":\"2026-01-01 00:00:00\",\"endDate\":\"2099-12-31 00:00:00\","
            + "\"maxBillEndDate\":\"2099-12-31 00:00:00\",\"status\":\"履行中\",\"isTry\":\"N\",\"coefficientRentalAmount\":\"3200\",\"depositMonths\":1,"
            + "\"paymentMonths\":3,\"houseStatus\":\"CHECK_IN\",\"invoicingObject\":\"company\",\"isCharter\":\"N\",\"isShow\":\"Y\","
            + "\"propertyConfirmFlag\":\"N\",\"propertyConfirmOverdueDate\":\"2099-01-31 18:00:00\",\"fixedTelephone\":\"075500000000\",\"contractVersion\":\"V1.0\"}";

    @Before
    public void setUp() throws Exception {
        // Logs in with VERIFIED_USER rather than the plain logIn used elsewhere.
        logIn(VERIFIED_USER);
        // Every test reads this list answer unless it overrides it. The detail answer supplies the
        // contract number, ID and payment fields the detail screen shows.
        server.answer("/api/public/app/contract/queryContracts", "{\"success\":true,\"data\":{\"totalPage\":1,\"contracts\":[" + CONTRACT + "]}}")
                .answer("/api/public/app/contract/queryByContractId", "{\"success\":true,\"data\":{\"contractId\":99,\"projectId\":7,\"projectName\":\"南山公寓\","
                        + "\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"isTry\":\"N\",\"coefficientRentalAmount\":\"3200\",\"status\":\"履行中\","
                        + "\"houseArea\":\"35\",\"floor\":\"12\",\"customerName\":\"张小明\",\"idNumber\":\"440301199001011234\",\"mobile\":\"13800000000\","
                        + "\"startDate\":\"2026-01-01 00:00:00\",\"endDate\":\"2099-12-31 00:00:00\",\"depositMonths\":1,\"paymentMonths\":3,"
                        + "\"contractNumber\":\"HT-2026-0099\",\"monthService\":100,\"channel\":\"线上\",\"steward\":\"李管家\"}}");
    }

    /** Me "我的合同" → the contract row → its details → its documents, shown in PDFView (the TBS reader stand-in declines). */
    @Test
    public void myContractOpensItsDetailsAndDocuments() throws Exception {
        // The list item's URL is absolute, while the server answers the file by its path alone.
        // The later check on server.paths confirms that the app fetched it.
        server.answer("/api/public/app/contract/pdfList", "{\"success\":true,\"data\":{\"list\":[{\"name\":\"租赁合同\",\"url\":\"https://files.rental.example/c/99.pdf\"}]}}")
                .answer("/c/99.pdf", "%PDF-1.4 contract 99");
        MyContractListActivity list = contracts();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View row = user.row(rows, 0);
        // The title joins project, building and house number.
        assertEquals("南山公寓1栋A-1201", text(row.findViewById(R.id.name_tv)));
        assertEquals("租约变更", text(row.findViewById(R.id.function_tv)));
        // The hand-over note to confirm, with its deadline; check-in registration; rights transfer.
        assertTrue(row.findViewById(R.id.property_delivery).isShown());
        // The tip is built from propertyConfirmOverdueDate, rewritten with year, month and day
        // characters and the time kept as is.
        assertTrue(text(row.findViewById(R.id.property_delivery_tip)).startsWith("请在2099年01月31日 18:00:00前确认物业交割单"));
        assertTrue(row.findViewById(R.id.property_delivery_tip).isShown());
        assertTrue(row.findViewById(R.id.tv_rinfo_registration).isShown());
        assertTrue(row.findViewById(R.id.transfer).isShown());

        user.tap(row);
        MyContractDetailActivity detail = user.next(MyContractDetailActivity.class);
        waitUntil("the contract", () -> "HT-2026-0099".equals(text(detail.findViewById(R.id.contract_number_tv))));
        // The detail call posts a JSON body carrying the tapped contract's id.
        assertEquals("99", new JSONObject(server.body("/api/public/app/contract/queryByContractId")).getString("contractId"));
        // depositMonths 1 and paymentMonths 3 are shown as the deposit-one, pay-three label.
        assertEquals("押一付三", text(detail.findViewById(R.id.pay_type_tv)));
        // The 18-character ID keeps its first six and last four characters, and the eight in
        // between are masked.
        assertEquals("440301********1234", text(detail.findViewById(R.id.idcard_tv)));

        user.tap(detail.findViewById(R.id.protocl_tv));
        MyContractAndAnnexActivityList documents = user.next(MyContractAndAnnexActivityList.class);
        RecyclerView files = documents.findViewById(R.id.rv_list);
        waitUntil("the documents", () -> files.getAdapter().getItemCount() == 1);
        user.tap(user.row(files, 0));
        PreViewContractActivity preview = user.next(PreViewContractActivity.class);
        View pdf = preview.findViewById(R.id.pdfView);
        // The file is fetched asynchronously, so the test waits for the PDF view to turn visible.
        waitUntil("the document", () -> pdf.getVisibility() == View.VISIBLE);
        assertTrue(server.paths.contains("/c/99.pdf"));
        // The reader view still sits as the first child of pdf_rl, even though the PDF view is the
        // one showing the file.
        assertTrue(((ViewGroup) preview.findViewById(R.id.pdf_rl)).getChildAt(0) instanceof com.tencent.smtt.sdk.TbsReaderView);
    }

    /** "租约变更": renewing early is refused; subletting goes through the contract, the bank card and the new tenant to the finish page. */
    @Test
    public void aLeaseIsSublet() throws Exception {
        // Both calls only need to answer success; their request bodies are checked after submit.
        server.answer("/api/public/app/customer/judgeAge", "{\"success\":true}")
                .answer("/api/public/app/contract/change/insert/form", "{\"success\":true}");
        MyContractListActivity list = contracts();
        user.tap(user.row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.function_tv));
        LeaseChangeActivity change = user.next(LeaseChangeActivity.class);
        // The change screen lists renewal among its options.
        assertTrue(User.withText(change.getWindow().getDecorView(), "续租").isShown());

        // Renewal opens only in the last 30 days of the lease.
        user.tap(change.findViewById(R.id.relet_ll));
        // The lease's end is far more than 30 days away, so renewal is refused. The toast is
        // polled for rather than read right after the tap.
        waitUntil("the renewal answer", () -> "请在合同到期30天内进行续租合同办理！".equals(toast()));

        user.tap(change.findViewById(R.id.sublease_ll));
        // Subletting reuses the contract detail screen, with an explanation link in the title bar
        // and a bottom button that continues.
        MyContractDetailActivity confirm = user.next(MyContractDetailActivity.class);
        assertEquals("转租说明", text(confirm.findViewById(R.id.title_right_tv)));
        waitUntil("the contract", () -> "南山公寓1栋A-1201".equals(text(confirm.findViewById(R.id.house_name_tv))));
        user.tap(confirm.findViewById(R.id.bottom_tv));
        SubmitLeaseInfoActivity form = user.next(SubmitLeaseInfoActivity.class);
        assertEquals("转租日期", text(form.findViewById(R.id.date_title_tv)));

        user.tap(form.findViewById(R.id.submit_tv));
        // The date is the first field checked.
        assertEquals("请填写转租日期", toast());
        user.tap(form.findViewById(R.id.date_tv));
        // Confirming the date dialog without moving it takes today's date, which the next line
        // formats the same way to compare.
        user.tap(lastShown(User.dialog(android.app.Dialog.class).getWindow().getDecorView(), R.id.finish_tv));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertEquals(today, text(form.findViewById(R.id.date_tv)));
        // A card number that fails the check digit.
        user.type((EditText) form.findViewById(R.id.bank_number_et), "4111111111111112");
        // 4111111111111112 fails the Luhn check. The valid number differs only in its last digit;
        // for 4111111111111111 the doubled-digit sum is 8 + 14 + 8 = 30, a multiple of 10.
        user.tap(form.findViewById(R.id.submit_tv));
        assertEquals("请输入正确的银行账号！", toast());
        user.type((EditText) form.findViewById(R.id.bank_number_et), "4111111111111111");
        user.tap(form.findViewById(R.id.submit_tv));
        // With the card valid, the new tenant's name and phone are checked together.
        assertEquals("请填写承接人姓名与手机号！", toast());
        user.type((EditText) form.findViewById(R.id.name_et), "王小红");
        user.type((EditText) form.findViewById(R.id.phone_number_et), "13700000000");
        user.tap(form.findViewById(R.id.submit_tv));
        String sent = server.body("/api/public/app/contract/change/insert/form");
        // The new tenant's mobile goes to judgeAge as JSON, while the form body is only checked
        // for the values it contains.
        assertEquals("13700000000", new JSONObject(server.body("/api/public/app/customer/judgeAge")).getString("mobile"));
        // SUBLET marks the change type in the posted form.
        assertTrue(sent.contains("SUBLET"));
        assertTrue(sent.contains("4111111111111111"));
        assertTrue(sent.contains("王小红"));
        SubmitLeaseFinishActivity finish = next(SubmitLeaseFinishActivity.class);
        // The finish page is titled for the sublet request.
        assertEquals("转租申请", text(finish.findViewById(R.id.title_tv)));
    }

    /** The row's extras: confirming the hand-over note, registering the occupant, and the rights-transfer form. */
    @Test
    public void theHandOverNoteCheckInAndRightsTransferOpenFromTheRow() throws Exception {
        // The note has header 501 and no sections, the roommate list prefills the occupant, and
        // the agreement detail answers with null data.
        server.answer("/api/public/app/contract/property/queryContractProperty", "{\"success\":true,\"data\":{\"propertyHeaderId\":501,"
                        + "\"confirmFlag\":\"N\",\"propertySection\":[]}}")
                .answer("/api/public/app/contract/property/confirm", "{\"success\":true}")
                .answer("/api/public/app/roommate/list", "{\"success\":true,\"data\":{\"data\":{\"roommateList\":[{\"roommateName\":\"张小明\","
                        + "\"roommateIdCard\":\"440301199001011234\",\"roommatePhone\":\"13800000000\",\"checkinDate\":\"2026-01-01\",\"birthDay\":\"1990-01-01\","
                        + "\"nation\":\"HAN\",\"nationMeaning\":\"汉族\",\"matrimony\":\"N\",\"matrimonyMeaning\":\"未婚\",\"area\":\"GD\",\"areaMeaning\":\"广东\","
                        + "\"identityType\":\"ID\",\"identityTypeMeaning\":\"身份证\",\"sex\":\"M\",\"sexMeaning\":\"男\",\"education\":\"B\",\"educationMeaning\":\"本科\"}]}}}")
                .answer("/api/public/app/roommate/insert/forApp", "{\"success\":true}")
                .answer("/api/public/app/assign/agreement/queryDetail/99", "{\"success\":true,\"data\":null}");
        MyContractListActivity list = contracts();
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        user.tap(user.row(rows, 0).findViewById(R.id.property_delivery));
        PropertyDeliveryNoteActivity note = user.next(PropertyDeliveryNoteActivity.class);
        // The note is fetched for the row's contract, 99.
        assertEquals("99", new JSONObject(server.body("/api/public/app/contract/property/queryContractProperty")).getString("contractId"));
        server.settle();
        user.tap(note.findViewById(R.id.tv_ok));
        // Confirming the note asks first; answer(true) accepts.
        answer(true);
        waitUntil("the confirmed note", () -> "已确认".equals(text(note.findViewById(R.id.tv_ok))));
        // The confirm call posts the header id that came with the note.
        assertEquals(501, new JSONObject(server.body("/api/public/app/contract/property/confirm")).getInt("propertyHeaderId"));
        // Back returns to the list; its rows view is read again for the next extra.
        user.tap(note.findViewById(R.id.back_iv));

        user.tap(user.row(rows, 0).findViewById(R.id.tv_rinfo_registration));
        ResiDenInfoRegisterActivity register = user.next(ResiDenInfoRegisterActivity.class);
        // The occupant form is prefilled from the roommate list answer.
        waitUntil("the occupant", () -> "张小明".equals(text(register.findViewById(R.id.ev_name))));
        // The home address is required.
        user.tap(register.findViewById(R.id.tv_ok));
        // The other fields are prefilled, so the empty address is what fails this check.
        assertEquals("请您完善全部信息~", toast());
        user.type((EditText) register.findViewById(R.id.ev_adress), "广东省深圳市南山区科苑路8号");
        user.tap(register.findViewById(R.id.tv_ok));
        String registered = server.body("/api/public/app/roommate/insert/forApp");
        assertTrue(registered.contains("广东省深圳市南山区科苑路8号"));
        assertTrue(registered.contains("440301199001011234"));
        // A successful insert leads to the result page; back returns to the list.
        next(ResiDenInfoRegisterResultActivity.class);
        user.back();

        user.tap(user.row(rows, 0).findViewById(R.id.transfer));
        TransRightsFormBaseActivity transfer = next(TransRightsFormBaseActivity.class);
        user.tap(transfer.findViewById(R.id.next_step_tv));
        // The company name is the first field checked on the transfer form.
        assertEquals("请填写公司名称", toast());

        // The filled form and its invoice details preview the agreement that the server renders from them.
        user.type((EditText) transfer.findViewById(R.id.company_et), "深圳小明科技有限公司");
        user.type((EditText) transfer.findViewById(R.id.legal_name_et), "张小明");
        user.type((EditText) transfer.findViewById(R.id.address_et), "深圳市南山区科苑路8号");
        user.tap(transfer.findViewById(R.id.date_tv));
        // The date dialog is confirmed with the date it shows.
        user.tap(lastShown(User.dialog(android.app.Dialog.class).getWindow().getDecorView(), R.id.finish_tv));
        user.type((EditText) transfer.findViewById(R.id.bank_et), "招商银行");
        user.type((EditText) transfer.findViewById(R.id.bank_account_et), "深圳小明科技有限公司");
        user.type((EditText) transfer.findViewById(R.id.bank_number_et), "6225880000000001");
        user.tap(transfer.findViewById(R.id.next_step_tv));
        TransRightsFormTickActivity tick = next(TransRightsFormTickActivity.class);
        // Parallel arrays: each invoice field is typed with the value at the same index.
        int[] fields = {R.id.bill_company_et, R.id.bill_tax_et, R.id.bill_address_et, R.id.bill_phone_et, R.id.bill_bank_et, R.id.bill_bank_no_et};
        String[] values = {"深圳小明科技有限公司", "91440300MA5XXXXXX1", "深圳市南山区科苑路8号", "075500000000", "招商银行", "6225880000000001"};
        for (int i = 0; i < fields.length; i++) {
            user.type((EditText) tick.findViewById(fields[i]), values[i]);
        }
        // Answered just before the tap, with PDF bytes instead of JSON, because the preview screen
        // renders the returned file.
        server.answer("/api/public/app/assign/agreement/previewAssignFile", "%PDF-1.4 transfer 99");
        user.tap(tick.findViewById(R.id.next_step_tv));
        PreViewTransferRightsActivity preview = next(PreViewTransferRightsActivity.class);
        waitUntil("the agreement", () -> preview.findViewById(R.id.pdfView).isShown());
        // The preview request is JSON and carries values typed on both forms.
        JSONObject sent = new JSONObject(server.body("/api/public/app/assign/agreement/previewAssignFile"));
        assertEquals("深圳小明科技有限公司", sent.getString("companyName"));
        assertEquals("91440300MA5XXXXXX1", sent.getString("billTaxPayerNo"));
    }

    /** A company contract whose answer carries no isCharter: the row shows, with its rights-transfer button. */
    @Test
    public void aCompanyContractWithoutTheCharterFlagShowsItsTransferButton() {
        // The replace removes the pair together with its leading comma, so the JSON stays valid.
        server.answer("/api/public/app/contract/queryContracts", "{\"success\":true,\"data\":{\"totalPage\":1,\"contracts\":["
                + CONTRACT.replace(",\"isCharter\":\"N\"", "") + "]}}");
        View row = user.row(contracts().findViewById(R.id.recycler_view), 0);
        assertEquals("南山公寓1栋A-1201", text(row.findViewById(R.id.name_tv)));
        // Without isCharter the row still shows and keeps its transfer button.
        assertTrue(row.findViewById(R.id.transfer).isShown());
    }

    /** Home → the older "Me" grid → "我的合同", with the contract listed. */
    private MyContractListActivity contracts() {
        MyContractListActivity list = open(me(true), "我的合同", MyContractListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the helper waits for the single row before handing the
        // screen back.
        waitUntil("the contracts", () -> rows.getAdapter().getItemCount() == 1);
        return list;
    }
}
