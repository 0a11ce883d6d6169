/*
 * Shows a supplementary agreement document downloaded from the URL in the intent and, when the
 * user confirms, submits a "RELET" contract change. initView checks the URL and the type extra,
 * picks the ContractBean from an extra whose key depends on the type, adds a TbsReaderView to
 * pdf_rl and starts a FileDownloadTask. When the download completes, the task opens the document
 * in the reader view or in pdfView. The confirm button posts the change and moves on to
 * SubmitLeaseFinishActivity. onDestroy cancels the download, stops the reader and deletes any
 * files collected in files.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.FileDownloadTask;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class AgreementAndTermsActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.lease_comfirm_tv)
    TextView lease_comfirm_tv;
    @BindView(R.id.pdf_rl)
    FrameLayout pdf_rl;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Created in initView only after the URL and type checks pass, so it stays null on the
     * early-return paths; onDestroy checks for that.
     */
    private TbsReaderView mTbsReaderView;
    private FileDownloadTask pdfDownload;
    private ContractBean mContractBean;
    /**
     * Image files filled by initFormImages and deleted in onDestroy.
     */
    List<File> files = new ArrayList<>();
    /**
     * Intent extra key for the change type, which initView reads.
     */
    public static String TYPE = "TYPE";
    private String type;
    private String contractFileUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_terms);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // A null or empty URL shows a dialog that cannot be dismissed by tapping outside or
        // pressing back. Its button leaves through onBackPressed, and the return skips all setup,
        // so mContractBean stays null.
        contractFileUrl = getIntent().getStringExtra("contractFileUrl");
        if (TextUtils.isEmpty(contractFileUrl)) {
            CommonYesNoDialog dialog =
                new CommonYesNoDialog(this);
            dialog.setContentString("条款生成失败！");
            dialog.setSingleButton(true);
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
            return;
        }
        type = getIntent().getStringExtra(TYPE);
        // If the type extra is missing, the screen closes before any view is set up.
        if (type == null) {
            finish();
            return;
        }
        // "RELET" reads the bean under the key "mContractBean"; every other type reads it under
        // "ContractBean".
        if (type.equals("RELET")) {
            mContractBean = (ContractBean) getIntent().getSerializableExtra("mContractBean");
        } else {
            mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        }

        title_tv.setText("补充协议条款");
        lease_comfirm_tv.setText("确认并提交申请");
        // Passes this activity as the reader callback, which is why onCallBackAction exists.
        mTbsReaderView = new TbsReaderView(this, this);
        pdf_rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        pdf_rl.setVisibility(View.VISIBLE);
        // The reader container is shown and pdfView is hidden; openDocument receives both views.
        pdfView.setVisibility(View.GONE);
        // resolve runs once the download succeeds and opens the file; reject only shows a toast.
        pdfDownload = new FileDownloadTask(this, contractFileUrl, new
            RequestCallback() {
                @Override
                public void resolve() {
                    pdfDownload.openDocument(mTbsReaderView, pdfView);
                }

                @Override
                public void reject() {
                    showToast("文件下载失败");
                }
            });
        // The download starts with a GET connection opened on the same URL.
        pdfDownload
            .execute(FileDownloadTask.openGetConnection(contractFileUrl));
    }


    private String getPdfName(String contractFileUrl) {
        String fileName = "";
        try {
            URL url = new URL(contractFileUrl);
            String path = url.getPath();
            fileName = path.substring(path.lastIndexOf("/") + 1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return fileName;
    }


    /**
     * Required by TbsReaderView.ReaderCallback; reader actions are ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object arg1, Object arg2) {
    }

    @OnClick({R.id.back_iv, R.id.lease_comfirm_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.lease_comfirm_tv:
                submitReletChange();
                break;
        }
    }


    private void initFormImages() {
        // Only the paths present in the intent are added, so files can hold zero, one or two
        // entries.
        String front = getIntent().getStringExtra("positive");
        String back = getIntent().getStringExtra("reverse");
        if (front != null) {
            files.add(new File(front));
        }
        if (back != null) {
            files.add(new File(back));
        }
    }

    private void submitReletChange() {
        // The contract fields come from mContractBean; targetLeaseMonths falls back to 0 when the
        // extra is absent, and a JSONException only stops further puts.
        JSONObject jo = ApiClient.commonJsonParams();
        try {
            jo.put("changeType", "RELET");//变更类型
            jo.put("sourceContractId", mContractBean.getContractId());// 源合同编号
            jo.put("sourceContractVersion", mContractBean.getContractVersion());// 源合同版本号
            jo.put("sourceHouseId", mContractBean.getHouseId());//源合同 "房屋号"
            jo.put("changeDate", getIntent().getStringExtra("changeDate"));// 变更日期
            jo.put("targetLeaseMonths", getIntent().getIntExtra("targetLeaseMonths", 0));
            jo.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jo.put("storeUnitId", mContractBean.getStoreUnitId());//门店id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/contract/change/insert", jo,
            new IResponseCallback2() {
                @Override
                public void onStart() {
                    // The loading overlay is shown at start and hidden in both onFinish and
                    // onError.
                    LoadingView.setLoading(AgreementAndTermsActivity.this, true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(AgreementAndTermsActivity.this, false);
                    // An empty response only hides the loading overlay, with no navigation and no
                    // toast.
                    if (!response.equals("")) {
                        BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                        // On success, the finish screen gets type "RELET" and the source contract
                        // id, and this activity closes.
                        if (bean.success) {
                            Intent intent = new Intent();
                            intent.setClass(AgreementAndTermsActivity.this, SubmitLeaseFinishActivity.class);
                            intent.putExtra("type", "RELET");
                            intent.putExtra("contractId", mContractBean.getContractId());
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A transport error hides the loading overlay without telling the user.
                    LoadingView.setLoading(AgreementAndTermsActivity.this, false);
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfDownload != null) {
            // cancel(true) allows the running download to be interrupted, so resolve does not open
            // a document on a destroyed screen.
            pdfDownload.cancel(true);
        }
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        // Deletes each collected image file once the screen goes away.
        if (files.size() > 0) {
            for (File f : files) {
                ImageUtils.deleteFile(f);
            }
        }
    }

}
