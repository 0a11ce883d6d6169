/*
 * Downloads a contract file from a URL passed in the intent and shows it in either a TbsReaderView
 * or a PDFView, chosen by the whichSDK extra. Confirming posts the contractId to agreeSign.
 * onCreate runs initView, which reads the extras and sets up the chosen viewer, then initData,
 * which shows a blocking dialog when there is no URL and otherwise starts a FileDownloadTask whose
 * resolve opens the document. The sign response sends the user home when data is null, or to
 * payment with the returned billId. onDestroy cancels the download and deletes the downloaded file
 * unless savePdf has set isSave.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.FileDownloadTask;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * 换租合同预览
 */
public class PreViewLeaseUpadteActivity extends BaseActivity implements TbsReaderView.ReaderCallback{
    /**
     * Created only when whichSDK is SDK_TENCENT_TBS; otherwise it stays null and is passed to
     * openDocument as null.
     */
    private TbsReaderView mTbsReaderView;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.lease_comfirm_tv)
    TextView lease_comfirm_tv;
    @BindView(R.id.pdf_rl)
    FrameLayout pdf_rl;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.detail_iv)
    ImageView detail_iv;
    /**
     * The empty default is overwritten in initView by getStringExtra, which can return null;
     * initData checks for that.
     */
    private String contractPdfUrl="";
    private String orderId;
    private int orderAmount;

    private HouseBean houseBean;
    private CreatContractBean creatContractBean;
    private int contractId;
    private int billId;
    /**
     * Assigned only when initData finds a usable URL, so it is null-checked in onDestroy.
     */
    FileDownloadTask downPdfFileTask;
    private static final String TAG = "PreViewContractActivity";
    /**
     * SDK_TENCENT_TBS and SDK_PDF_VIEWER are the two accepted values of the EXTRA_WHICH_SDK extra.
     */
    public static final int SDK_TENCENT_TBS = 0;
    public static final int SDK_PDF_VIEWER = 1;
    public static final String EXTRA_WHICH_SDK = "whichSDK";
    public static String TYPE = "ElectronicReceip";
    private File outFile;
    /**
     * Static handle to the latest created instance; onDestroy clears it only while it still points
     * at this object, so destroying an older instance leaves a newer one in place.
     */
    public static PreViewLeaseUpadteActivity instance;
    private int whichSDK = SDK_TENCENT_TBS;
    /**
     * Set by savePdf; while true, onDestroy keeps the downloaded file instead of deleting it.
     */
    private boolean isSave=false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_lease_update);
        ButterKnife.bind(this);
        instance = this;
        // initView must run first, because initData reads contractPdfUrl and relies on the viewer
        // set up in initView.
        initView();
        initData();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    private void initView() {
        orderId = getIntentStr(getIntent(), "orderId");
        orderAmount = getIntent().getIntExtra("orderAmount", 0);
        houseBean = getIntent().getParcelableExtra("houseBean");
        creatContractBean = getIntent().getParcelableExtra("creatContractBean");
        contractPdfUrl = getIntent().getStringExtra("contractFileUrl");
        contractId = getIntent().getIntExtra("contractId", 0);
        // Defaults to 0 and becomes part of the preference name written when the user confirms.
        billId = getIntent().getIntExtra("BILLID", 0);
        title_tv.setText("合同条款及公约");

        AppLog.d(contractPdfUrl);
        // With no extra, the Tencent reader is used.
        whichSDK = getIntent().getIntExtra(EXTRA_WHICH_SDK, SDK_TENCENT_TBS);

        // Only one viewer is made visible; the other is set to GONE, even though resolve later
        // hands the file to both.
        if (whichSDK == SDK_TENCENT_TBS) {
            mTbsReaderView = new TbsReaderView(this,this);
            pdf_rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            pdf_rl.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);

        } else {
            pdf_rl.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the file as kept, asks the media scanner to index outFile when it exists, then shows
     * the save location.
     */
    private void savePdf() {
      isSave=true;
      if (outFile != null && outFile.exists()) {
          Uri uri = Uri.fromFile(outFile);
          Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
          sendBroadcast(intent);
      }
        // Shows the temp directory, not the file, with the external storage prefix replaced by a
        // label; for example, with storage at /storage/emulated/0, /storage/emulated/0/app/tmp is
        // shown as 存储卡/app/tmp.
        ToastUtil.show(PreViewLeaseUpadteActivity.this, "保存路径："+ AppDataCache.getInstance().getTempDirPath().replace(Environment.getExternalStorageDirectory().getPath(),"存储卡"),Toast.LENGTH_LONG);
    }

    private void initData() {
        // A URL counts as missing when it is null, blank after trimming, or the literal text
        // "null".
        if(contractPdfUrl==null||TextUtils.isEmpty(contractPdfUrl.trim())||"null".equals(contractPdfUrl)) {
            final CommonYesNoDialog dialog = new CommonYesNoDialog(PreViewLeaseUpadteActivity.this);
            dialog.setContentString("条约生成失败，请联系管家");
            dialog.setSingleButton(true);
            // The dialog cannot be dismissed by touching outside it or pressing back; its single
            // button closes it and leaves the page through onBackPressed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setKeyBack(false);
            dialog.setTitleString("温馨提示");
            dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                @Override
                public void yesDo() {
                    dialog.dismiss();
                    onBackPressed();
                }

                @Override
                public void noDo() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // No download starts, so downPdfFileTask stays null.
            return;
        }
        downPdfFileTask = new FileDownloadTask(this, contractPdfUrl, new RequestCallback() {
            @Override
            public void resolve() {
                // Opens the downloaded file into both viewers; which one the user sees was fixed
                // by the visibilities set in initView.
                downPdfFileTask.openDocument(mTbsReaderView, pdfView);

            }

            @Override
            public void reject() {
                showToast("下载失败！");
            }
        });
        // The task runs on a GET connection opened for the same URL it was constructed with.
        downPdfFileTask.execute(FileDownloadTask.openGetConnection(contractPdfUrl));
    }

    @OnClick({R.id.back_iv, R.id.lease_comfirm_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.lease_comfirm_tv:
                // The flag is written before the request, so it stays set even if signing then
                // fails; for billId 42, the name passed is "confirm_contract42" with key
                // "is_confirm".
                SharedPrefsUtil.putBooleanPreference(this, "confirm_contract"+billId, "is_confirm", true);
                signContract();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
      if (instance == this) {
        instance = null;
      }
      if(downPdfFileTask!=null) {
        // Cancels the download task in case it has not yet finished.
        downPdfFileTask.cancel(true);
      }
      if(!isSave && downPdfFileTask!=null) {
        // Deletes the downloaded file unless savePdf was called.
        ImageUtils.deleteFile(downPdfFileTask.getLocalPath());
      }
      if(mTbsReaderView!=null) {
        // Stops the Tencent reader only when one was created in initView.
        mTbsReaderView.onStop();
      }
    }

  @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes on back key release and returns false, whatever the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    private void signContract() {
        JSONObject jsonObj = ApiClient.commonJsonParams();
        try {
            jsonObj.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/contract/agreeSign", jsonObj, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PreViewLeaseUpadteActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                LoadingView.setLoading(PreViewLeaseUpadteActivity.this, false);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if (json.getBoolean("success")) {
                          // isNull is true both when "data" is absent and when it is JSON null;
                          // either way the user is sent to HomeActivity with fragmentIndex 4.
                          if (json.isNull("data")) {
                            ToastUtil.show(PreViewLeaseUpadteActivity.this, "换租成功");
                            Intent intent = new Intent(PreViewLeaseUpadteActivity.this, HomeActivity.class);
                            intent.putExtra("fragmentIndex", 4);
                            startActivity(intent);
                            return;
                          }
                          JSONObject jsonObject = json.getJSONObject("data");
                          // Only a non-zero billId leads to payment; a billId of 0 leaves the user
                          // here with no message, and a missing billId throws into the catch
                          // below.
                          if (jsonObject != null && jsonObject.getInt("billId") != 0) {
                            gotoNextPage(jsonObject.getInt("billId"));
                          }

                        } else {
                            String msg = json.getString("msg");
                            ToastUtil.show(PreViewLeaseUpadteActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSON problem, including a missing "success" or "msg", ends in this
                        // one generic toast.
                        ToastUtil.show(PreViewLeaseUpadteActivity.this, "发生异常！");

                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure only hides the overlay and shows the user no message.
                LoadingView.setLoading(PreViewLeaseUpadteActivity.this, false);
            }
        });
    }

    /**
     * 去支付
     */
    private void gotoNextPage(int billId) {
        // The billId parameter, taken from the sign response, shadows the billId field read from
        // the intent.
        Intent intent = new Intent(PreViewLeaseUpadteActivity.this, PayBillCommonActivity.class);
        intent.putExtra("BILLID", billId);
        intent.putExtra("INDEX_TAG", "LeaseInfoActivity");
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


  /**
   * Required by TbsReaderView.ReaderCallback; reader events are ignored here.
   */
  @Override
  public void onCallBackAction(Integer actionType, Object obj, Object obj1) {

  }
}
