/*
 * Lists the coupons the signed-in customer can give away for one bill, and lets the customer give
 * a chosen coupon to another phone number. Loading posts the customer id, the bill id from the
 * launching intent and an optional business range. It then refills the list the adapter reads and
 * shows or hides the empty view. Tapping an item stores its position, asks for a phone number in
 * one dialog and confirms it in a second. submit then posts that item's record id with the phone,
 * and a successful response reloads the list.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountCouponBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MyDiscountCouponGiveListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConponGiveGetInfoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * Desc 可转赠优惠券列表
 */
public class MyDiscountCouponGiveListActivity extends BaseActivity {
    @BindView(R.id.ndvEmpty)
    NoDataView ndvEmpty;
    @BindView(R.id.content_nsv)
    NestedScrollView content_nsv;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Built in the constructor, before onCreate runs, so both this and the adapter already exist
     * when initView attaches them to the RecyclerView.
     */
    LinearLayoutManager linearLayoutManager;
    MyDiscountCouponGiveListAdapter myDiscountCouponGiveListAdapter;

    /**
     * The adapter holds this same list instance, so getData clears and refills it in place and a
     * notifyDataSetChanged call is enough to redraw.
     */
    List<DiscountCouponBean> list = new ArrayList<>();
    /**
     * Index of the tapped item, which submit later uses to pick the record id; it must still point
     * at the same coupon in list when submit runs.
     */
    private int selectPosition;
    /**
     * Phone number entered in the first dialog; the confirmation title shows it and submit sends
     * it.
     */
    private String givePhone;


    public MyDiscountCouponGiveListActivity() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myDiscountCouponGiveListAdapter = new MyDiscountCouponGiveListAdapter(this, list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount_coupon_give_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_tv.setText("可转赠优惠卷");
        // The empty view starts visible, so a failed or unsuccessful first load leaves it showing;
        // only a successful non-empty load hides it.
        ndvEmpty.setVisibility(View.VISIBLE);
        // Scrolling is left to the enclosing NestedScrollView, so the RecyclerView does not scroll
        // on its own inside it.
        rv_coupon.setNestedScrollingEnabled(false);
        rv_coupon.setAdapter(myDiscountCouponGiveListAdapter);
        rv_coupon.setLayoutManager(linearLayoutManager);
        myDiscountCouponGiveListAdapter.setGiveItemOnclick(new MyDiscountCouponGiveListAdapter.GiveItemOnclick() {
            @Override
            public void onClick(int position) {
                showGetInfoDialog();
                // The dialog's callbacks only fire on later user input, so this is set before
                // submit can ever read it, even though the dialog is opened first.
                selectPosition = position;
            }
        });
        getData();

    }

    /**
     * 弹窗获取要赠送人的电话
     */
    private void showGetInfoDialog(){
        final ConponGiveGetInfoDialog dialog  = new ConponGiveGetInfoDialog(MyDiscountCouponGiveListActivity.this);
        dialog.setTitleString("请输入要赠送人的电话号码");
        dialog.setPositiveString("确认");
        dialog.setNegativeString("取消");
        dialog.setDialogCallback(new ConponGiveGetInfoDialog.dialogDo() {
            @Override
            public void yesDo(String phone) {
                // Stored before the confirmation dialog opens, because that dialog builds its
                // title from this field.
                givePhone = phone;
                dialog.dismiss();
                showConfirmDialog();
            }
            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showConfirmDialog(){
        final CommonYesNoDialog yesNoDialog = new CommonYesNoDialog(MyDiscountCouponGiveListActivity.this);
        yesNoDialog.setTitleString("确认要赠送给:" + givePhone + "?");
        yesNoDialog.setPositiveString("确认");
        yesNoDialog.setNegativeString("取消");
        yesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                yesNoDialog.dismiss();
                submit();
            }

            @Override
            public void noDo() {
                yesNoDialog.dismiss();
            }
        });
        yesNoDialog.show();
    }

    private void getData(){
        JSONObject param = ApiClient.commonJsonParams();
        try {
            // A JSONException while building the params is only logged, and the request is still
            // sent with whatever keys were already put.
            param.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            param.put("billId", getIntent().getStringExtra("billId"));
            // businessRange is sent only when the intent extra is present and non-empty; otherwise
            // the key is left out entirely.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("businessRange"))){
                param.put("businessRange", getIntent().getStringExtra("businessRange"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/marCoupon/queryCommodityCoupon", param, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyDiscountCouponGiveListActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(MyDiscountCouponGiveListActivity.this, false);
                try {
                    JSONObject jsonObject = new JSONObject(result );
                    // The list and views change only when the success flag is true. A missing flag
                    // or data field throws JSONException, which is logged, and the current list
                    // stays on screen.
                    if(jsonObject.getBoolean("success")){
                        JSONArray array = jsonObject.getJSONObject("data").getJSONArray("couponRecordMap");   // couponRecordMap优惠券赠送列表
                        // Cleared before refilling, so the reload after a gift replaces the items
                        // instead of appending duplicates.
                        list.clear();
                        for (int i = 0; i < array.length(); i++) {
                            DiscountCouponBean item = JsonUtils.fromJson(array.get(i).toString(), DiscountCouponBean.class);
                            list.add(item);
                        }
                        // For example, a successful response with an empty couponRecordMap array
                        // leaves the list empty and the empty view visible.
                        if(list.isEmpty()){
                            ndvEmpty.setVisibility(View.VISIBLE);
                        }else{
                            ndvEmpty.setVisibility(View.GONE);
                        }
                        myDiscountCouponGiveListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                // On a network error only the loading indicator is cleared; the list and the empty
                // view keep their previous state.
                LoadingView.setLoading(MyDiscountCouponGiveListActivity.this, false);
            }
        });
    }

    private void submit(){
        JSONObject param = ApiClient.commonJsonParams();
        try {
            param.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            param.put("phone", givePhone);
            // Looks up the coupon by the stored tap position in the current list and sends that
            // item's record id as the coupon to give.
            param.put("selectedCouponRecordId", list.get(selectPosition).getRecordId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/marCoupon/giveCouponTo", param, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyDiscountCouponGiveListActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(MyDiscountCouponGiveListActivity.this, false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("success")){
                        // After a successful gift the list is fetched again from the server, so
                        // the screen shows the server's current coupons.
                        getData();
                    }
                    // The server's msg is toasted for both successful and unsuccessful responses;
                    // only a JSON parse error skips the toast.
                    ToastUtil.show(MyDiscountCouponGiveListActivity.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyDiscountCouponGiveListActivity.this, false);
                // A network error shows a fixed retry message, because there is no server message
                // to display.
                ToastUtil.show(MyDiscountCouponGiveListActivity.this, "赠送失败，请稍后重试");
            }
        });
    }


    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        // back_iv is the only view bound to this handler, and it closes the screen.
        if (view.getId() == R.id.back_iv) {
            this.finish();
        }
    }


}
