/*
 * Shows the user's invoice titles in two swipe lists, one for special titles and one for common
 * titles, and lets the user open, edit, delete or add them. Each onResume posts a query and
 * rebuilds mList from the reply. setList then splits mList into commonList and specialList, which
 * back the two adapters. Row taps either open the detail screen read-only or, when the screen was
 * started with TYPE set to INVOICE_APPLAY_EDIT_ACTIVITY, hand the chosen title id back as the
 * activity result. Deleting posts an invalidate request and reloads the lists on success.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceBuyerTitleBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceTitleListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class InvoiceTitleListActivity extends BaseActivity {
    /**
     * These views are filled by the generated binder when ButterKnife.bind runs in onCreate, so
     * they are null before that call.
     */
    @BindView(R.id.ll_empty_title)
    LinearLayout ll_empty_title;//空数据界面
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.detail_iv)
    ImageView detail_iv;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_common)
    RelativeLayout rl_common;
    /**
     * The common list is bound from the rl_title id even though the field is named slv_title.
     */
    @BindView(R.id.rl_title)
    SwipeListView slv_title;
    @BindView(R.id.rl_special)
    RelativeLayout rl_special;
    @BindView(R.id.rl_title_special)
    SwipeListView rl_title_special;


    /**
     * Each adapter is paired with its own list, and setList refills that list before handing it to
     * the adapter.
     */
    InvoiceTitleListAdapter commoAadapter = new InvoiceTitleListAdapter(this);
    List<InvoiceBuyerTitleBean> commonList = new ArrayList<>();
    InvoiceTitleListAdapter specialAdapter = new InvoiceTitleListAdapter(this);
    List<InvoiceBuyerTitleBean> specialList = new ArrayList<>();

    /**
     * Holds the full result of the last query before it is split by special flag.
     */
    List<InvoiceBuyerTitleBean> mList = new ArrayList<>();
    /**
     * Intent extra keys and values shared with callers: a caller sets TYPE to
     * INVOICE_APPLAY_EDIT_ACTIVITY to pick a title, and reads the chosen id back under
     * INVOICE_TITLE_ID.
     */
    public static String TYPE = "type";
    public static String INVOICE_APPLAY_EDIT_ACTIVITY = "InvoiceApplayEditActivity";
    public static String INVOICE_TITLE_ID = "invoiceTitleId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_title_list);
        ButterKnife.bind(this);
        // initView and initData must come after bind, since both touch bound views.
        initView();
        initData();
    }

    private void initView() {
        title_tv.setText("发票信息");
        detail_iv.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(R.mipmap.add_invoice_title)
                .placeholder(R.mipmap.add_invoice_title)
                .error(R.mipmap.add_invoice_title)
                .into(detail_iv);
    }

    /**
     * Starts in the empty state until the first query answers; the query itself is sent from
     * onResume, which runs after onCreate.
     */
    private void initData() {
        ll_empty_title.setVisibility(View.VISIBLE);
        ll_title.setVisibility(View.GONE);
        rl_common.setVisibility(View.GONE);
        rl_special.setVisibility(View.GONE);

        slv_title.setAdapter(commoAadapter);
        rl_title_special.setAdapter(specialAdapter);

        commoAadapter.setClickItem(new InvoiceTitleListAdapter.onClickItem() {
            @Override
            public void itemClick(int pos) {
                // With no TYPE extra the user is just browsing, so the title opens read-only. With
                // TYPE equal to INVOICE_APPLAY_EDIT_ACTIVITY the title id is returned instead, and
                // any other TYPE value makes the tap do nothing.
                if (TextUtils.isEmpty(getIntent().getStringExtra(TYPE))) {
                    Intent i = new Intent(InvoiceTitleListActivity.this, InvoiceTitleCreateActivity.class);
                    i.putExtra("BuyerTitleBean", commonList.get(pos));
                    i.putExtra("type", "read");
                    startActivity(i);
                } else {
                    if (INVOICE_APPLAY_EDIT_ACTIVITY.equals(getIntent().getStringExtra(TYPE))) {
                        returnData(commonList.get(pos).getInvoiceTitleId());
                    }
                }

            }

            // Opens the same create screen with the bean but without the read type extra that
            // itemClick adds.
            @Override
            public void editClick(int pos) {
                Intent i = new Intent(InvoiceTitleListActivity.this, InvoiceTitleCreateActivity.class);
                i.putExtra("BuyerTitleBean", commonList.get(pos));
                startActivity(i);
            }

            @Override
            public void deleteClick(int pos) {
                deleteTitle(pos, commonList);
            }
        });
        // Same handling as the common adapter, but indexed into specialList; pos is an index into
        // the list this adapter was given.
        specialAdapter.setClickItem(new InvoiceTitleListAdapter.onClickItem() {
            @Override
            public void itemClick(int pos) {

                if (TextUtils.isEmpty(getIntent().getStringExtra(TYPE))) {
                    Intent i = new Intent(InvoiceTitleListActivity.this, InvoiceTitleCreateActivity.class);
                    i.putExtra("BuyerTitleBean", specialList.get(pos));
                    i.putExtra("type", "read");
                    startActivity(i);
                } else {
                    if (INVOICE_APPLAY_EDIT_ACTIVITY.equals(getIntent().getStringExtra(TYPE))) {
                        returnData(specialList.get(pos).getInvoiceTitleId());
                    }
                }

            }

            @Override
            public void editClick(int pos) {
                Intent i = new Intent(InvoiceTitleListActivity.this, InvoiceTitleCreateActivity.class);
                i.putExtra("BuyerTitleBean", specialList.get(pos));
                startActivity(i);
            }

            @Override
            public void deleteClick(int pos) {
                deleteTitle(pos, specialList);
            }
        });


    }

    /**
     * Posts an invalidate request for the title at pos in the given list, copying the user id from
     * the common params into customerId.
     */
    private void deleteTitle(int pos, List<InvoiceBuyerTitleBean> list) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId", params.get("userId"));
            params.put("invoiceTitleId", list.get(pos).getInvoiceTitleId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/invoice/title/invalid", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceTitleListActivity.this, true);


            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(InvoiceTitleListActivity.this, false);
                // An empty reply is ignored apart from clearing the loading indicator.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject res = new JSONObject(response);
                        boolean success = res.getBoolean("success");
                        // On success the lists are reloaded from the server rather than the row
                        // being removed locally; the server message is shown whether or not the
                        // delete succeeded.
                        if (success) {
                            getData();
                        }
                        String msg = res.getString("msg");
                        ToastUtil.show(getContext(), msg, Toast.LENGTH_SHORT);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                // A network error only hides the loading indicator and shows no message.
                LoadingView.setLoading(InvoiceTitleListActivity.this, false);

            }
        });
    }

    /**
     * Queries every title of the current user and redraws the screen; called from onResume and
     * after a successful delete.
     */
    private void getData() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId", params.get("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/invoice/title/querys", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceTitleListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(InvoiceTitleListActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject res = new JSONObject(response);
                        JSONObject data = res.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");
                        // mList is replaced only when the reply has rows. For an empty list the
                        // old contents stay, but ll_title is hidden, so they are not shown.
                        if (list.length() > 0) {
                            ll_empty_title.setVisibility(View.GONE);
                            ll_title.setVisibility(View.VISIBLE);
                            mList.clear();
                            for (int i = 0; i < list.length(); i++) {
                                // Each array element is turned back into text and parsed into a
                                // bean by JsonUtils.
                                mList.add(JsonUtils.fromJson(list.get(i).toString(), InvoiceBuyerTitleBean.class));
                            }
                            setList();
                        } else {
                            ll_empty_title.setVisibility(View.VISIBLE);
                            ll_title.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading(InvoiceTitleListActivity.this, false);
            }
        });

    }

    /**
     * Splits mList by special flag. Only an exact "Y" goes to specialList; anything else,
     * including null, goes to commonList. For flags Y, N and null that gives one special title and
     * two common titles.
     */
    private void setList() {
        commonList.clear();
        specialList.clear();
        for (int i = 0; i < mList.size(); i++) {
            if ("Y".equals(mList.get(i).getSpecialFlag()))
                specialList.add(mList.get(i));
            else
                commonList.add(mList.get(i));
        }
        // A section with no titles is hidden, so a list of only special titles shows just the
        // special block.
        if (commonList.size() != 0) {
            rl_common.setVisibility(View.VISIBLE);
        } else {
            rl_common.setVisibility(View.GONE);
        }
        if (specialList.size() != 0) {
            rl_special.setVisibility(View.VISIBLE);
        } else {
            rl_special.setVisibility(View.GONE);
        }
        commoAadapter.setmList(commonList);
        specialAdapter.setmList(specialList);
    }

    @OnClick({R.id.back_iv, R.id.detail_iv,R.id.tv_create_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // The header icon and the create button both open an empty create screen.
            case R.id.detail_iv:
            case R.id.tv_create_title:
                startActivity(new Intent(getContext(), InvoiceTitleCreateActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from the create or edit screen, and
        // also performs the first load.
        getData();
    }

    /**
     * 返回数据
     */
    private void returnData(Long id) {
        // Puts the id under INVOICE_TITLE_ID with RESULT_OK, so the starting activity receives it
        // in its result callback, then closes this screen.
        Intent intent = new Intent();
        intent.putExtra(INVOICE_TITLE_ID, id);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
