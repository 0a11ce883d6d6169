/*
 * Shows one visitor pass from the Serializable "bean" extra: the visitor's name, house name,
 * planned visit time, a readable validity period and a QR code. The QR code is the bean's
 * qrCodeUUID, encoded by ZXing into a 300×300 black-and-white bitmap. Tapping the back image
 * finishes the screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.visitor.VisitorListItemBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class VisitorInfoActivity extends BaseActivity{
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.plant_time_tv)
    TextView plantTimeTv;
    @BindView(R.id.validity_period_tv)
    TextView validityPeriodTv;
    VisitorListItemBean bean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_info);
        ButterKnife.bind(this);
        initView();
    }



    private void initView() {
        // The "bean" extra must be present, since every value shown below is read from it.
        bean = (VisitorListItemBean) getIntent().getSerializableExtra("bean");
        title_tv.setText("访客二维码");
        nameTv.setText(bean.getVisitorName());
        addressTv.setText(bean.getHouseName());
        plantTimeTv.setText(bean.getVisitorPlanTime());
        validityPeriodTv.setText(getPeriodTv(bean.getTermOfValidate()));
        setQR(bean.getQrCodeUUID());
    }

    private void setQR(String qrCodeUUID) {
        try {
            // An encoding failure is only printed, and qrIv then gets no new image.
            Bitmap qrBitmap=getQRCode(qrCodeUUID,300,300);
            qrIv.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a count of seconds in its largest whole unit, using integer division. Null or 0
     * gives "", 45 gives 45 seconds and 150 gives 2 minutes. Because of the <= test, 86400 still
     * gives 24 hours, while 90000 gives 1 day; a negative value lands in the seconds branch.
     */
    private String getPeriodTv(Long period) {
        if (period == null || period == 0)
            return "";
        if (period < 60) {
            return period + "秒";
        }
        if (period < 60 * 60) {
            return period / 60 + "分钟";
        }
        if (period <= 24 * 60 * 60) {
            return period / (60 * 60) + "小时";
        }

        return period / (60 * 60 * 24) + "天";
    }
    // 生成二维码 Bitmap
    private Bitmap getQRCode(String content,int widthPix, int heightPix)throws WriterException{

        // 生成二维码
        BitMatrix matrix =new QRCodeWriter().encode(content,
                BarcodeFormat.QR_CODE, widthPix, heightPix);

        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[widthPix * heightPix];

        // Fills the array row by row: cell (x, y) goes to index y * widthPix + x, opaque black
        // where the matrix bit is set and opaque white elsewhere, so x=2, y=1 at width 300 lands
        // at 302.
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                if(matrix.get(x, y)){
                    pixels[y * widthPix + x] = 0xff000000;
                }
                else{
                    pixels[y * widthPix + x] = 0xffffffff;
                }
            }
        }

        // ARGB_8888 keeps the full alpha bytes, and setPixels copies the array with stride
        // widthPix, so each row of the array becomes one row of the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        return bitmap;
    }

    @OnClick(R.id.back_iv)
    public void back(){
        finish();
    }
}
