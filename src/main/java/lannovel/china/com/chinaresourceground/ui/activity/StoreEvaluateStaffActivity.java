/*
 * Lists a store's staff for the signed-in user to rate, loads them from the person-comment query
 * endpoint and posts each rating to the comment insert endpoint. init reads storeId and
 * businessType from the launching Intent, wires the staff adapter's submit and scroll callbacks,
 * then starts the staff request and the pay-type request. getData refills listRows, which the
 * adapter shows, and list, which holds each row's level; it runs again after every successful
 * insert so the screen shows the new rating. getPayType sets canAlipay and canWxpay, which the
 * reward dialog reads; a reward submission posts the rating, opens a payment screen and finishes
 * this activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.evaluate.StaffEvaluateBean;
import lannovel.china.com.chinaresourceground.bean.evaluate.StoreEvaluateResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.EvaluateTagListAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.StoreEvaluateStaffAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayRewardActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayRewardActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.RateView;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/**
 * 门店人员评价
 */
public class StoreEvaluateStaffActivity extends BaseActivity {
    /**
     * Request code both launch methods pass to startActivityForResult, so the caller can match
     * this screen's result in onActivityResult.
     */
    public static final int REQUEST_LAUNCH_STAFF_EVALUATE = 43;
    /**
     * Result code set only by the toolbar exit text, so the caller can tell it apart from a back
     * press, which leaves the default result.
     */
    public static final int RESULT_CODE_FINISH_ALL = 4;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_tv)
    TextView tvToolbarRight;
    @BindView(R.id.rvStaff)
    RecyclerView rvStaff;
    @BindView(R.id.flTopNotice)
    FrameLayout flTopNotice;
    private StoreEvaluateStaffAdapter adapter;
    /**
     * One StaffEvaluateBean per fetched row, in the same order as rows; showEvaluateDialog reads a
     * row's level from here by the same position.
     */
    private List<StaffEvaluateBean> list;
    /**
     * Rows from the last successful staff response; null until that response arrives, and
     * reassigned even when the server returns no rows.
     */
    private List<StoreEvaluateResponseBean.DataBean.RowsBean> rows;
    /**
     * The adapter keeps this exact list instance, so getData clears and refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<StoreEvaluateResponseBean.DataBean.RowsBean> listRows = new ArrayList<>();

    /**
     * Stays -1 when the launching Intent has no storeId extra.
     */
    private long storeId;
    /**
     * Either "LONG_RENT" or "SHORT_RENT" as set by the launch methods; the short-rent value makes
     * getData and insert send the orderId extra.
     */
    private String businessType;
    /**
     * Both flags stay false until getPayType gets a readable reply, so a reward dialog opened
     * before then shows neither payment row.
     */
    private boolean canWxpay = false;
    private boolean canAlipay = false;

    /**
     * Long-rent entry point; it sends no orderId, so only storeId identifies what is being rated.
     */
    public static void launch(Activity activity, long storeId, String sourceType) {
        Intent intent = new Intent(activity, StoreEvaluateStaffActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("businessType", "LONG_RENT");
        intent.putExtra("sourceType", sourceType);
        activity.startActivityForResult(intent, REQUEST_LAUNCH_STAFF_EVALUATE);
    }

    /**
     * Short-rent entry point; the orderId extra is read back by getData and insert whenever
     * businessType is "SHORT_RENT".
     */
    public static void launchForShortRent(Activity activity, long storeId, long orderId, String sourceType) {
        Intent intent = new Intent(activity, StoreEvaluateStaffActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("businessType", "SHORT_RENT");
        intent.putExtra("sourceType", sourceType);
        activity.startActivityForResult(intent, REQUEST_LAUNCH_STAFF_EVALUATE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_evaluate_staff);
        // Binding must come before init, because init uses the bound title, toolbar and list views
        // at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        storeId = getIntent().getLongExtra("storeId", -1);
        businessType = getIntent().getStringExtra("businessType");
        tvTitle.setText("门店人员评价");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("退出");
        tvToolbarRight.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The exit result is set before finish so the caller receives it when this
                // activity closes.
                setResult(RESULT_CODE_FINISH_ALL);
                finish();
            }
        });

        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled
        // below, so the list does not scroll by touch on its own.
        rvStaff.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        list = new ArrayList<>();
        // The adapter is built on listRows, which is still empty; rows appear once getData's
        // response refills that list and notifies the adapter.
        adapter = new StoreEvaluateStaffAdapter(getContext(), listRows);
        rvStaff.setNestedScrollingEnabled(false);
        rvStaff.setAdapter(adapter);
        adapter.setItemOnclickSubmit(new StoreEvaluateStaffAdapter.ItemOnclickSubmit() {
            @Override
            public void submit(long commentObjectId, String description, int score, EvaluateTagListAdapter evaluateTagListAdapter, boolean isReward, int reward) {
                // The anonymous argument passed on is always false, so requests from here carry
                // anonymousFlag "N". Only the reward case goes through the payment choice first.
                if (isReward) {
                    // A reward has to pick a payment method first, so the insert call is deferred
                    // to the pay button of the dialog.
                    showChoosePayTypeDialog(commentObjectId, description, false, score, evaluateTagListAdapter, isReward, reward);
                } else {
                    insert(commentObjectId, description, false, score, evaluateTagListAdapter, isReward, reward);
                }
            }
        });

        // Lets the adapter ask for item n to be brought into view through this RecyclerView.
        adapter.setMoveToPosition(new StoreEvaluateStaffAdapter.moveToPosition() {
            @Override
            public void moveToPosition(int n) {
                rvStaff.scrollToPosition(n);
            }
        });
        // Both requests are asynchronous; their responses can arrive in either order and each
        // toggles the loading view on its own.
        getData();
        getPayType();
    }

    @OnClick(R.id.closeTopIcon)
    public void closeTopView() {
        // Nothing in this screen shows the notice again once it is hidden.
        flTopNotice.setVisibility(View.GONE);
    }

    /**
     * Builds a bottom dialog with a row for each payment method that getPayType enabled; the pay
     * button then submits the rating and opens the matching reward payment screen.
     */
    private void showChoosePayTypeDialog(long commentObjectId, String description, boolean anonymousFlag, int score, EvaluateTagListAdapter evaluateTagListAdapter, boolean isReward, int reward) {
        final BaseDialog dialog = new BaseDialog(getContext(), R.style.bottom_animation_dlg, true, BaseDialog.Position.BOTTOM);
        dialog.setContentView(R.layout.layout_choose_payment_reward);
        LinearLayout weixin_ll = dialog.findViewById(R.id.weixin_ll);
        final CheckBox cbWexin = dialog.findViewById(R.id.weixin_checkbox);
        LinearLayout alipay_ll = dialog.findViewById(R.id.alipay_ll);
        final CheckBox cbAlipay = dialog.findViewById(R.id.alipay_checkbox);
        TextView tvPay = dialog.findViewById(R.id.tv_go_pay);
        if (canAlipay)
            alipay_ll.setVisibility(View.VISIBLE);
        else
            alipay_ll.setVisibility(View.GONE);
        if (canWxpay) {
            weixin_ll.setVisibility(View.VISIBLE);
        } else {
            weixin_ll.setVisibility(View.GONE);
        }
        // The two checkboxes behave as a radio pair that may also be empty: tapping WeChat while
        // Alipay is ticked ticks WeChat and clears Alipay, and tapping WeChat again leaves neither
        // ticked.
        weixin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbWexin.isChecked()) {
                    cbWexin.setChecked(false);
                } else {
                    cbWexin.setChecked(true);
                    cbAlipay.setChecked(false);
                }
            }
        });
        alipay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbAlipay.isChecked()) {
                    cbAlipay.setChecked(false);
                } else {
                    cbAlipay.setChecked(true);
                    cbWexin.setChecked(false);
                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating request and the payment screen start together; the payment screen
                // gets the reward as text, so reward 10 becomes totalPrice "10", plus the staff
                // member's id as employeeId.
                if (cbAlipay.isChecked()) {
                    insert(commentObjectId, description, false, score, evaluateTagListAdapter, isReward, reward);
                    Intent i = new Intent(StoreEvaluateStaffActivity.this, AlipayRewardActivity.class);
                    i.putExtra("title", "打赏账单");
                    i.putExtra("totalPrice", reward + "");
                    i.putExtra("sourceType", getIntent().getStringExtra("sourceType"));
                    i.putExtra("storeId", storeId);
                    i.putExtra("employeeId", commentObjectId);
                    startActivity(i);
                    // Finishing here sets no result code, so the caller sees the default cancelled
                    // result rather than RESULT_CODE_FINISH_ALL.
                    finish();
                } else if (cbWexin.isChecked()) {
                    insert(commentObjectId, description, false, score, evaluateTagListAdapter, isReward, reward);
                    Intent i = new Intent(StoreEvaluateStaffActivity.this, WXPayRewardActivity.class);
                    i.putExtra("title", "打赏账单");
                    i.putExtra("totalPrice", reward + "");
                    i.putExtra("sourceType", getIntent().getStringExtra("sourceType"));
                    i.putExtra("storeId", storeId);
                    i.putExtra("employeeId", commentObjectId);
                    startActivity(i);
                    finish();
                } else {
                    // With no box ticked nothing is sent and the dialog stays open for another
                    // choice.
                    ToastUtil.show(StoreEvaluateStaffActivity.this, "请选择支付方式!");
                }
            }
        });


        dialog.show();
    }


    /**
     * Shows one staff row in a bottom dialog: read-only with the saved comment, tags and stars
     * when isEvaluated is true, otherwise editable with tags that change with the chosen star
     * count. The position must be valid in both rows and list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showEvaluateDialog(final int postion, boolean isEvaluated) {
        final StoreEvaluateResponseBean.DataBean.RowsBean bean = rows.get(postion);
        final BaseDialog dialog = new BaseDialog(getContext(), R.style.bottom_animation_dlg, true, BaseDialog.Position.BOTTOM);
        dialog.setContentView(R.layout.layout_staff_evaluate_detail);
        ImageView ivAvatar = dialog.findViewById(R.id.ivAvatar);
        TextView tvName = dialog.findViewById(R.id.tvName);
        final RateView rvLevel = dialog.findViewById(R.id.rvRate);

        NestedScrollView svContent = dialog.findViewById(R.id.svContent);
        final CheckBox cbAnonymous = dialog.findViewById(R.id.cbAnonymous);
        TextView tvSubmit = dialog.findViewById(R.id.submit_tv);
        TextView tvInputCounter = dialog.findViewById(R.id.tvInputCounter);
        //星级评语文案
        final TextView tvStarText = dialog.findViewById(R.id.tvStarText);
        final EditText etInput = dialog.findViewById(R.id.etInput);
        //评价输入框父容器，根据是否已评价而决定是否显示
        RelativeLayout rlInput = dialog.findViewById(R.id.rlInput);
        //已评价状态显示的输入框文本
        final TextView tvInput = dialog.findViewById(R.id.tvInput);
        GridView gvTagList = dialog.findViewById(R.id.gvTag);
        final TextView tvInputLabel = dialog.findViewById(R.id.tvInputLabel);
        final TextView tvTagLabel = dialog.findViewById(R.id.tvTagLabel);


        Glide.with(getContext()).load(bean.getPersonPictureUrl()).error(R.mipmap.ic_staff_avatar)
                .bitmapTransform(new CropCircleTransformation(this))
                .placeholder(R.mipmap.ic_staff_avatar)
                .into(ivAvatar);
        // The heading joins the position meaning and the employee name with a hyphen.
        tvName.setText(String.format("%s-%s", bean.getPositionTypeMeaning(), bean.getEmployeeName()));

        final List<EvaluateTagListAdapter.EvaluateTagItem> tagList = new ArrayList<>();
        final EvaluateTagListAdapter adapter = new EvaluateTagListAdapter(this, tagList);
        gvTagList.setAdapter(adapter);

        // Maps a star score to its caption text; score 0 maps to a single space so a zero level
        // still finds an entry.
        final Map<Integer, String> starTextMap = new HashMap<>();
        //查看模式
        if (isEvaluated) {
            cbAnonymous.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.GONE);
            tvInputCounter.setVisibility(View.GONE);

            StoreEvaluateResponseBean.DataBean.RowsBean.CustomerCommentBean comment = bean.getCustomerComment();
            tvInput.setText(comment.getDescription());
            // An empty saved description hides the text area and its label but keeps the area's
            // space, since INVISIBLE still takes part in layout.
            if (TextUtils.isEmpty(comment.getDescription())) {
                rlInput.setVisibility(View.INVISIBLE);
                tvInputLabel.setVisibility(View.GONE);
            } else {
                rlInput.setVisibility(View.VISIBLE);
                etInput.setVisibility(View.INVISIBLE);
                tvInput.setVisibility(View.VISIBLE);
                tvInputLabel.setVisibility(View.VISIBLE);
                // insert encodes every non-empty description with TextCodec before sending, so a
                // saved text starting with "%" is decoded for display and any other text is shown
                // unchanged.
                if (comment.getDescription().startsWith("%")) {
                    tvInput.setText(TextCodec.decode(comment.getDescription()));
                } else {
                    tvInput.setText(comment.getDescription());
                }
            }
            tvInputCounter.setVisibility(View.GONE);
            rvLevel.setEditable(false);
            final List<EvaluateTagListAdapter.EvaluateTagItem> selectedTagList = new ArrayList<>();
            // In view mode the saved comment's own labels are the only tags shown, and the tag
            // adapter is set to read-only below.
            for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean label : comment.getLabelTypeList()) {
                selectedTagList.add(new EvaluateTagListAdapter.EvaluateTagItem(label.getMeaning(), label.getValue()));
            }
            List<StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean> rules = bean.getCommentRuleList();
            starTextMap.put(0, " ");
            for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean rule : rules) {
                //保存星级评语文案
                starTextMap.put(rule.getRuleScore(), rule.getRuleScoreMeaning());
            }
            // Caption and stars both use the level getData copied from the row's customer comment
            // score, so they match what the server stored.
            tvStarText.setText(starTextMap.get(list.get(postion).getLevel()));
            tagList.addAll(selectedTagList);
            // The tag heading is hidden when the saved comment has no labels.
            tvTagLabel.setVisibility(selectedTagList.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
            adapter.setEditable(false);
            rvLevel.setCurrentLevel(list.get(postion).getLevel());
        }
        //评价模式
        else {
            //存放tag集合的map
            Map<Integer, List<EvaluateTagListAdapter.EvaluateTagItem>> tagMap = new HashMap<>();
            List<StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean> rules = bean.getCommentRuleList();
            starTextMap.put(0, " ");
            for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean rule : rules) {
                //保存该星级的标签列表
                List<EvaluateTagListAdapter.EvaluateTagItem> tempTagList = new ArrayList<>();
                for (int i = 0, isize = rule.getLabelTypeList().size(); i < isize; i++) {
                    StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean tagItem = rule.getLabelTypeList().get(i);
                    tempTagList.add(new EvaluateTagListAdapter.EvaluateTagItem(tagItem.getMeaning(), tagItem.getValue()));
                }
                tagMap.put(rule.getRuleScore(), tempTagList);
                //保存星级评语文案
                starTextMap.put(rule.getRuleScore(), rule.getRuleScoreMeaning());
            }
            tvSubmit.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                }
            });
            rvLevel.setStarSelectionListener(new RateView.StarSelectionListener() {
                @Override
                public void onStarSelected(int starCount, String desc) {
                    // tagList is the tag adapter's backing list, so it is cleared and refilled in
                    // place and then the adapter is notified.
                    tagList.clear();
                    // A star count with no rule finds no caption, and the caption text is then
                    // cleared.
                    tvStarText.setText(starTextMap.get(starCount));
                    List<EvaluateTagListAdapter.EvaluateTagItem> starTags = tagMap.get(starCount);
                    if (starTags != null) {
                        tagList.addAll(starTags);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows the current length against 200, for example 37 characters gives
                    // "37/200"; Locale.US keeps the digits in ASCII whatever the device language
                    // is.
                    tvInputCounter.setText(String.format(Locale.US, "%d/200", etInput.length()));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Edit mode opens at five stars.
            rvLevel.setCurrentLevel(5);
            rlInput.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.VISIBLE);
            tvInput.setVisibility(View.INVISIBLE);
            tvTagLabel.setVisibility(View.VISIBLE);
            tvTagLabel.setVisibility(View.VISIBLE);
            tvInputCounter.setVisibility(View.VISIBLE);
        }

        // When either text field can scroll up or down, the touched view's parent is told not to
        // intercept, so the field scrolls its own text; the block is lifted on ACTION_UP. Both
        // fields are checked, not only the one touched. Returning false lets the view still handle
        // the touch normally.
        View.OnTouchListener textTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (canVerticalScroll(etInput) || canVerticalScroll(tvInput)) {
                    //父布局禁止拦截touch事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    //若为放开动作，则父布局解除拦截touch事件
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }

            private boolean canVerticalScroll(TextView textView) {
                // A direction of -1 tests scrolling up and 1 tests scrolling down, so any text
                // longer than the field makes this true.
                return textView.canScrollVertically(-1) || textView.canScrollVertically(1);
            }
        };
        //设置touch监听，监听输入框，若输入框可竖直滑动，则代表输入框所在父布局应禁止拦截其touch事件。否则依旧继承NestedScrollView
        tvInput.setMovementMethod(ScrollingMovementMethod.getInstance());
        etInput.setOnTouchListener(textTouchListener);
        tvInput.setOnTouchListener(textTouchListener);
        // The scroll to the top comes after show, once the dialog's content is attached.
        dialog.show();
        //确保NestedScrollView滑动到顶部
        svContent.fullScroll(NestedScrollView.FOCUS_UP);
    }

    /**
     * Posts one staff rating. Scores 1 and 2 need a description: for example, score 2 with empty
     * text shows a long toast and returns before any request is built.
     */
    private void insert(long commentObjectId, String description, boolean anonymousFlag, int score, EvaluateTagListAdapter adapter, boolean isReward, int reward) {
        // The selection is a HashSet, so the order of labels in the request array is not fixed.
        HashSet<EvaluateTagListAdapter.EvaluateTagItem> labelTypeList = adapter.getSelectionSet();
        if ((score == 1 || score == 2) && TextUtils.isEmpty(description)) {
            ToastUtil.show(this, "很抱歉给您带来不好的体验，请您告诉我们不满意的原因，我们将积极改进~", Toast.LENGTH_LONG);
            return;
        }
        if (!TextUtils.isEmpty(description)) {
            // Empty descriptions are sent unencoded; non-empty ones are encoded, which is why the
            // view dialog decodes text that starts with "%".
            description = TextCodec.encode(description);
        }

        final JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            if ("SHORT_RENT".equals(businessType)) {
                // Stays -1 when the Intent has no orderId extra.
                jsonObject.put("orderId", getIntent().getLongExtra("orderId", -1));
            }
            jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("commentType", "PERSON");
            jsonObject.put("commentObjectId", commentObjectId);
            jsonObject.put("storeUnitId", storeId);
            jsonObject.put("businessType", businessType);
            jsonObject.put("description", description);
            // The server takes the flag as "Y" or "N".
            jsonObject.put("anonymousFlag", anonymousFlag ? "Y" : "N");
            jsonObject.put("sourceType", getIntent().getStringExtra("sourceType"));
            jsonObject.put("score", score);
            JSONArray jsonArray = new JSONArray();
            for (EvaluateTagListAdapter.EvaluateTagItem label : labelTypeList) {
                JSONObject json = new JSONObject();
                json.put("labelType", label.getValue());
                jsonArray.put(json);
            }
            jsonObject.put("labelTypeList", jsonArray);
            // The isReward key is only added for rewards; a plain rating omits it.
            if (isReward) {
                jsonObject.put("isReward", "Y");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/comment/insertComment", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, false);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // On success a plain rating shows a toast while a reward stays silent, and
                    // both reload the staff list; a failure shows the server's msg or, when msg is
                    // absent, the raw response.
                    if (jsonResponse.getBoolean("success")) {
                        if (!isReward) {
                            showToast("评价成功");
                        }
                        getData();
                    } else {
                        showToast(jsonResponse.optString("msg", response));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据错误:" + response);
                }
            }

            @Override
            public void onError(Exception e) {
                showNetworkErrorToast();
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, false);
            }
        });
    }

    /**
     * Loads the staff to rate for this store and user, adding the order id for short rents. A
     * non-empty result replaces both listRows and list; an empty result only shows a toast and
     * leaves the adapter's items as they were.
     */
    private void getData() {
        final JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            if ("LONG_RENT".equals(businessType)) {
                jsonObject.put("storeId", storeId);
            } else if ("SHORT_RENT".equals(businessType)) {
                jsonObject.put("orderId", getIntent().getLongExtra("orderId", -1));
            }
            jsonObject.put("storeId", storeId);
            jsonObject.put("businessType", businessType);
            jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/comment/queryPerson", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, false);
                // Fields of the parsed bean are read straight away, so the response has to parse
                // into a bean that has data and rows.
                StoreEvaluateResponseBean responseBean = JsonUtils.fromJson(response, StoreEvaluateResponseBean.class);
                if (responseBean.success) {
                    rows = responseBean.getData().getRows();
                    if (rows.size() > 0) {
                        listRows.clear();
                        listRows.addAll(rows);
                        // The adapter is notified before list is rebuilt; both end up with one
                        // entry per row in the same order.
                        adapter.notifyDataSetChanged();
                        list.clear();
                        for (StoreEvaluateResponseBean.DataBean.RowsBean row : rows) {
                            StaffEvaluateBean bean = new StaffEvaluateBean();
                            bean.setName(row.getEmployeeName());
                            bean.setAvatar(row.getPersonPictureUrl());
                            bean.setJob(row.getPositionTypeMeaning());
                            bean.setSummaryScore(row.getSummaryScore());
                            // Each row must carry a customer comment, whose score becomes the star
                            // level the view dialog shows.
                            bean.setLevel(row.getCustomerComment().getScore());
                            list.add(bean);
                        }
                    } else {
                        showToast("没有数据");
                    }
                } else {
                    showToast(responseBean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }


    /**
     * Asks which reward payment methods the store unit allows; data.result.alipayFlag and
     * weixinFlag each enable their method only when equal to "Y".
     */
    private void getPayType() {
        final JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("storeUnitId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/rewardPay/getPayInfo", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, false);
                // An empty reply, a network error or a missing key leaves both flags as they were,
                // which is false before the first readable reply.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject payFlags = jsonObject.getJSONObject("data").getJSONObject("result");
                        canAlipay = "Y".equals(payFlags.getString("alipayFlag"));
                        // The flags are read in order, so a reply with alipayFlag but no
                        // weixinFlag sets canAlipay, then throws, and canWxpay keeps its earlier
                        // value.
                        canWxpay = "Y".equals(payFlags.getString("weixinFlag"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(StoreEvaluateStaffActivity.this, false);
            }
        });
    }


    /**
     * The toolbar back view is bound to this method, so it closes the screen the same way as the
     * system back key, with no result code set.
     */
    @OnClick({R.id.back_img_ll})
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void goPay(long commentObjectId, boolean isReward, int reward) {

    }
}
