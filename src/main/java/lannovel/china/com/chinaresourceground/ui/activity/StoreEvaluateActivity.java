/*
 * Lets the signed-in user rate one of their stores through per-label stars and optional text, then
 * moves on to rating the store's staff. init sets up the widgets and calls getData(-1), which
 * queries the store list; setData fills the store names and selects the first entry, and the
 * chooser dialog's callback runs toggleStore. toggleStore redraws the header, rebuilds the star
 * meanings and asks for second-level labels, and that response switches the form to editable or
 * read-only mode. insert checks the stars, posts the comment, then calls getData with the store
 * id, which refreshes that store's row and opens the staff screen. In short-rent mode the store
 * chooser is hidden and queries and submissions carry the order id from the intent.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.evaluate.SecondLabelBean;
import lannovel.china.com.chinaresourceground.bean.evaluate.StoreEvaluateResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.EvaluateTagStarListAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.EvaluateTagStarListAdapter.EvaluateTagStarItem;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.RateView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/**
 * 门店评价
 */

public class StoreEvaluateActivity extends BaseActivity implements View.OnTouchListener, RateView.StarSelectionListener {
    /**
     * These values go into the "businessType" extra, are sent as the businessType request field,
     * and pick the branches in getData, insert and the staff-screen launch; short rent also hides
     * the store chooser in init.
     */
    public static final String BUSINESS_TYPE_LONG_RENT="LONG_RENT";
    public static final String BUSINESS_TYPE_SHORT_RENT="SHORT_RENT";
    /**
     * Puts no store id in the intent, so the first query returns all of the user's stores and the
     * chooser lists them.
     */
    public static void launch(Context context,String sourceType){
        Intent intent=new Intent(context,StoreEvaluateActivity.class);
        intent.putExtra("sourceType",sourceType);
        intent.putExtra("businessType",BUSINESS_TYPE_LONG_RENT);
        context.startActivity(intent);
    }

