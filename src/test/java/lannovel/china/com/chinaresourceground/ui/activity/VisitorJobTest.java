/*
 * Registers a visitor through the form and follows the visit to the list and info screens. setUp
 * stubs the replies: the icon check makes "访客登记" appear in the "Me" grid, the house list and
 * certificate codes fill the form's pickers, submit succeeds, and the list returns one record. The
 * test fills the form in order and checks that the first missing field is reported before anything
 * is posted. It then compares the posted JSON with the stubs and the picks. Finally it decodes the
 * QR bitmap with ZXing to check that it carries the record's qrCodeUUID.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Visitors: when the server allows it, the "Me" grid offers "访客登记"; a visitor with house,
 * name, phone, certificate, time and validity is registered, listed, and shown with a QR code.
 */
public class VisitorJobTest extends JobTest {

    private static final String ICON = "/api/public/app/visitor/arrive/isShowVisitorIcon";
    private static final String HOUSES = "/api/public/app/visitor/arrive/getCustomerHouseList";
    private static final String CODES = "/api/public/app/common/qureySysCodes";
    private static final String SUBMIT = "/api/public/app/visitor/arrive/submit";
    private static final String LIST = "/api/public/app/visitor/arrive/list";

    @Before
    public void setUp() throws Exception {
        logIn();
        server.answer(ICON, "{\"success\":true}");
        // The only house: its houseId 301, storeUnitId 70 and houseName come back in the submit
        // body.
        server.answer(HOUSES, "{\"success\":true,\"data\":{\"data\":[{\"houseId\":301,\"storeUnitId\":70,"
                + "\"houseName\":\"南山公寓1栋1502\",\"factEndDate\":\"2099-12-31 00:00:00\"}]}}");
        // The picker lists each code's meaning while the body carries its value, so choosing "护照"
        // sends "PASSPORT".
        server.answer(CODES, "{\"success\":true,\"data\":{\"HR.CERTIFICATE_TYPE\":["
                + "{\"meaning\":\"身份证\",\"value\":\"ID_CARD\"},{\"meaning\":\"护照\",\"value\":\"PASSPORT\"}]}}");
        server.answer(SUBMIT, "{\"success\":true}");
        // This record's termOfValidate is shown as "24小时" on the info screen, and its qrCodeUUID
        // is the text the QR code must decode to.
        server.answer(LIST, "{\"success\":true,\"data\":{\"records\":[{\"visitorName\":\"李四\",\"visitorPlanTime\":\"2030-06-01 10:00:00\","
                + "\"houseName\":\"南山公寓1栋1502\",\"termOfValidate\":86400,\"qrCodeUUID\":\"vq-20300601-1\"}]}}");
    }

    @Test
    public void aVisitorIsRegisteredListedAndShownWithAQrCode() throws Exception {
        VisitorRegistrationActivity form = open(me(false), "访客登记", VisitorRegistrationActivity.class);
        // The form requests both lists when it opens; settle lets their replies be applied before
        // the pickers are tapped.
        waitUntil("the houses and certificate types", () -> server.paths.contains(HOUSES) && server.paths.contains(CODES));
        server.settle();

        user.tap(form.findViewById(R.id.address_ll));
        // Finishing the picker without moving it takes the first entry, which here is the only
        // house.
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("南山公寓1栋1502", text(form.findViewById(R.id.address_tv)));
        user.type(form.findViewById(R.id.visitor_name_et), "李四");
        user.type(form.findViewById(R.id.visitor_phone_et), "13912345678");

        // The form names what is missing first: here the certificate type.
        user.tap(form.findViewById(R.id.submit_btn));
        assertEquals("请选择证件类型", toast());

        user.tap(form.findViewById(R.id.visitor_certificate_type_ll));
        user.tap(form.getWindow().getDecorView(), "护照");
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("护照", text(form.findViewById(R.id.visitor_certificate_type_tv)));
        user.type(form.findViewById(R.id.visitor_certificate_number_et), "E12345678");
        user.tap(form.findViewById(R.id.visitor_pick_date_ll));
        // The time dialog is found as the most recently shown dialog. Finishing it unchanged gives
        // a time on today, so only the date prefix is checked.
        Dialog time = ShadowDialog.getLatestDialog();
        user.tap(time.findViewById(R.id.finish_tv));
        String planned = text(form.findViewById(R.id.visitor_plan_time_tv));
        assertTrue(planned, planned.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        user.tap(form.findViewById(R.id.visitor_time_range_ll));
        user.tap(form.getWindow().getDecorView(), "24小时");
        user.tap(form.findViewById(R.id.finish_tv));
        assertEquals("24小时", text(form.findViewById(R.id.visitor_time_range_tv)));
        // Every field is now filled, yet nothing has been posted, because the first submit tap
        // stopped at the missing certificate type.
        assertFalse(server.paths.contains(SUBMIT));

        user.tap(form.findViewById(R.id.submit_btn));
        // Parsed as JSON so that key order does not matter. termOfValidate is 86400 (24 × 3600)
        // for the "24小时" choice.
        JSONObject sent = new JSONObject(server.body(SUBMIT));
        assertEquals(301, sent.getLong("houseId"));
        assertEquals(70, sent.getLong("storeUnitId"));
        assertEquals("1001", sent.getString("customerId"));
        assertEquals("李四", sent.getString("visitorName"));
        assertEquals("13912345678", sent.getString("visitorTelephone"));
        assertEquals("PASSPORT", sent.getString("visitorCertificateType"));
        assertEquals("E12345678", sent.getString("visitorCertificateNo"));
        assertEquals(planned, sent.getString("visitorPlanTime"));
        assertEquals(86400, sent.getLong("termOfValidate"));
        assertEquals("南山公寓1栋1502", sent.getString("houseName"));

        // A successful submit opens the visitor list and shows "创建成功".
        VisitorListActivity list = next(VisitorListActivity.class);
        assertEquals("创建成功", toast());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil("the visitors", () -> rows.getAdapter().getItemCount() == 1);
        user.tap(user.row(rows, 0));
        VisitorInfoActivity info = user.next(VisitorInfoActivity.class);
        assertEquals("李四", text(info.findViewById(R.id.name_tv)));
        assertEquals("24小时", text(info.findViewById(R.id.validity_period_tv)));
        Bitmap qr = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.qr_iv)).getDrawable()).getBitmap();
        assertEquals(300, qr.getWidth());
        // A gate's scanner reads the visit's code from it.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap row by row, with the stride equal to the width, into the ARGB array
        // that RGBLuminanceSource expects. HybridBinarizer then turns the pixels to black and
        // white for QRCodeReader.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("vq-20300601-1", new QRCodeReader().decode(scanned).getText());
    }
}
