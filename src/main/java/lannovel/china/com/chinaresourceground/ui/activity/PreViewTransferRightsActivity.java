/*
 * Shows a rights-transfer agreement PDF for the AssignBean passed in the launching intent, lets
 * the user either submit that agreement or keep the downloaded file, and cleans up on exit.
 * onCreate binds views, then reads the bean, then sets up the viewer and button, then starts the
 * download; that order matters because the last two read assignBean. The assign status drives both
 * paths. For statuses 0 and 3 the bean is POSTed to a preview endpoint and the button submits the
 * agreement. Otherwise the bean's download URL is fetched with GET and the button saves the file.
 * FileDownloadTask opens the result in whichever of TbsReaderView or PDFView was chosen, and
 * onDestroy deletes its local file unless a save was started.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.agreement.AssignBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.FileDownloadTask;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * Implements ReaderCallback only so the TbsReaderView built in initView can take this activity as
 * its callback; onCallBackAction ignores every action.
 */
public class PreViewTransferRightsActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    private final static String TAG = "PreViewTransferRightsActivity";

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pdf_rl)
    FrameLayout pdf_rl;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.detail_iv)
    ImageView detail_iv;

    private String pdfName = "template_assign.pdf";

    /**
     * Created once in download(). Its resolve opens the file, and its local path is read by
     * savePdf and onDestroy.
     */
    private FileDownloadTask pdfDownload;
    /**
     * Stays null when PDFView is selected, so openDocument then receives null for this viewer.
     */
    private TbsReaderView mTbsReaderView;

    private AssignBean assignBean;
    private File outFile;

    public static final String EXTRA_WHICH_SDK = "whichSDK";
    public static String TYPE = "ElectronicReceip";
    public static final int SDK_TENCENT_TBS = 0;
    public static final int SDK_PDF_VIEWER = 1;
    /**
     * Overwritten from the EXTRA_WHICH_SDK extra in initView; any value other than SDK_TENCENT_TBS
     * selects PDFView.
     */
    private int whichSDK = SDK_TENCENT_TBS;
    /**
     * Set as soon as savePdf runs, before the permission result, so onDestroy keeps the file even
     * when permission is refused.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_trans_rights);
        // Must precede initView, which writes to the bound views.
        ButterKnife.bind(this);

        initData();
        initView();
        download();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void initData() {
        // Every later method dereferences assignBean, so the intent must carry an AssignBean under
        // "assign".
        assignBean = (AssignBean) getIntent().getSerializableExtra("assign");
    }

    private void initView() {
        title_tv.setText("权利与义务转让协议");
        whichSDK = getIntent().getIntExtra(EXTRA_WHICH_SDK, SDK_TENCENT_TBS);

        // The TBS reader is added to pdf_rl at full size and pdf_rl is shown while pdfView is
        // hidden; the other SDK choice hides pdf_rl and shows pdfView instead.
        if (whichSDK == SDK_TENCENT_TBS) {
            mTbsReaderView = new TbsReaderView(this, this);
            pdf_rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            pdf_rl.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
        } else {
            pdf_rl.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
        }

        // For example, status 4 shows the bar with a download label, status 3 shows it with a
        // confirmation label, and status 1 or any unlisted value hides the bar, so no confirm
        // click can happen.
        switch (assignBean.getAssignStatus()) {
            case 2:
            case 4:
                bottomRl.setVisibility(View.VISIBLE);
                confirmTv.setText("下载");
                break;
            case 0:
            case 3:
                bottomRl.setVisibility(View.VISIBLE);
                confirmTv.setText("我已确认上述内容");
                break;
            default:
                bottomRl.setVisibility(View.GONE);
                break;
        }

    }

    private void download() {
        String url = assignBean.getDownloadUrl();
        // For statuses 0 and 3 the constructor gets a fixed preview-file URL; the request itself
        // is decided by the connection passed to execute below.
        if (assignBean.getAssignStatus() == 0 || assignBean.getAssignStatus() == 3) {
            url = "https://app.example/api/public/app/assign/agreement/previewAssignFile/tempTransfer.pdf";
        }

        pdfDownload = new FileDownloadTask(this, url, new RequestCallback() {
            @Override
            public void resolve() {
                // Runs after a successful download; both viewers are passed and the one not
                // created is null.
                pdfDownload.openDocument(mTbsReaderView, pdfView);
            }

            @Override
            public void reject() {
                showToast("文件下载失败");
            }
        });
        // The preview body is the bean serialized with nulls kept, plus the session token and
        // device id. setPostData must come before execute.
        if (assignBean.getAssignStatus() == 0 || assignBean.getAssignStatus() == 3) {
            //创建预览文件
            Gson gson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
            String json = gson.toJson(assignBean);
            // Parsing into a raw Map makes Gson read numbers as Double, so an int field holding 3
            // is re-sent as 3.0.
            Map map = new Gson().fromJson(json, Map.class);
            map.put("token", AppDataCache.getInstance().getUserInfo().getToken());
            map.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
            pdfDownload.setPostData(gson.toJson(map));
            pdfDownload.execute(new HttpURLConnection[]{FileDownloadTask.openPostConnection("https://app.example/api/public/app/assign/agreement/previewAssignFile")});
        } else {
            // All other statuses fetch the bean's own download URL with GET.
            pdfDownload.execute(new HttpURLConnection[]{FileDownloadTask.openGetConnection(assignBean.getDownloadUrl())});
        }
    }

    private void savePdf() {
        isSave = true;
        // The storage permissions are requested with code 1; on grant, the already-downloaded file
        // is announced to the media scanner rather than copied anywhere.
        getPermission(1, new RequestCallback() {
            @Override
            public void resolve() {
                String pathToFile = pdfDownload.getLocalPath();
                if (pathToFile != null) outFile = new File(pathToFile);
                if (null != outFile && outFile.exists()) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
                }

                // The external-storage root in the path is replaced by a label, e.g. root
                // "/sdcard" turns "/sdcard/Download/a.pdf" into "存储卡/Download/a.pdf".
                ToastUtil.show(PreViewTransferRightsActivity.this, "保存路径：" + pathToFile.replace(Environment.getExternalStorageDirectory().getPath(), "存储卡"), Toast.LENGTH_LONG);
            }

            @Override
            public void reject() {
                showToast("请打开文件读取权限");
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @OnClick({R.id.back_iv, R.id.confirm_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.confirm_tv:
                confirmHandler();
                break;
        }
    }

    private void confirmHandler() {
        // Uses the same status test as download(): 0 and 3 submit, and the other statuses that
        // show the button (2 and 4) save.
        if (assignBean.getAssignStatus() == 0 || assignBean.getAssignStatus() == 3) {
            submit();
        } else {
            savePdf();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    private void submit() {
        // Starts from the shared request params. assignId is added only when non-null; for the
        // other fields, org.json's put with a null value removes the key, so null fields are
        // simply absent.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            if (assignBean.getAssignId() != null)
                jsonObject.put("assignId", assignBean.getAssignId());
            jsonObject.put("address", assignBean.getAddress());
            jsonObject.put("bankName", assignBean.getBankName());
            jsonObject.put("bankNo", assignBean.getBankNo());
            jsonObject.put("companyName", assignBean.getCompanyName());
            jsonObject.put("contractId", assignBean.getContractId());
            jsonObject.put("legalName", assignBean.getLegalName());
            jsonObject.put("storeUnitId", assignBean.getStoreUnitId());
            jsonObject.put("transferDate", assignBean.getTransferDate());
            jsonObject.put("billTelephoneNo", assignBean.getBillTelephoneNo());
            jsonObject.put("billTaxPayerNo", assignBean.getBillTaxPayerNo());
            jsonObject.put("billBankNo", assignBean.getBillBankNo());
            jsonObject.put("billBankName", assignBean.getBillBankName());
            jsonObject.put("billAddress", assignBean.getBillAddress());
            jsonObject.put("billCompanyName", assignBean.getBillCompanyName());
            jsonObject.put("userName", assignBean.getUserName());
            jsonObject.put("houseId", assignBean.getHouseId());
            // Unlike the other fields, applicationName comes from the cached logged-in user, not
            // from the bean.
            jsonObject.put("applicationName", AppDataCache.getInstance().getUserInfo().getUserName());
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("发生异常！");
            return;
        }

        ApiClient.postJson("https://app.example/api/public/app/assign/agreement/submitAssignAgreement", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PreViewTransferRightsActivity.this, true);
            }

            @Override
            public void onFinish(String jsonStr) {
                LoadingView.setLoading(PreViewTransferRightsActivity.this, false);
                // An empty response leaves the screen open with no message.
                if (TextUtils.isEmpty(jsonStr)) return;

                BaseBean baseBean = JsonUtils.fromJson(jsonStr, BaseBean.class);
                if (baseBean.success) {
                    showToast("创建成功");
                    // Closes the screen on success; on failure the server's msg is shown and the
                    // user can retry.
                    ActivityCompat.finishAfterTransition(PreViewTransferRightsActivity.this);
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
            }

            @Override
            public void onError(Exception exception) {
                // Errors clear the loading indicator and show a message.
                LoadingView.setLoading(PreViewTransferRightsActivity.this, false);
                showToast("提交失败");
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any running download first, then deletes the local file unless savePdf was
        // started, then stops the TBS reader if one exists.
        super.onDestroy();
        if (pdfDownload != null) {
            pdfDownload.cancel(true);
        }
        if (!isSave) {
            ImageUtils.deleteFile(pdfDownload.getLocalPath());
        }

        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}
