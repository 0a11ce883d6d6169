/*
 * Walks the invoice applications reached from "Me" against stubbed replies. setUp logs in a valid
 * user and stubs the billing start date, the status and expense codes, the contracts open for
 * invoicing, and the title-and-validation reply. Each test then stubs LIST and DETAIL just before
 * the screen that asks for them. application and line build JSON for a header and its bill lines,
 * so the DETAIL reply can be re-stubbed between steps to match what the app has just saved, chosen
 * or removed. Request bodies are read back through payload and checked field by field.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.activity.JobTest;
import lannovel.china.com.chinaresourceground.ui.activity.PreViewContractActivity;
import lannovel.china.com.chinaresourceground.ui.activity.User;
import lannovel.china.com.chinaresourceground.ui.dialog.InvoiceYesNoDialog;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invoices from "Me": the applications with their filters, a new application on two chosen
 * bills sent with the receiver's email and phone, a draft, and an issued invoice.
 */
public class InvoiceJobsTest extends JobTest {

    static final String LIST = "/api/public/invoice/app/apply/list";
    static final String DETAIL = "/api/public/invoice/app/apply/detail";
    static final String SUBMIT = "/api/public/invoice/app/apply/submit";
    static final String LINES = "/api/public/invoice/app/apply/lineQuery";

    @Before
    public void setUp() throws Exception {
        logIn(VALID_USER);
        // Its result date appears in the list's tip text.
        server.answer("/api/public/invoice/app/apply/startDate", "{\"result\":\"2023-01-01\"}");
        // Status codes feed the status filter and map GENERATE and MADE_INVOICE to their labels.
        server.answer("/api/public/app/common/qureySysCodes", "{\"success\":true,\"data\":{"
                + "\"INVOICE_APPLICATION_STATUS\":[{\"meaning\":\"草稿\",\"value\":\"GENERATE\"},{\"meaning\":\"已开票\",\"value\":\"MADE_INVOICE\"}],"
                + "\"EXPENSE_ITEM_INVOICE_FILTER\":[{\"meaning\":\"租金\",\"value\":\"RENTAL\"}]}}");
        server.answer("/api/public/app/contract/contractsForInvoice", "{\"code\":200,\"data\":{\"contracts\":["
                + "{\"contractId\":3001,\"contractNumber\":\"HT-3001\",\"projectName\":\"南山公寓\",\"invoicingObject\":\"company\"}]}}");
        // Its personal invoiceTitle is what fills the title field once the "个人" category is
        // chosen.
        server.answer("/api/public/invoice/app/apply/getTitleAndValidate", "{\"code\":200,\"result\":{\"invoiceObject\":\"company\","
                + "\"businessType\":\"ServiceClass\",\"assignAgreementFlag\":\"Y\",\"personal\":{\"invoiceTitle\":\"张小明\",\"buyerIdCard\":\"440301199001011234\"}}}");
    }

    /**
     * orderNumber is "KP2024" followed by headerId, so header 21 shows as "KP202421". extra is
     * spliced in after creationDate, so it must be empty or start with a comma; lines must be
     * empty or comma-joined line() objects.
     */
    static String application(long headerId, String status, String lines, String extra) {
        return "{\"headerId\":" + headerId + ",\"orderNumber\":\"KP2024" + headerId + "\",\"contractId\":3001,\"contractNumber\":\"HT-3001\","
                + "\"projectName\":\"南山公寓\",\"invoicingObject\":\"personal\",\"specialFlag\":\"N\",\"invoiceTitle\":\"张小明\","
                + "\"buyerIdCard\":\"440301199001011234\",\"appStatus\":\"" + status + "\",\"creationDate\":\"2024-06-20\"" + extra
                + ",\"accommodationList\":[" + lines + "]}";
    }

    /**
     * The month is lineId % 9 + 1, always a single digit, so the "2024-0" prefix stays a valid
     * date. For example, 101 % 9 = 2, which gives month 3: "2024-03-01" to "2024-03-28". amount is
     * inserted unquoted as a JSON number into both amount fields.
     */
    static String line(long lineId, String amount) {
        return "{\"lineId\":" + lineId + ",\"houseInfo\":\"南山公寓1栋1502\",\"contractNumber\":\"HT-3001\",\"billNumber\":\"ZD" + lineId + "\","
                + "\"expenseType\":\"RENTAL\",\"dateFrom\":\"2024-0" + (lineId % 9 + 1) + "-01\",\"dateTo\":\"2024-0" + (lineId % 9 + 1) + "-28\","
                + "\"invoiceAmount\":" + amount + ",\"actualInvoiceAmount\":" + amount + "}";
    }

