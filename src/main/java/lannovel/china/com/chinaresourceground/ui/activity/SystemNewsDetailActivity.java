/*
 * Shows one system message. initView reads the message identifiers passed in as extras, then
 * initData posts them to the server and fills the title, date and content from the reply. When the
 * reply marks the message as a bill, the content gets an extra line, and tapping it opens the bill
 * detail screen for that bill's id. onBackPressed starts HomeActivity first when the app's data
 * cache is not initialized.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.BaseResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * @Description:系统消息详情页
 */
public class SystemNewsDetailActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.news_title_tv)
    TextView news_title_tv;
    @BindView(R.id.news_date_tv)
    TextView news_date_tv;
    @BindView(R.id.news_content_tv)
    TextView news_content_tv;
    /**
     * These default to 0 when the extra is absent. flag starts empty, but getStringExtra sets it
     * to null when no flag was passed.
     */
    private int messageId;
    private int sign;
    private int pushNum;
    private String flag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_news_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected String getMtaPageId() {
        return "系统消息详情页";
    }

    private void initView() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title_tv.setText("系统消息");
        messageId = getIntent().getIntExtra("messageId", 0);
        sign = getIntent().getIntExtra("sign", 0);
        pushNum = getIntent().getIntExtra("pushNum", 0);
        // flag may be null here; initData compares it with "Y".equals, so null counts as any value
        // other than Y.
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    public void onBackPressed() {
        // When the shared cache is not initialized, HomeActivity is started before this screen
        // finishes, so the user does not simply leave.
        if (AppDataCache.getInstance().isInitialized()) {
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    private void initData() {

        JSONObject object = ApiClient.commonJsonParams();
        try {
            if(AppDataCache.getInstance().isLoggedIn()){
                object.put("receiverId", AppDataCache.getInstance().getUserInfo().getUserId());
            }else{
                object.put("receiverId", -1);
            }
            // A flag of Y overrides the choice above and sends -1 as the receiver, even for a
            // logged-in user.
            if("Y".equals(flag)){
                object.put("receiverId", -1);
            }
            object.put("messageId", messageId);
            object.put("sign", sign);
            object.put("pushNum", pushNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/message/viewMessageDetails", object, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // The response data is parsed into a HashMap, so each field is read by key and
                    // cast.
                    BaseResponseBean baseResponseBean = JsonUtils.fromJsonResponse(response, HashMap.class);
                    if (baseResponseBean.success) {
                        HashMap data = (HashMap) baseResponseBean.getData();
                        String title = (String) data.get("title");
                        String content = (String) data.get("content");
                        // The date text is read from the key "data", not "date".
                        String dateText = (String) data.get("data");
                        news_title_tv.setText(title);
                        news_date_tv.setText(dateText);
                        // Both checks must pass: billType is non-empty and equals BILL.
                        if(!TextUtils.isEmpty((CharSequence) data.get("billType"))&&"BILL".equals(data.get("billType"))){
                            // The numeric billId is unboxed as a Double and truncated to an int,
                            // so 1234.0 becomes 1234. This throws if the key is absent.
                            final int billId = (int)(double)data.get("billId");
                            // The content is rendered as HTML with a coloured line appended, so
                            // any markup inside content is interpreted as well.
                            news_content_tv.setText(Html.fromHtml(content+"<br/><font color='#C9A05B'> 点击本条消息支付账单</font>"));
                            news_content_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(SystemNewsDetailActivity.this, MyBillDetailActivity.class);
                                    intent.putExtra("BILLID", billId);
                                    // MyBillDetailActivity receives the bill id and this list
                                    // screen's name as its origin tag.
                                    intent.putExtra("INDEX_TAG", "SystemNewsActivity");
                                    startActivity(intent);
                                }
                            });
                        }else{
                            news_content_tv.setText(content);
                        }
                    } else {
                        // On a failed result the server message is shown and the views keep their
                        // layout text.
                        showToast(baseResponseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