    /**
     * The query and the submission in short-rent mode read orderId from this intent, defaulting to
     * -1 when it is absent.
     */
    public static void launchForShortRent(Context context,String sourceType,long storeId,long orderId){
        Intent intent=new Intent(context,StoreEvaluateActivity.class);
        intent.putExtra("sourceType",sourceType);
        intent.putExtra("businessType",BUSINESS_TYPE_SHORT_RENT);
        intent.putExtra("orderId",orderId);
        intent.putExtra("storeId",storeId);
        context.startActivity(intent);
    }
    
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.submit_tv)
    TextView tvSubmit;

    @BindView(R.id.flChooseStore)
    FrameLayout flChooseStore;
    @BindView(R.id.tvChooseStore)
    TextView tvChooseStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tvStarValue)
    TextView tvStarValue;
    /**
     * Built in init with storeNames, before any store data has arrived.
     */
    private SingleChooseDialog storeChooseDialog;
    /**
     * Kept in the same order as stores, so one dialog index picks both the name and the row in
     * toggleStore.
     */
    private ArrayList<String> storeNames;

    @BindView(R.id.ivStoreImg)
    ImageView ivStoreImg;
    @BindView(R.id.ivStar)
    ImageView ivStar;
    /**
     * Read once in init; if the extra is missing it is null, and neither the long-rent nor the
     * short-rent branch runs anywhere.
     */
    private String businessType;
    @BindView(R.id.svContent)
    NestedScrollView svContent;
    @BindView(R.id.rvRate)
    RateView rvRate;
    /**
     * Maps a star level to its meaning text for the current store; toggleStore rebuilds it on
     * every switch, and onStarSelected and the tag adapter read it.
     */
    private HashMap<Integer, String> startMeaningMap=new HashMap<>();
    @BindView(R.id.tvStarText)
    TextView tvStarText;
    @BindView(R.id.gvTag)
    CustomGridView gvTag;
    private EvaluateTagStarListAdapter evaluateTagStarListAdapter;
    /**
     * The same list object is handed to the tag adapter in init; toggleStore clears it and the
     * second-label callback refills it before notifyDataSetChanged.
     */
    private List<EvaluateTagStarItem> tagList=new ArrayList<>();
    @BindView(R.id.tvInputLabel)
    TextView tvInputLabel;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvInput)
    TextView tvInput;
    @BindView(R.id.tvInputCounter)
    TextView tvInputCounter;
    @BindView(R.id.cbAnonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.rlInput)
    RelativeLayout rlInput;
    @BindView(R.id.ndvEmpty)
    NoDataView ndvEmpty;

    @BindView(R.id.flTopNotice)
    FrameLayout flTopNotice;

    /**
     * Null until the first successful query; after a submission only the selected index is
     * replaced with the re-queried row.
     */
    private List<StoreEvaluateResponseBean.DataBean.RowsBean> stores;
    // 当前选择的门店
    private  StoreEvaluateResponseBean.DataBean.RowsBean currentStore;
    // 是否评价过
    private boolean hasEvaluated =false;
    /**
     * Assigned only when the second-label response body is non-empty; otherwise the adapter keeps
     * whatever it was given before.
     */
    private SecondLabelBean secondLabelBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_evaluate);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the staff screen reports RESULT_CODE_FINISH_ALL for its
        // request code; any other result leaves the store form open.
        if (requestCode == StoreEvaluateStaffActivity.REQUEST_LAUNCH_STAFF_EVALUATE && resultCode == StoreEvaluateStaffActivity.RESULT_CODE_FINISH_ALL) {
            finish();
        }
    }

    private void init() {
        tvTitle.setText("门店评价");

        storeNames=new ArrayList<>();
        businessType=getIntent().getStringExtra("businessType");
        storeChooseDialog=new SingleChooseDialog(getContext(),storeNames,"选择门店");
        evaluateTagStarListAdapter=new EvaluateTagStarListAdapter(this,tagList);
        // One column with no spacing, so each label row spans the full width of the grid.
        gvTag.setNumColumns(1);
        gvTag.setVerticalSpacing(0);
        gvTag.setHorizontalSpacing(0);
        gvTag.setVisibility(View.VISIBLE);
        gvTag.setAdapter(evaluateTagStarListAdapter);
        storeChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int position) {
                toggleStore(position);
            }
        });

        // 评价内容滑动设置
        tvInput.setMovementMethod(ScrollingMovementMethod.getInstance());
        // In short-rent mode the store comes from the order, so the chooser and the top notice are
        // hidden.
        if(BUSINESS_TYPE_SHORT_RENT.equals(businessType)){
            flChooseStore.setVisibility(View.GONE);
            flTopNotice.setVisibility(View.GONE);
        }

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from etInput rather than s and formats it against 200, e.g. 37
                // characters shows "37/200"; nothing here stops typing past 200.
                tvInputCounter.setText(String.format(Locale.US,"%d/200",etInput.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvInput.setOnTouchListener(this);
        etInput.setOnTouchListener(this);
        // Shown when the query returns no rows, reports failure, or fails on the network.
        ndvEmpty.setTipsInfo(R.mipmap.bg_no_contract,"您尚未签订有效的合同");
        rvRate.setStarSelectionListener(this);
        // The overall rating bar and its text stay hidden; each tag row carries its own stars.
        rvRate.setVisibility(View.GONE);

        tvStarText.setVisibility(View.GONE);

        // -1 marks the initial load, so no storeId is sent and the response's rows fill the
        // chooser.
        getData(-1);
    }


    @OnClick({R.id.flChooseStore,R.id.ivTopClose})
    public void click(View view){
        switch (view.getId()){
            case R.id.flChooseStore:
                storeChooseDialog.showDialog();
            break;
            case R.id.ivTopClose:
                flTopNotice.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * When the touched text view can scroll, its parent scroll view is told not to intercept, so
     * the drag scrolls the text; the block is lifted again on ACTION_UP. Returning false lets the
     * view handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 解决滑动冲突
        if((v.getId()==R.id.etInput&&canVerticalScroll(etInput))||(v.getId()==R.id.tvInput&&canVerticalScroll(tvInput))){
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if(event.getAction() == MotionEvent.ACTION_UP){
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
    /**
     * 多行文本 判断该 TextView 是否可以滑动
     *
     * @return true：可以滑动 false：不可以滑动
     */
    private boolean canVerticalScroll(TextView tv) {
        // -1 tests scrolling up and 1 tests scrolling down; true when the content overflows in
        // either direction.
        return tv.canScrollVertically(-1) || tv.canScrollVertically(1);
    }

    @Override
    public void onStarSelected(int level, String meaning) {
        // The meaning argument is ignored; the text comes from startMeaningMap, so level 0 shows
        // the single space put in by toggleStore.
        tvStarText.setText(startMeaningMap.get(level));
    }

    /**
     * storeId -1 is the initial list load; any other value is the refresh after a successful
     * submission in insert.
     */
    private void getData(final long storeId){
        JSONObject requestObject=ApiClient.commonJsonParams();
        try{
            requestObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            // 长租
            if(BUSINESS_TYPE_LONG_RENT.equals(businessType)){
                // In long-rent mode storeId is added only for the refresh, narrowing the result to
                // that store.
                if(storeId!=-1)
                    requestObject.put("storeId", storeId);
            }else if(BUSINESS_TYPE_SHORT_RENT.equals(businessType)){ // 短租
                requestObject.put("orderId",getIntent().getLongExtra("orderId",-1));
            }
            requestObject.put("businessType",businessType);
        }catch (JSONException e){
            // A failed put is only logged; the request is still sent with the fields already
            // added.
            e.printStackTrace();
        }
        ApiClient.postJson("https://rent.example/api/public/app/comment/queryStore", requestObject, new IResponseCallback2(){
            @Override
            public void onStart() {
                LoadingView.setLoading(StoreEvaluateActivity.this,true);
            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(StoreEvaluateActivity.this,false);
                StoreEvaluateResponseBean base= JsonUtils.fromJson(json,StoreEvaluateResponseBean.class);
                if(base.success){
                    // An empty row list shows the empty view; on a refresh this returns before the
                    // staff screen is opened.
                    if(base.getData().getRows().size()==0){ // 无数据
                        ndvEmpty.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Initial load: reveal the form and submit button, keep the rows and fill the
                    // chooser.
                    if(storeId==-1){
                        svContent.setVisibility(View.VISIBLE);
                        tvSubmit.setVisibility(View.VISIBLE);
                        stores =base.getData().getRows();
                        setData();
                    }else{ // 提交评价后刷新当前门店
                        // Refresh: the first returned row replaces the row at the dialog's
                        // selected index, keeping stores and storeNames aligned, e.g. after
                        // submitting for the store at index 1, rows[0] becomes stores[1].
                        // toggleStore then redraws from the fresh data, so a saved score switches
                        // the form to read-only, and the staff screen opens for currentStore.
                        int position=storeChooseDialog.getSelectedIndex();
                        List<StoreEvaluateResponseBean.DataBean.RowsBean> rows= base.getData().getRows();
                        stores.set(position,rows.get(0));
                        toggleStore(position);
                        // 长租跳转到员工评价页面
                        if(BUSINESS_TYPE_LONG_RENT.equals(businessType)){
                            StoreEvaluateStaffActivity.launch(StoreEvaluateActivity.this,currentStore.getStoreId(),getIntent().getStringExtra("sourceType"));
                        }else if(BUSINESS_TYPE_SHORT_RENT.equals(businessType)){ // 短租跳转到员工评价页面
                            StoreEvaluateStaffActivity.launchForShortRent(StoreEvaluateActivity.this,currentStore.getStoreId(),getIntent().getLongExtra("orderId",-1),getIntent().getStringExtra("sourceType"));
                        }
                    }
                }else{
                    // A response with success false shows the empty view plus the server's msg.
                    ndvEmpty.setVisibility(View.VISIBLE);
                    ToastUtil.show(StoreEvaluateActivity.this,base.msg);

                }
            }

            @Override
            public void onError(Exception e) {
                // Network failure clears the loading indicator and shows the empty view with a
                // network-error toast.
                LoadingView.setLoading(StoreEvaluateActivity.this,false);
                ndvEmpty.setVisibility(View.VISIBLE);
                ToastUtil.showNetworkErrorToast(StoreEvaluateActivity.this);
            }
        });
    }

    /**
     * Appends one name per store in list order; does nothing when no rows have been kept yet.
     */
    private void setData() {
        if(stores ==null)
            return;
        for (StoreEvaluateResponseBean.DataBean.RowsBean storeBean : stores) {
            storeNames.add(storeBean.getStoreName());
        }
        // 默认选中第一个
        storeChooseDialog.performChooseItem(0);
    }

    /**
     * Switches the form to the store at position: header fields, star meanings and tag list are
     * reset from that row, and the second-label request completes the setup.
     */
    private void toggleStore(int position) {
        // The anonymous flag starts unchecked for every store shown.
        cbAnonymous.setChecked(false);
        tvChooseStore.setText(storeNames.get(position));
        tvChooseStore.setTextColor(getContext().getResources().getColor(R.color.black));
        // currentStore is what insert submits against and what the staff-screen launches use.
        currentStore = stores.get(position);
        tvStoreName.setText(currentStore.getStoreName());
        tvStoreAddress.setText(currentStore.getStoreAddress());
        // Glide.with rejects a destroyed activity, and this also runs from the store query
        // response, which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(getContext()).load(currentStore.getStorePictureUrl()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult).crossFade().into(ivStoreImg);
        // The score and star icon are hidden when the score is empty or exactly "0.0"; "4.5" is
        // shown next to the icon.
        if(TextUtils.isEmpty(currentStore.getSummaryScore())||TextUtils.equals(currentStore.getSummaryScore(),"0.0")){
            tvStarValue.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
        }else{
            tvStarValue.setText(currentStore.getSummaryScore());
            tvStarValue.setVisibility(View.VISIBLE);
            ivStar.setVisibility(View.VISIBLE);
        }
        // 是否评价过
        hasEvaluated = currentStore.getCustomerComment().getScore()!=0;

        // 清空 避免与上一周期的缓存故障
        startMeaningMap.clear();
        tvStarText.setText("");
        etInput.setText("");
        tvInput.setText("");

        // Level 0 gets a single space, the text shown for no selection.
        startMeaningMap.put(0," ");
        final List<StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean> commentRuleList=currentStore.getCommentRuleList();
        final StoreEvaluateResponseBean.DataBean.RowsBean.CustomerCommentBean customerComment=currentStore.getCustomerComment();
        tagList.clear();
        // Titles are filled by position in the meaning list, while the map is keyed by each
        // entry's labelScore.
        String[] starTitles=new String[RateView.NUM_OF_STARS];
        int i=0;
        for (StoreEvaluateResponseBean.DataBean.RowsBean.LabelStarMeaningList labelStarMeaningList : currentStore.getLabelStarMeaningList()) {
            startMeaningMap.put(labelStarMeaningList.getLabelScore(),labelStarMeaningList.getLabelScoreMeaning());
            starTitles[i++]=labelStarMeaningList.getLabelScoreMeaning();
        }
        rvRate.setRateTitle(starTitles);
        // The adapter receives the same map object that onStarSelected reads.
        evaluateTagStarListAdapter.setStarMeaning(startMeaningMap);

        // 默认显示顶部
        svContent.scrollTo(0,0);

        // Not yet rated: use the first comment rule's labels; rated: use the labels saved in the
        // customer's comment.
        List<StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean> labelTypes=null;
        String tags="";
        if(!hasEvaluated){ // 未评价过
            if(commentRuleList!=null&&commentRuleList.size()!=0){
                labelTypes=commentRuleList.get(0).getLabelTypeList();
            }
        }else{
            labelTypes=customerComment.getLabelTypeList();
        }
        // Joins the label ids with commas, e.g. ids A, B and C give "A,B,C"; with no labels the
        // request carries an empty string.
        if(labelTypes!=null&&labelTypes.size()!=0){
            for (int j = 0; j < labelTypes.size(); j++) {
                if(tags!=""){
                    tags=tags+","+labelTypes.get(j).getLabelId();
                }else{
                    tags=labelTypes.get(j).getLabelId();
                }
            }

        }
        JSONObject requestObject = ApiClient.commonJsonParams();
        try {
            requestObject.put("labelId", tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Everything that depends on hasEvaluated is applied in this callback, after the second
        // labels arrive.
        ApiClient.postJson("https://rent.example/api/public/app/comment/secondLabel", requestObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(StoreEvaluateActivity.this, true);
            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(StoreEvaluateActivity.this, false);
                if (!TextUtils.isEmpty(json)) {
                    secondLabelBean = JsonUtils.fromJson(json, SecondLabelBean.class);
                    evaluateTagStarListAdapter.setSecondLabelBean(secondLabelBean);
                }

                // 未评价过
                if(!hasEvaluated){
                    tvSubmit.setText("提交评价");
                    tvInputLabel.setVisibility(View.VISIBLE);
                    cbAnonymous.setVisibility(View.VISIBLE);
                    tvSubmit.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onClickOnce(View v) {
                            insert(StoreEvaluateActivity.this);
                        }
                    });
                    // 重置所有数据 如与上一周期的缓存
                    rvRate.reset();
                    evaluateTagStarListAdapter.clear();
                    evaluateTagStarListAdapter.setEditable(true);
                    evaluateTagStarListAdapter.notifyDataSetChanged();
                    // Level 0 maps to the blank meaning put into startMeaningMap.
                    rvRate.setCurrentLevel(0);
                    rlInput.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.VISIBLE);
                    tvInput.setVisibility(View.INVISIBLE);
                    tvInputCounter.setVisibility(View.VISIBLE);

                    // commentRuleList is null-checked here, like the check made before the
                    // request.
                    if(commentRuleList!=null&&commentRuleList.size()>0){
                        // Each tag starts at score 0, so insert refuses to submit until every tag
                        // has been given stars.
                        for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean labelTypeListBean : commentRuleList.get(0).getLabelTypeList()) {
                            tagList.add(new EvaluateTagStarItem(labelTypeListBean.getLabelId(), labelTypeListBean.getMeaning(), 0, labelTypeListBean.getValue()));
                        }
                    }
                }else{ // 评价过
                    // Rated: the tags show the saved labelScore values, and the submit button now
                    // opens the staff screen for the business type.
                    for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean labelTypeListBean : customerComment.getLabelTypeList()) {
                        tagList.add(new EvaluateTagStarItem(labelTypeListBean.getLabelId(),labelTypeListBean.getMeaning(),labelTypeListBean.getLabelScore(),labelTypeListBean.getValue()));
                    }

                    tvSubmit.setText("点击评价门店人员");
                    tvSubmit.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onClickOnce(View v) {
                            // 进入门店人员评价
                            // 长租跳转到员工评价页面
                            if(BUSINESS_TYPE_LONG_RENT.equals(businessType)){
                                StoreEvaluateStaffActivity.launch(StoreEvaluateActivity.this,currentStore.getStoreId(),getIntent().getStringExtra("sourceType"));
                            }else if(BUSINESS_TYPE_SHORT_RENT.equals(businessType)){ // 短租跳转到员工评价页面
                                StoreEvaluateStaffActivity.launchForShortRent(StoreEvaluateActivity.this,currentStore.getStoreId(),getIntent().getLongExtra("orderId",-1),getIntent().getStringExtra("sourceType"));
                            }
                        }
                    });
                    // The rating bar is locked and shows the saved score.
                    rvRate.setEditable(false);
                    rvRate.setCurrentLevel(customerComment.getScore());
                    cbAnonymous.setVisibility(View.INVISIBLE);
                    gvTag.setClickable(false);
                    // With no saved description the input area and its label are hidden; otherwise
                    // the read-only text view replaces the edit box.
                    if(TextUtils.isEmpty(customerComment.getDescription())){
                        rlInput.setVisibility(View.INVISIBLE);
                        tvInputLabel.setVisibility(View.GONE);
                    }else{
                        rlInput.setVisibility(View.VISIBLE);
                        etInput.setVisibility(View.INVISIBLE);
                        tvInputLabel.setVisibility(View.VISIBLE);
                        tvInput.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(customerComment.getDescription())){
                            // Descriptions starting with "%" go through TextCodec.decode, matching
                            // the TextCodec.encode that insert applies before sending.
                            if(customerComment.getDescription().startsWith("%")){
                                tvInput.setText(TextCodec.decode(customerComment.getDescription()));
                            }else{
                                tvInput.setText(customerComment.getDescription());
                            }
                        }
                    }
                    tvInputCounter.setVisibility(View.GONE);
                }

                // In both modes the adapter's editability follows hasEvaluated, and the refreshed
                // tagList is drawn.
                evaluateTagStarListAdapter.setEditable(!hasEvaluated);
                evaluateTagStarListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(StoreEvaluateActivity.this, false);
            }
        });
    }

    @OnClick(R.id.back_iv)
    @Override
    public void onBackPressed() {
        // Also bound to the toolbar back icon, so that icon acts like the system back key.
        super.onBackPressed();
    }

    /**
     * Builds one JSON entry per tag, checks that every tag has stars and that low ratings have
     * text, then posts the comment; context is used only for the loading indicator.
     */
    private void insert(final Activity context){
        List<EvaluateTagStarItem> tempList = evaluateTagStarListAdapter.getList();
        String desc = TextCodec.encode(etInput.getText().toString().trim());

        boolean allStarGreaterThanOne = true;
        int scoreSum = 0;
        JSONArray labelTypeList = new JSONArray();
        List<SecondLabelBean.SecondLabel> secondLabelList = evaluateTagStarListAdapter.getSecondLabelList();

        // Each entry carries labelId, labelType from getRequestValue, the star value as
        // labelScore, and the matching second-label values.
        for (EvaluateTagStarItem evaluateTagStarItem : tempList) {
            JSONObject object = new JSONObject();
            try {
                object.put("labelId",evaluateTagStarItem.getLabelId());
                object.put("labelType",evaluateTagStarItem.getRequestValue());
                object.put("labelScore",evaluateTagStarItem.getValue());
                String secondLabelType = "";
                // Second labels with this tag's id whose score string equals the tag's stars are
                // joined, e.g. a tag at 2 stars with matching values x and y gives "x,y".
                for (SecondLabelBean.SecondLabel secondLabel : secondLabelList) {
                    if(secondLabel.getLabelId().equals(evaluateTagStarItem.getLabelId())&&secondLabel.getScore().equals(String.valueOf(evaluateTagStarItem.getValue()))){
                        if(secondLabelType!="")
                            secondLabelType = secondLabelType + "," +secondLabel.getValue();
                        else
                            secondLabelType =secondLabel.getValue();
                    }
                }
                object.put("secondLabelType",secondLabelType);
                // Any tag at 0 stars or fewer stops the loop and blocks submission with a toast.
                if(evaluateTagStarItem.getValue()<=0) {
                    allStarGreaterThanOne = false;
                    break;
                }
                scoreSum += evaluateTagStarItem.getValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            labelTypeList.put(object);
        }
        if (!allStarGreaterThanOne){
            ToastUtil.show(this, "亲，请评价完所有的星星哦~");
            return;
        }

        // 平均分
        int avg=tempList.isEmpty()?0:scoreSum/tempList.size();
        // An average of 1 or 2 stars requires a description.
        if(avg==1||avg==2){ // 1 2星 内容必填
            if(TextUtils.isEmpty(desc)){
                ToastUtil.show(this,"很抱歉给您带来不好的体验，请您告诉我们不满意的原因，我们将积极改进~",Toast.LENGTH_LONG);
                return;
            }
        }

        JSONObject requestObject=ApiClient.commonJsonParams();
        try{
            requestObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            requestObject.put("commentType","STORE");
            requestObject.put("businessType",getIntent().getStringExtra("businessType"));
            // The store id is sent both as commentObjectId and as storeUnitId.
            requestObject.put("commentObjectId",currentStore.getStoreId());
            requestObject.put("storeUnitId", currentStore.getStoreId());
            requestObject.put("description", desc);
            requestObject.put("anonymousFlag",cbAnonymous.isChecked()?"Y":"N");
            requestObject.put("sourceType",getIntent().getStringExtra("sourceType"));
            requestObject.put("score",avg);
            requestObject.put("labelTypeList",labelTypeList);
            // Short-rent comments are tied to the order from the intent.
            if(BUSINESS_TYPE_SHORT_RENT.equals(businessType)) // 短租订单
                requestObject.put("orderId",getIntent().getLongExtra("orderId",-1));
        }catch (JSONException e){
            e.printStackTrace();
        }

        ApiClient.postJson("https://rent.example/api/public/app/comment/insertComment", requestObject, new IResponseCallback2(){
            @Override
            public void onStart() {
                LoadingView.setLoading(context,true);
            }

            @Override
            public void onError(Exception e) {
                showNetworkErrorToast();
                LoadingView.setLoading(context,false);
            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(context,false);

                JSONObject base=null;
                try {
                    base=new JSONObject(json);
                    // On success the store is re-queried by id, and that response opens the staff
                    // screen; a reply with no "success" key throws and shows the raw reply.
                    if(base.getBoolean("success")){
                        showToast("提交成功，可以继续评价门店人员哦~");
                        getData(currentStore.getStoreId());
                    }else{
                        // Shows the server's msg, or the raw reply when msg is absent.
                        showToast(base.optString("msg",json));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据错误:"+json);
                }

            }
        });
    }

}
