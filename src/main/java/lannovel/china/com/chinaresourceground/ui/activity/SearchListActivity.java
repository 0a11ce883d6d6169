/*
 * Searches a remote list of either units or groups as the user types, and lets the user pick one
 * entry. On creation it reads the "INDEX_TAG" and "type" extras from the launching intent. The tag
 * chooses which activity opens after a pick. Type "UNIT" chooses the unit endpoint and the "name"
 * request field; any other type chooses the group endpoint and "groupName". Each text change,
 * search key press or pull-to-refresh calls getNewData, which posts the current searchText and
 * replaces mList with the returned rows. Tapping a row writes its id and name into the bundle
 * received under "bean", then either opens the chosen activity with it or, for units with no
 * chosen activity, hands it back as the result.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.GroupAuthBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.GroupAuthResponseBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.UnitBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.UnitResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SpecialAuthAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class SearchListActivity extends BaseActivity {

    private static final String TAG = "SearchListActivity";

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds UnitBean rows when type is "UNIT" and GroupAuthBean rows otherwise; the click handler
     * casts by the same type check, so both must follow one rule.
     */
    List mList = new ArrayList();

    /**
     * Key under which the caller's bundle arrives and under which the updated bundle is sent on or
     * returned.
     */
    public static final String BEANOBJECT = "bean";
    public static final String ID = "id";
    public static final String NAME = "name";

    /**
     * Set true when a request starts and false when it finishes or fails.
     */
    private boolean isPosting = false;

    SpecialAuthAdapter specialAuthAdapter;
    LinearLayoutManager recyclerLM;
    String searchText = "";
    String url = "";
    String indexTag = "";
    String type = "";

    /**
     * Stays null when INDEX_TAG matches neither of the two names below.
     */
    Class<?> cls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_special_auth);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        indexTag = getIntentStr(getIntent(), "INDEX_TAG");
        type = getIntentStr(getIntent(), "type");

        // The tag is compared with exact strings, so a missing or differently spelled tag leaves
        // cls null.
        if ("StudentAuthActivity".equals(indexTag)) {
            cls = StudentAuthActivity.class;
        } else if ("GroupAuthActivity".equals(indexTag)) {
            cls = GroupAuthActivity.class;
        }

        // Only the exact string "UNIT" selects units; an empty or missing type falls through to
        // groups.
        if ("UNIT".equals(type)) {
            url = "https://service.example/api/public/student/queryStoreList";
        } else {
            url = "https://service.example/api/public/group/customer/queryGroupList";
        }

        // The adapter is given the same mList instance, so clearing and refilling it and then
        // notifying the adapter is enough to redraw.
        specialAuthAdapter=new SpecialAuthAdapter(this, mList, type);
        recyclerLM = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLM);
        recyclerView.setAdapter(specialAuthAdapter);

        specialAuthAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes straight into mList, which the adapter shows in the same
                // order.
                if ("UNIT".equals(type)) {
                    UnitBean unitBean = (UnitBean) mList.get(position);
                    String id = unitBean.getUnitId();
                    String name = unitBean.getName();

                    // Only the unit branch can return a result here; the group branch always goes
                    // through jump.
                    if (cls == null) {
                        finishWithResult(id, name);
                        return;
                    }
                    jump(id, name);
                } else {
                    GroupAuthBean groupAuthBean = (GroupAuthBean) mList.get(position);
                    String id = groupAuthBean.getGroupId();
                    String name = groupAuthBean.getGroupName();
                    jump(id, name);
                }
            }
        });

        backIv.setSelected(true);
        searchEt.setBackgroundColor(getResources().getColor(R.color.gray2));

        // configure the SwipeRefreshLayout
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every character change sends a new request, so typing "abc" sends three posts
                // with "a", "ab" and "abc".
                searchText = charSequence.toString();
                getNewData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_NULL is the action id reported for the Enter key, so a hardware Enter also
                // runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    searchText = searchEt.getText().toString();
                    getNewData();
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    //刷新数据
    private void getNewData() {
        // 网络加载新数据
        JSONObject json = ApiClient.commonJsonParams();
        // The request field name depends on type; a JSONException is only printed and the request
        // is still sent without that field.
        try {
            if ("UNIT".equals(type)) {
                json.put("name", searchText);
            } else {
                json.put("groupName", searchText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson(url, json, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SearchListActivity.this, true);
                isPosting = true;
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SearchListActivity.this, false);
                // The spinner is only running when the search came from a pull-to-refresh, so it
                // is stopped only in that case.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                // An empty response body skips parsing and leaves the current list as it was.
                if (!result.equals("")) {
                    if ("UNIT".equals(type)) {
                        UnitResponseBean unitResponseBean = JsonUtils.fromJson(result, UnitResponseBean.class);

                        // When success is false, the server message is shown and the list is not
                        // touched.
                        if (unitResponseBean.success) {
                            List<UnitBean> data = unitResponseBean.getData().getRows();
                            // Clearing before adding replaces the rows instead of appending; 10
                            // old rows and 3 new rows leave 3.
                            mList.clear();
                            mList.addAll(data);
                            specialAuthAdapter.notifyDataSetChanged();

                        } else {
                            showToast(unitResponseBean.msg);
                        }
                    } else {
                        GroupAuthResponseBean groupAuthResponseBean = JsonUtils.fromJson(result, GroupAuthResponseBean.class);

                        if (groupAuthResponseBean.success) {
                            List<GroupAuthBean> data = groupAuthResponseBean.getData().getRows();
                            mList.clear();
                            mList.addAll(data);
                            specialAuthAdapter.notifyDataSetChanged();

                        } else {
                            showToast(groupAuthResponseBean.msg);
                        }
                    }

                }
                isPosting = false;
            }

            @Override
            public void onError(Exception e) {
                // An error keeps the current list and only hides the loading view and swipe spinner.
                LoadingView.setLoading(SearchListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                isPosting = false;
            }
        });
    }

    /**
     * Reuses the bundle from the launching intent, adds the picked id and name under keys that
     * depend on type, opens cls with it, and closes this screen.
     */
    private void jump(String id, String name) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = getIntent().getBundleExtra(BEANOBJECT);
        if ("UNIT".equals(type)) {
            bundle.putString("unitId", id);
            bundle.putString("unitName", name);
        } else {
            bundle.putString("groupId", id);
            bundle.putString("groupName", name);
        }

        intent.putExtra(BEANOBJECT, bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Hands back the caller's bundle with the picked unit or group added, and closes with
     * RESULT_OK.
     */
    private void finishWithResult(String id, String name) {
        Intent intent = new Intent();
        Bundle bundle = getIntent().getBundleExtra(BEANOBJECT);
        if ("UNIT".equals(type)) {
            bundle.putString("unitId", id);
            bundle.putString("unitName", name);
        } else {
            bundle.putString("groupId", id);
            bundle.putString("groupName", name);
        }

        intent.putExtra(BEANOBJECT, bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.back_iv, R.id.clear_iv})
    public void onClick(View view) {
        // The keyboard is hidden before either action, so it does not stay open over the next
        // screen.
        hideSoftKeyboard(searchEt);
        switch (view.getId()) {
            case R.id.back_iv://返回
                if (cls != null) {
                    // With a target activity set, back still opens that activity, passing empty id
                    // and name strings.
                    jump("", "");
                }
                finish();
                break;
            case R.id.clear_iv://清除
                // Setting empty text fires the TextWatcher, so clearing also runs a search with an
                // empty searchText.
                searchEt.setText("");
                break;
        }
    }
}
