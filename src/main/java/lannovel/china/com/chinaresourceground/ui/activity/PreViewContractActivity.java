/*
 * Downloads a document from the URL passed in the intent and shows it either in a TbsReaderView or
 * in a PDFView, chosen by an int extra. onCreate runs initView() before initData(). initView reads
 * the URL, sets the title and right-hand actions by the type extra, and creates the reader view.
 * initData then shows a notice dialog when the URL is absent, or else starts a FileDownloadTask
 * whose success callback opens the file in those views. savePdf() copies the downloaded file into
 * the public Downloads folder after a storage permission request, and it sets isSave so onDestroy
 * keeps the local copy instead of deleting it.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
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

import com.app.common.util.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;
import lannovel.china.com.chinaresourceground.utils.FileDownloadTask;
import lannovel.china.com.chinaresourceground.utils.FileUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class PreViewContractActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    private static final String TAG = "PreViewContractActivity";
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.contract_comfirm_tv)
    TextView contract_comfirm_tv;
    @BindView(R.id.pdf_rl)
    FrameLayout pdf_rl;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.detail_iv)
    ImageView detail_iv;
    private String contractPdfUrl;
    public static String TYPE_RECEIPT = "ElectronicReceip";
    public static String TYPE_INVOICE = "TYPE_INVOICE";
    /**
     * Created only when whichSDK is SDK_TENCENT_TBS; in PDFView mode it stays null.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * 下载管理
     */
    FileDownloadTask pdfDownload;
    private File outFile;
    private String pdfName = "";
    /**
     * initView overwrites this from the EXTRA_WHICH_SDK extra, which also falls back to
     * SDK_TENCENT_TBS.
     */
    private int whichSDK = SDK_TENCENT_TBS;
    /**
     * 指定为腾讯在线文档sdk
     */
    public static final int SDK_TENCENT_TBS = 0x0;
    /**
     * 指定为pdf-viewer sdk
     */
    public static final int SDK_PDF_VIEWER = 0x01;
    public static final String EXTRA_WHICH_SDK = "whichSDK";
    /**
     * Set by savePdf before the permission result is known; once true, onDestroy keeps the
     * downloaded file.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_contract);
        ButterKnife.bind(this);
        initView();
        // initData relies on contractPdfUrl and mTbsReaderView being set by initView, so the two
        // calls cannot swap.
        initData();
        // 以空的 VmPolicy 替换当前策略，不再检测 file:// Uri 暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void initView() {
        // initData treats a null, blank or literal "null" value of this extra as missing.
        contractPdfUrl = getIntentStr(getIntent(), "contractPdfUrl");
        title_tv.setText("电子合同");
        title_right_tv.setVisibility(View.GONE);
        // The type extra picks the title and actions. A receipt gets a share icon offering save
        // and share, an invoice gets a text download button, and any other value keeps the fixed
        // contract title.
        if (TYPE_RECEIPT.equals(getIntent().getStringExtra("type"))) {
            title_tv.setText(getIntentStr(getIntent(), "title"));
            detail_iv.setVisibility(View.VISIBLE);
            detail_iv.setImageResource(R.mipmap.share_icon_1);
            // The dialog's camera and gallery callbacks are reused as save and share.
            final ConfirmChoosePhotoDialog.DlgListener listener = new ConfirmChoosePhotoDialog.DlgListener() {
                @Override
                public void camera() {
                    savePdf();
                }

                @Override
                public void gallery() {
                    ShareUtils.shareFile(PreViewContractActivity.this, pdfDownload.getLocalPath(), pdfDownload.getFileName());
                }
            };
            final ConfirmChoosePhotoDialog dialog;
            dialog = new ConfirmChoosePhotoDialog(this);
            // The listener is registered through a static method on the dialog class, not on this
            // instance.
            ConfirmChoosePhotoDialog.registerListener(listener);
            detail_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button labels are set after show(), again on every tap of the icon.
                    dialog.show();
                    dialog.setCameraString("保存");
                    dialog.setGalleryString("分享");
                }
            });
        } else if (TYPE_INVOICE.equals(getIntent().getStringExtra("type"))) {
            title_tv.setText(getIntentStr(getIntent(), "title"));
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("下载");
            title_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePdf();
                }
            });
        }
        // Any value other than SDK_TENCENT_TBS, not only SDK_PDF_VIEWER, selects the PDFView
        // branch below.
        whichSDK = getIntent().getIntExtra(EXTRA_WHICH_SDK, SDK_TENCENT_TBS);
        if (whichSDK == SDK_TENCENT_TBS) {
            mTbsReaderView = new TbsReaderView(this, this);
            // The reader view fills the frame, and the PDFView is hidden so only one viewer is
            // visible.
            pdf_rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            pdf_rl.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);

        } else {
            pdf_rl.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies from the download task's local path, so the download must have finished for the copy
     * to have a source.
     */
    private void savePdf() {
        isSave = true;
        if (outFile != null && outFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile));
            this.sendBroadcast(intent);
        }
        // Asks for both storage permissions with request code 10001; resolve does the copy, while
        // reject only shows a toast and leaves isSave true.
        getPermission(10001, new RequestCallback() {
            @Override
            public void resolve() {
                // Example: a downloaded file named receipt.pdf is copied to Downloads/receipt.pdf,
                // and the scanner broadcast that follows makes it visible to other apps.
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File savedFile = new File(downloadDir + "/" + pdfDownload.getFileName());
                FileUtils.copyFile(new File(pdfDownload.getLocalPath()), savedFile);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
                ToastUtil.show(PreViewContractActivity.this, "保存路径：系统默认download目录" + savedFile.getName(), Toast.LENGTH_LONG);
            }

            @Override
            public void reject() {
                showToast("请开启文件读写入权限，以保证附件正常下载到本地！");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initData() {
        // A URL counts as missing when it is null, only whitespace, or the four-letter text null.
        if (contractPdfUrl == null || TextUtils.isEmpty(contractPdfUrl.trim()) || "null".equals(contractPdfUrl)) {
            // With a single button and outside taps disabled, yesDo is the way out: it dismisses
            // the dialog and leaves the screen through onBackPressed.
            final CommonYesNoDialog dialog = new CommonYesNoDialog(this);
            if (TYPE_RECEIPT.equals(getIntent().getStringExtra("type"))) {
                dialog.setContentString("收据生成失败，请联系管家");
            } else if (TYPE_INVOICE.equals(getIntent().getStringExtra("type"))) {
                dialog.setContentString("无电子发票信息");
            } else {
                dialog.setContentString("请查看线下合同");
            }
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
        } else {
            // The success callback opens the file in whichever viewer initView set up;
            // mTbsReaderView is null in PDFView mode.
            pdfDownload = new FileDownloadTask(this, contractPdfUrl, new RequestCallback() {
                @Override
                public void resolve() {
                    pdfDownload.openDocument(mTbsReaderView, pdfView);
                }

                @Override
                public void reject() {
                    showToast("文件下载失败");
                }
            });
            // The task is started with a connection opened for the same URL by a static helper.
            pdfDownload.execute(FileDownloadTask.openGetConnection(contractPdfUrl));
        }
    }

    /**
     * Handles the back button and the confirm text; confirm opens the lease preview screen without
     * extras.
     */
    @OnClick({R.id.back_iv, R.id.contract_comfirm_tv})
    public void OnClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back_iv) {
            finish();
        } else if (vId == R.id.contract_comfirm_tv) {
            startActivity(new Intent(PreViewContractActivity.this, PreViewLeaseActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling comes first, so a download still running is stopped before its file is
        // deleted below.
        if (pdfDownload != null) {
            pdfDownload.cancel(true);
        }
        // Unless a save was requested, the local download is deleted when the screen closes.
        if (!isSave && pdfDownload != null) {
            ImageUtils.deleteFile(pdfDownload.getLocalPath());
        }
        // Stops the reader only when initView created it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }

    }

    /**
     * Action callbacks from TbsReaderView are ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }
}