    /**
     * Returns only once the adapter exists and has at least one row, so a LIST stub with an empty
     * list never satisfies the wait.
     */
    private InvoiceApplyListActivity applications() {
        InvoiceApplyListActivity list = open(me(false), "申请开票", InvoiceApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rl_applay_list);
        waitUntil("the applications", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void applyingForAnInvoiceOnTwoBills() throws Exception {
        server.answer(LIST, "{\"code\":200,\"result\":{\"total\":1,\"list\":[" + application(11, "MADE_INVOICE", "",
                ",\"invoiceNumber\":\"04400001\",\"invoiceAmount\":\"3200.00\"") + "]}}");
        InvoiceApplyListActivity list = applications();
        assertTrue(text(list.findViewById(R.id.invoice_tip)).contains("账单开始日期在2023-01-01之后的账单支持从App端申请开票"));
        JSONObject asked = payload(server.body(LIST));
        assertEquals(1, asked.getInt("page"));
        assertEquals("1001", asked.getString("customerId"));
        RecyclerView rows = list.findViewById(R.id.rl_applay_list);
        // The row's texts, in order, are the order number, the title, the invoice number, the
        // creation date and the amount.
        assertEquals("KP202411|张小明|发票号码：04400001|创建日期：2024-06-20|￥3200.00", String.join("|", User.texts(user.row(rows, 0))));

        // The ticket filter: special invoices only.
        user.tap(list.findViewById(R.id.ll_invoice_line));
        View tickets = popup().getContentView();
        assertEquals("票种", text(tickets.findViewById(R.id.tv_title)));
        user.tap(tickets, "专票");
        user.tap(tickets.findViewById(R.id.tv_confirm));
        // The list reloads asynchronously after confirm, so the test waits for a body carrying
        // ticketList. "专票" is sent as ["Y"].
        waitUntil("the filtered list", () -> payload(server.body(LIST)).has("ticketList"));
        assertEquals("[\"Y\"]", payload(server.body(LIST)).getJSONArray("ticketList").toString());
        assertEquals("专票,", text(list.findViewById(R.id.tv_invoice_line)));

        // The status filter, from the server's statuses.
        user.tap(list.findViewById(R.id.ll_invoice_status));
        View statuses = popup().getContentView();
        assertEquals("状态", text(statuses.findViewById(R.id.tv_title)));
        user.tap(statuses, "已开票");
        user.tap(statuses.findViewById(R.id.tv_confirm));
        waitUntil("the list by status", () -> payload(server.body(LIST)).has("appStatusList"));
        JSONObject filtered = payload(server.body(LIST));
        assertEquals("[\"MADE_INVOICE\"]", filtered.getJSONArray("appStatusList").toString());
        // Filters accumulate: the status request still carries the earlier ticket filter.
        assertEquals("[\"Y\"]", filtered.getJSONArray("ticketList").toString());
        assertEquals("已开票,", text(list.findViewById(R.id.tv_invoice_status)));

        // A new application: contract, category and type, saved as a draft.
        server.answer(DETAIL, "{\"code\":200,\"result\":{\"data\":" + application(21, "GENERATE", "", "") + "}}");
        user.tap(list.findViewById(R.id.iv_add_applay));
        InvoiceApplyEditActivity edit = next(InvoiceApplyEditActivity.class);
        assertEquals("请选择合同", text(edit.findViewById(R.id.tv_contract_value)));
        // The contracts to choose from arrive first.
        server.settle();
        user.tap(edit.findViewById(R.id.tv_contract_value));
        pickFirst(edit);
        assertEquals("HT-3001", text(edit.findViewById(R.id.tv_contract_value)));
        assertEquals("南山公寓", text(edit.findViewById(R.id.tv_store_value)));
        // Choosing a contract sends its contractId to getTitleAndValidate, whose reply fills the
        // title later.
        assertEquals(3001, payload(server.body("/api/public/invoice/app/apply/getTitleAndValidate")).getInt("contractId"));
        user.tap(edit.findViewById(R.id.tv_category_value));
        pickFirst(edit);
        assertEquals("个人", text(edit.findViewById(R.id.tv_category_value)));
        assertEquals("姓名", text(edit.findViewById(R.id.tv_title_name)));
        assertEquals("张小明", text(edit.findViewById(R.id.tv_title_name_value)));
        user.tap(edit.findViewById(R.id.tv_type_value));
        pickFirst(edit);
        assertEquals("增值税普通发票", text(edit.findViewById(R.id.tv_type_value)));
        user.type(edit.findViewById(R.id.ed_remark), "六月房租");

        // Bills can be added only to a saved application.
        user.tap(edit.findViewById(R.id.rl_empty));
        assertEquals("请先保存申请单", toast());
        server.answer("/api/public/invoice/app/apply/save", "{\"code\":200,\"result\":{\"headerId\":21}}");
        user.tap(edit.findViewById(R.id.tv_save));
        JSONObject saved = payload(server.body("/api/public/invoice/app/apply/save"));
        assertEquals(3001, saved.getInt("contractId"));
        assertEquals("personal", saved.getString("invoicingObject"));
        assertEquals("N", saved.getString("specialFlag"));
        assertEquals("六月房租", saved.getString("remark"));
        // A first save carries no headerId; the reply's headerId 21 is what later requests use.
        assertFalse(saved.has("headerId"));
        waitUntil("the saved application", () -> "KP202421".equals(text(edit.findViewById(R.id.tv_number))));

        // Choosing two of the bills, in a start-date range.
        server.answer("/api/public/invoice/app/apply/lineInit", "{\"code\":200}");
        // Three lines of 3000.00, 200.00 and 3000.00: picking rows 0 and 2 totals ￥6000.00,
        // leaving out the 200.00 line.
        server.answer(LINES, "{\"code\":200,\"result\":[" + line(101, "3000.00") + "," + line(102, "200.00") + "," + line(103, "3000.00") + "]}");
        user.tap(edit.findViewById(R.id.rl_empty));
        InvoiceApplyBillChooseActivity choose = next(InvoiceApplyBillChooseActivity.class);
        RecyclerView bills = choose.findViewById(R.id.rlv_list);
        waitUntil("the bills", () -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 3);
        // Opening the bill chooser first sends lineInit with the saved header and its contract.
        JSONObject init = payload(server.body("/api/public/invoice/app/apply/lineInit"));
        assertEquals(21, init.getInt("headerId"));
        assertEquals(3001, init.getInt("contractId"));
        user.tap(choose.findViewById(R.id.ll_bill_start_date));
        View range = popup().getContentView();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The range popup starts on today, so confirming it unchanged sends today as startDateFrom
        // and labels the range "today-today".
        assertEquals(today, text(range.findViewById(R.id.tv_left_date)));
        user.tap(range.findViewById(R.id.tv_confirm));
        waitUntil("the bills in the range", () -> today.equals(payload(server.body(LINES)).optString("startDateFrom")));
        server.settle();
        assertEquals(today + "-" + today, text(choose.findViewById(R.id.tv_start_date)));
        user.tap(user.row(bills, 0));
        user.tap(user.row(bills, 2));
        assertEquals("￥6000.00", text(choose.findViewById(R.id.tv_total_amount)));
        server.answer("/api/public/invoice/app/apply/chooseSubmit", "{\"code\":200}");
        // Re-stubbed with only the two chosen lines, so the edit screen reloads with 2 rows and a
        // total of 6000.00.
        server.answer(DETAIL, "{\"code\":200,\"result\":{\"data\":" + application(21, "GENERATE", line(101, "3000.00") + "," + line(103, "3000.00"),
                ",\"invoiceAmount\":\"6000.00\"") + "}}");
        user.tap(choose.findViewById(R.id.tv_confirm));
        JSONObject chosen = payload(server.body("/api/public/invoice/app/apply/chooseSubmit"));
        assertEquals(21, chosen.getInt("headerId"));
        // Only the lineIds of the picked rows are sent, in row order.
        assertEquals("[{\"lineId\":101},{\"lineId\":103}]", chosen.getJSONArray("invoiceLines").toString());
        waitUntil("back on the application", () -> choose.isFinishing());
        assertEquals(edit, user.top());
        ListView rent = edit.findViewById(R.id.slv_accommodation);
        waitUntil("the chosen bills", () -> rent.getChildCount() == 2);
        assertTrue(edit.findViewById(R.id.ll_accommodation_decimal).isShown());
        assertFalse(edit.findViewById(R.id.rl_empty).isShown());
        assertEquals("￥6000.00", text(edit.findViewById(R.id.tv_amount_total)));

        // Submitting: where to send the invoice, filled from the user's account.
        server.answer("/api/public/app/customer/queryUser", "{\"success\":true,\"data\":{\"customInfoBean\":{\"email\":\"zhang@example.com\",\"mobile\":\"13800000000\"}}}");
        server.answer(SUBMIT, "{\"code\":200}");
        user.tap(edit.findViewById(R.id.tv_submit));
        InvoiceYesNoDialog receiver = showing(InvoiceYesNoDialog.class);
        assertEquals("zhang@example.com", text(receiver.findViewById(R.id.et_emial)));
        user.tap(receiver.findViewById(R.id.dialog_yes_tv));
        JSONObject sent = payload(server.body(SUBMIT));
        assertEquals(21, sent.getInt("headerId"));
        assertEquals("zhang@example.com", sent.getString("email"));
        assertEquals("13800000000", sent.getString("buyerPhone"));
        waitUntil("the submitted application", edit::isFinishing);
    }

    @Test
    public void anIssuedInvoiceAndADraftWithAWrongEmail() throws Exception {
        // Row 0 is an issued invoice and row 1 a draft; tapping them opens different activities.
        server.answer(LIST, "{\"code\":200,\"result\":{\"total\":2,\"list\":["
                + application(11, "MADE_INVOICE", "", ",\"invoiceNumber\":\"04400001\",\"invoiceAmount\":\"3200.00\"") + ","
                + application(12, "GENERATE", "", ",\"invoiceAmount\":\"200.00\"") + "]}}");
        InvoiceApplyListActivity list = applications();
        RecyclerView rows = list.findViewById(R.id.rl_applay_list);

        // The issued invoice: its details and its PDF.
        server.answer(DETAIL, "{\"code\":200,\"result\":{\"data\":" + application(11, "MADE_INVOICE", line(101, "3000.00"),
                ",\"invoiceNumber\":\"04400001\",\"invoiceAmount\":\"3200.00\",\"actualInvoiceAmount\":\"3200.00\",\"invoiceApplyDate\":\"2024-06-20T12:00:00Z\","
                        + "\"email\":\"zhang@example.com\",\"buyerPhone\":\"13800000000\",\"invoiceFilePdf\":\"https://files.rental.example/inv11.pdf\"") + "}}");
        user.tap(user.row(rows, 0));
        InvoiceApplyDetailActivity issued = next(InvoiceApplyDetailActivity.class);
        RecyclerView facts = issued.findViewById(R.id.rlv_top_list);
        // The issued invoice lists 8 facts. The date-time is shown as the date alone,
        // "2024-06-20".
        waitUntil("the invoice", () -> facts.getAdapter() != null && facts.getAdapter().getItemCount() == 8);
        assertEquals(11, payload(server.body(DETAIL)).getInt("headerId"));
        assertEquals("发票号码|04400001", String.join("|", User.texts(user.row(facts, 0))));
        assertEquals("提交日期|2024-06-20", String.join("|", User.texts(user.row(facts, 2))));
        assertTrue(issued.findViewById(R.id.slv_accommodation).isShown());
        // An issued invoice shows its bills but offers no batch delete.
        assertFalse(issued.findViewById(R.id.tv_batch_delete_accommodation).isShown());
        // Tapping the invoice number's value opens the PDF preview, with the link passed as
        // "contractPdfUrl".
        user.tap(user.row(facts, 0).findViewById(R.id.tv_value));
        Intent pdf = opened(issued);
        assertEquals(PreViewContractActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://files.rental.example/inv11.pdf", pdf.getStringExtra("contractPdfUrl"));
        user.back();

        // The draft: a bill taken out, then the receiver's email mistyped.
        server.answer(DETAIL, "{\"code\":200,\"result\":{\"data\":" + application(12, "GENERATE", line(104, "100.00") + "," + line(105, "100.00"),
                ",\"invoiceAmount\":\"200.00\",\"email\":\"zhang@example\",\"buyerPhone\":\"13800000000\"") + "}}");
        user.tap(user.row(rows, 1));
        InvoiceApplyEditActivity draft = next(InvoiceApplyEditActivity.class);
        ListView rent = draft.findViewById(R.id.slv_accommodation);
        waitUntil("the draft's bills", () -> rent.getChildCount() == 2);
        user.tap(draft.findViewById(R.id.tv_batch_delete_accommodation));
        user.tap(rent.getChildAt(1));
        server.answer("/api/public/invoice/app/apply/delete", "{\"code\":200}");
        user.tap(draft.findViewById(R.id.tv_batch_delete_accommodation_d));
        JSONObject removed = payload(server.body("/api/public/invoice/app/apply/delete"));
        assertEquals(12, removed.getInt("headerId"));
        assertEquals("[{\"lineId\":105}]", removed.getJSONArray("invoiceLines").toString());

        user.tap(draft.findViewById(R.id.tv_submit));
        InvoiceYesNoDialog receiver = User.dialog(InvoiceYesNoDialog.class);
        assertEquals("zhang@example", text(receiver.findViewById(R.id.et_emial)));
        user.tap(receiver.findViewById(R.id.dialog_yes_tv));
        // The rejected email blocks the submit: nothing is posted and the draft stays open.
        assertEquals("为保证您能及时接收发票，请正确填写您的邮箱地址及手机号！", toast());
        server.settle();
        assertFalse(server.paths.contains(SUBMIT));
        assertFalse(draft.isFinishing());
    }
}
