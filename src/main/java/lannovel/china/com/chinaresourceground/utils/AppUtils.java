/*
 * Static helpers used across screens: view text formatting, keyboard focus, confirmation dialogs,
 * file copying, an update check and a store-rating prompt. The rating flow starts in
 * showEvaluateDialogIfNeeded. It checks login, a per-process flag and a monthly record kept by
 * LocalRecordUtils. It then calls showEvaluatePrompt, which chains two JSON POSTs through
 * ApiClient and passes their rows through CommentsCallback before it opens a CommentDialog. Two
 * static fields carry state between calls: evaluateDialogShown limits that prompt within one
 * process, and pendingSource keeps the source given to showRealNameDialog once the user agrees to
 * verify. The yes/no prompts all build a CommonYesNoDialog, set its texts and callback, and then
 * show it.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.AppSelfStartingBean;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.UpdateBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.bean.evaluate.StoreEvaluateResponseBean;
import lannovel.china.com.chinaresourceground.bean.order.ValidateHouseBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.ImgDetailActivity;
import lannovel.china.com.chinaresourceground.ui.activity.InPutIdCardActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommentDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;

public class AppUtils {
    /**
     * Set to true when the rating prompt is triggered in showEvaluateDialogIfNeeded. It is static
     * and nothing in this class resets it, so the prompt starts at most once per process run.
     */
    private static boolean evaluateDialogShown;

    /**
     * Writes pageNow/total with Locale.US so the digits stay ASCII; for example, page 3 of 10
     * gives 3/10. A total of 0 makes the view invisible, but the text is still set and the view
     * keeps its layout space.
     */
    public static void showPageCount(TextView tvPageCount, int pageNow, int total) {
        if (total == 0) {
            tvPageCount.setVisibility(View.INVISIBLE);
        } else {
            tvPageCount.setVisibility(View.VISIBLE);
        }
        tvPageCount.setText(String.format(Locale.US, "%d/%d", pageNow, total));
    }

    /**
     * set the focus of EditText and control the keyboard popup or down, or  hide the keyboard if the EditText currently is focusable and want to hide keyboard directly.
     */
    public static void setInputFocus(@NonNull EditText editText, boolean isFocus) {
        // Focusability is switched on before requestFocus, because a view that is not focusable in
        // touch mode does not take focus and the keyboard would have nothing to attach to.
        if (isFocus) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(editText, 0);
        } else {
            // Focusability is removed first so a later touch does not give the field focus again.
            // The keyboard is then hidden through the view's window token rather than through the
            // view itself.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Asks the user to verify identity. If the cached user's validate status is already VALID, the
     * message says ID photos are still needed for signing. Agreeing opens InPutIdCardActivity and
     * stores source in pendingSource; declining resets pendingSource to an empty string, so a
     * refusal clears any source left by an earlier prompt.
     */
    public static void showRealNameDialog(final Context context, String source) {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setTitleString("实名认证");
        if ("VALID".equals(AppDataCache.getInstance().getUserInfo().getValidateStatus())) {
            dialog.setContentString("需要在身份认证中上传身份证照片后才能签约");
        } else {
            dialog.setContentString("为了您的帐户安全，请先进行实名认证");
        }
        dialog.setNegativeString("取消");
        dialog.setPositiveString("去认证");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                Intent intent = new Intent(context, InPutIdCardActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
                pendingSource = source;
            }

            @Override
            public void noDo() {
                dialog.dismiss();
                pendingSource = "";
            }
        });
        dialog.show();
    }

    /**
     * Removes ASCII spaces only; for example, 12 34 56 becomes 123456. A null view gives an empty
     * string.
     */
    public static String getTextWithoutSpaces(TextView tvPhone) {
        String phone = "";
        if (tvPhone != null) {
            phone = tvPhone.getText().toString().replace(" ", "");
        }
        return phone;
    }

    /**
     * Trims the text, keeps the part before the first space and replaces each dash with cutting;
     * for example, yyyy-MM-dd HH:mm with cutting . gives yyyy.MM.dd. Null or the literal text null
     * gives an empty string, and a null or empty cutting leaves the dashes as they are.
     */
    public static String formatDate(String date, String cutting) {
        String formatDate = "";
        if (date != null && !date.equals("null")) {
            formatDate = date.trim();
            int blankIndex = formatDate.indexOf(" ");
            if (blankIndex > 0) {
                formatDate = formatDate.substring(0, blankIndex);
            }
            if (!TextUtils.isEmpty(cutting)) {
                formatDate = formatDate.replace("-", cutting);
            }
        }
        return formatDate;
    }

    /**
     * Only fills an empty avatar URL: an existing URL is kept, and a null userInfo is ignored.
     */
    public static void fillAvatarUrl(UserBean.UserInfo userInfo, String avatarUrl) {
        if (userInfo != null && TextUtils.isEmpty(userInfo.getAvaterUrl())) {
            userInfo.setAvaterUrl(avatarUrl);
        }
    }

    /**
     * Sorts the list in place by comparing creation-date strings as text, so the result follows
     * time order only when every date uses one fixed-width format. isDesc swaps the operands to
     * reverse the order. A null creation date makes compareTo throw.
     */
    public static void sortReservesByDate(List<ReserveBean> list, final boolean isDesc) {
        Collections.sort(list, new Comparator<ReserveBean>() {
            @Override
            public int compare(ReserveBean o1, ReserveBean o2) {
                String c1 = o1.getCreationDate();
                String c2 = o2.getCreationDate();
                if (isDesc) {
                    return c2.compareTo(c1);
                } else {
                    return c1.compareTo(c2);
                }
            }
        });
    }

    public static void showAdBanner(final Activity activity) {
        String adurl = "";
        if (!TextUtils.isEmpty(adurl)) {
            View adBanner = activity.findViewById(R.id.flAdBanner);
            adBanner.setVisibility(View.VISIBLE);
            ImageView ivAdImg = activity.findViewById(R.id.ivAdImg);
            Glide.with(activity).load(adurl).into(ivAdImg);
            adBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    activity.startActivity(i);
                    activity.finish();
                }
            });
        }
    }

    /**
     * Creates any missing parent directories, then copies. The target's absolute path is returned
     * whatever copyFileSilently did, so this value cannot tell a failed copy from a good one.
     */
    public static String copyFileWithParents(File from, File to) {
        File parent = to.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        copyFileSilently(from, to);
        return to.getAbsolutePath();
    }

    /**
     * Both streams are opened in try-with-resources, so they close even on error. An IOException
     * is printed and turns into a return of 0, which an empty source file also gives.
     */
    public static long copyFileSilently(File from, File to) {
        try (InputStream is = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            return copyStream(is, os);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies in 8192-byte chunks until read returns a count that is not positive, and returns the
     * bytes written; for example, 20000 bytes go as 8192, 8192 and 3616. Neither stream is closed
     * here, so closing stays with the caller.
     */
    public static long copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        long total = 0;
        while ((count = is.read(buffer)) > 0) {
            os.write(buffer, 0, count);
            total += count;
        }
        return total;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    /**
     * The flag is set and the monthly record saved before the network query runs. The prompt
     * therefore counts as shown this month even if the server later returns nothing left to rate.
     */
    public static void showEvaluateDialogIfNeeded(final Activity activity) {
        if (AppDataCache.getInstance().isLoggedIn() && !evaluateDialogShown) {
            if (LocalRecordUtils.canShowEvaluateDialog(activity)) {
                evaluateDialogShown = true;
                LocalRecordUtils.saveRecord(activity, LocalRecordUtils.EVALUATE_DIALOG_KEY, AppDataCache.getInstance().getUserInfo().getUserId(), System.currentTimeMillis());
                showEvaluatePrompt(activity, "PERSON_POPUP_WINDOW");
            }
        }
    }

    /**
     * showEvaluatePrompt passes a storeId of -1 when the first store has not been scored yet.
     */
    private static void showCommentDialog(Activity activity, long storeId, boolean needLocalData, String source) {
        CommentDialog dialog = new CommentDialog(activity, storeId, source, needLocalData);
        dialog.show();
    }

    /**
     * Source of the last real-name prompt the user accepted. showRealNameDialog sets it on yes and
     * resets it to an empty string on no.
     */
    public static String pendingSource = "";

    /**
     * Code 900 gets a single-button notice with the server message. Any other code, including
     * null, shows the message as a toast instead.
     */
    public static void showValidateResult(Context context, ValidateHouseBean validate) {
        if ("900".equals(validate.code)) {
            final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
            dialog.setTitleString("温馨提示");
            dialog.setContentString(validate.msg);
            dialog.setSingleButton(true);
            dialog.setPositiveString("好的");
            dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                @Override
                public void yesDo() {
                    dialog.dismiss();
                }

                @Override
                public void noDo() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            ToastUtil.show(context, validate.msg);
        }
    }

    /**
     * Single-button notice that shows the bean's msg. Both callbacks only dismiss the dialog.
     */
    public static void showMessageDialog(Activity activity, BaseBean bean) {
        CommonYesNoDialog dialog = new CommonYesNoDialog(activity);
        dialog.setTitleString("温馨提示");
        dialog.setContentString(bean.msg);
        dialog.setPositiveString("好的");
        dialog.setSingleButton(true);
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Queries the user's store comments. If the first store is still unrated, the comment dialog opens
     * without a store; otherwise the comments of that store are queried and the dialog opens for it
     * when one of them is still unrated.
     *
     * @param activity the page context
     */
    public static void showEvaluatePrompt(Activity activity, String source) {
        // A score of 0 marks a comment as not yet rated, and only the first row decides which
        // branch runs.
        queryStoreComments(null, response -> {
            if (response.size() >= 1) {
                StoreEvaluateResponseBean.DataBean.RowsBean firstRow = response.get(0);
                boolean evaluated = firstRow.getCustomerComment().getScore() != 0;
                if (evaluated) {
                    long storeId = firstRow.getStoreId();
                    // The second query opens the dialog only if at least one of its rows is
                    // unrated. An empty row list leaves allEvaluated true, so nothing is shown.
                    queryPersonComments(storeId, rows -> {
                        boolean allEvaluated = true;
                        for (StoreEvaluateResponseBean.DataBean.RowsBean row : rows) {
                            if (row.getCustomerComment().getScore() == 0) {
                                allEvaluated = false;
                                break;
                            }
                        }
                        if (!allEvaluated) {
                            showCommentDialog(activity, storeId, true, source);
                        }
                    });
                } else {
                    showCommentDialog(activity, -1, true, source);
                }
            }
        });
    }

    /**
     * Receives the rows of a successful comment query. It is called from inside the network
     * response and is not called on error.
     */
    public interface CommentsCallback {
        void onRowsLoaded(List<StoreEvaluateResponseBean.DataBean.RowsBean> rows);
    }

    /**
     * Posts the user id, plus storeId when it is not null, to the store comment endpoint. A
     * JSONException stops the method before anything is sent. The callback fires only on success
     * with at least one row; errors and empty results are dropped without notice.
     */
    private static void queryStoreComments(String storeId, final CommentsCallback callback) {
        JSONObject j = ApiClient.commonJsonParams();
        try {
            j.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            if (storeId != null) {
                j.put("storeId", storeId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ApiClient.postJson("https://api.example/api/public/app/comment/queryStore", j, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                StoreEvaluateResponseBean bean = JsonUtils.fromJson(response, StoreEvaluateResponseBean.class);
                if (bean.success && bean.getData().getRows().size() > 0) {
                    callback.onRowsLoaded(bean.getData().getRows());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Unlike queryStoreComments, a JSONException here is only printed and the request is still
     * sent. A successful reply also reaches the callback when its row list is empty.
     */
    private static void queryPersonComments(long storeId, final CommentsCallback callback) {
        JSONObject j = ApiClient.commonJsonParams();
        try {
            j.put("storeId", storeId);
            j.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/comment/queryPerson", j, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                StoreEvaluateResponseBean bean = JsonUtils.fromJson(response, StoreEvaluateResponseBean.class);
                if (bean.success) {
                    callback.onRowsLoaded(bean.getData().getRows());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Wraps one image URL into a single ImgBean and opens ImgDetailActivity at index 0. An empty
     * or null URL does nothing.
     */
    public static void showImageDetail(Context context, String title, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            List<ImgBean> dataList = new ArrayList<>();
            ImgBean imgBean = new ImgBean();
            imgBean.setTitle(title);
            imgBean.setImgList(Arrays.asList(imgUrl));
            dataList.add(imgBean);
            ImgDetailActivity.launch(context, dataList, 0, false);
        }
    }

    public interface OpenCloseListener {
        void onClose();

        void onOpen();
    }

    /**
     * Callbacks for checkUpdate. onStart runs when the request begins; after that, onNewVersion
     * handles a successful reply and onError handles everything else.
     */
    public interface UpdateCheckListener {
        void onStart();

        void onNewVersion(boolean hasNew, UpdateBean.DataBean data);

        void onError(String error);
    }

    /**
     * Reports the app as version code 99 and treats a server versionCode above 99 as new. For
     * example, 100 gives hasNew true, while 99 or an empty code (read as 0) gives false. A
     * non-numeric code makes parseInt throw. The server's version name is cached in AppDataCache
     * before the listener hears the result, and an empty reply goes to onError as that empty
     * string.
     */
    public static void checkUpdate(final UpdateCheckListener listener) {
        JSONObject j = ApiClient.commonJsonParams();
        try {
            j.put("deviceType", "android");
            j.put("versionName", "6.0.9");
            j.put("versionCode", 99);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/basics/whetherUpdate", j, new IResponseCallback2() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onFinish(String json) {
                if (!TextUtils.isEmpty(json)) {
                    UpdateBean response = JsonUtils.fromJson(json, UpdateBean.class);
                    if (response.success) {
                        UpdateBean.DataBean data = response.getData();
                        int newVersionCode = TextUtils.isEmpty(data.getVersionCode()) ? 0 : Integer.parseInt(data.getVersionCode());
                        AppDataCache.getInstance().setVersionName(data.getVersionName());
                        listener.onNewVersion(newVersionCode > 99, data);
                    } else {
                        listener.onError(response.msg);
                    }
                } else {
                    listener.onError(json);
                }
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e.getMessage());
            }
        });

    }

    /**
     * Returns an empty string when the package manager cannot find this app's own package.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // can not get in this case
        }
        return versionName;
    }

    /**
     * Copies the activity fields into a new WebViewConfig of the given type. The skip URL and
     * activity name serve both as the page URL and title and as the share URL and title. Only the
     * exact flag Y turns on the login-first and old-user share options; null or any other value
     * leaves them false.
     */
    public static WebViewConfig buildWebViewConfig(AppSelfStartingBean data, int type, Object obj) {
        WebViewConfig webViewConfig = new WebViewConfig(type);
        WebViewConfig.ShareModel shareModel = new WebViewConfig.ShareModel();
        webViewConfig.setShareModel(shareModel);
        webViewConfig.setUrl(data.getSkipUrl());
        webViewConfig.setWindowTitle(data.getActivityName());
        shareModel.setShareUrl(data.getSkipUrl());
        shareModel.setShareTitle(data.getActivityName());
        shareModel.setShareContent(data.getActivityAttrDes());
        shareModel.setShareIcon(data.getShareImg());
        shareModel.setNeedLoginFirst("Y".equals(data.getShareWithLoginFlag()));
        shareModel.setShareErrorMessage(data.getShareNeedOldTip());
        shareModel.setShareWithOld("Y".equals(data.getShareWithOldFlag()));
        return webViewConfig;
    }
}
