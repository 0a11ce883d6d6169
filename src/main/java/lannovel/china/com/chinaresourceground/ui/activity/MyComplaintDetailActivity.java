/*
 * Shows one complaint, chosen by the "complainId" intent extra. The screen includes the house,
 * phone, status, category, message, attached photos and the handling timeline. onCreate binds the
 * views and sets up the horizontal photo strip in initview before getDetail posts the id, so
 * setData can append photo URLs to the list the adapter already uses. The timeline entries are
 * stored in process. updateProcessView switches between the first five entries and all entries,
 * and groups the shown entries with patchStepProcess into at most three titled sections. The more
 * icon toggles between the two views.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainDetailBean;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainProcessBean;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainQueryDetailBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ComplainStatusAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class MyComplaintDetailActivity extends BaseActivity {

    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;

    @BindView(R.id.status_rv)
    RecyclerView statusRv;
    @BindView(R.id.process_title_tv)
    TextView processTitleTv;
    @BindView(R.id.tvMore)
    ImageView moreIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

    SuggestPhotoAdapter mSuggestPhotoAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * The same list object is handed to the photo adapter in initview; setData appends download
     * URLs to it and then notifies the adapter.
     */
    ArrayList<String> mImageList = new ArrayList<>();

    /**
     * The full timeline from the last detail response; updateProcessView reads it on every toggle.
     */
    List<ComplainQueryDetailBean.HlComplainProcessBean> process = new ArrayList<>();
    int complainId = -1;
    /**
     * Flipped at the start of each updateProcessView call; true after the flip means the full
     * timeline is shown.
     */
    boolean showMoreView = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_detail);
        // When the extra is missing, the id defaults to 0.
        complainId = getIntent().getIntExtra("complainId", 0);
        ButterKnife.bind(this);
        initview();
        getDetail();
    }

    private void getDetail() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("complainId", complainId);
            jsonObject.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/hlcomplain/hlComplainQueryDetail", jsonObject,
                new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(MyComplaintDetailActivity.this, true);
                    }

                    @Override
                    public void onFinish(String result) {
                        LoadingView.setLoading(MyComplaintDetailActivity.this, false);

                        // An empty body is ignored and the screen keeps its empty views.
                        if (!result.equals("")) {
                            ComplainDetailBean complainDetailBean = JsonUtils.fromJson(result, ComplainDetailBean.class);
                            if (complainDetailBean.success) {
                                setData(complainDetailBean.getData().getCompalinQueryDetail());
                            } else {
                                showToast(complainDetailBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A network error only hides the loading indicator; no message is shown.
                        LoadingView.setLoading(MyComplaintDetailActivity.this, false);
                    }
                });
    }

    private void setData(ComplainQueryDetailBean detailBean) {
        // Store, building and house number are joined with no separator between them.
        houseNameTv.setText(String.format("%s%s%s", detailBean.getStoreName(), detailBean.getBuildingName(), detailBean.getHouseNumber()));
        phoneNumberTv.setText(detailBean.getMobileUpdate());
        typeTv.setText(detailBean.getStatusMeaning());
        // Category 0 shows the suggestion label; any other value shows the complaint label.
        categoryTv.setText(detailBean.getComplainCategory() == 0 ? "建议" : "投诉");

        if (!TextUtils.isEmpty(detailBean.getComplainMessage())) {
            // Messages that begin with "%" are passed through TextCodec.decode before display; all
            // others are shown as received.
            if (detailBean.getComplainMessage().startsWith("%")) {
                contentTv.setText(TextCodec.decode(detailBean.getComplainMessage()));
            } else {
                contentTv.setText(detailBean.getComplainMessage());
            }
        }

        if (!ValueUtils.isListEmpty(detailBean.getComplaintFiles())) {
            for (int i = 0; i < detailBean.getComplaintFiles().size(); i++) {
                mImageList.add(detailBean.getComplaintFiles().get(i).getDownloadUrl());
            }
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        statusRv.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        statusRv.setHasFixedSize(true);

        // updateMoreView sets showMoreView to true and updateProcessView immediately flips it, so
        // the timeline first appears collapsed.
        updateMoreView(detailBean.getHlComplainProcess());
        processTitleTv.setFocusable(true);
        processTitleTv.setFocusableInTouchMode(true);
        processTitleTv.requestFocus();
    }

    // Groups the process entries into finished, in-progress and accepted steps
    private List<ComplainProcessBean> patchStepProcess(List<ComplainQueryDetailBean.HlComplainProcessBean> process) {
        // Sections are always added in the order finished, in progress, accepted, whatever order
        // the entries arrive in. A section with no entries is left out, so an empty input gives an
        // empty list. For example, statuses SUBMIT, APPOINTTED and X become FINISH [X], APPOINTTED
        // [APPOINTTED], SUBMIT [SUBMIT].
        List<ComplainProcessBean> complainProcessBeans = new ArrayList<>();
        List<ComplainQueryDetailBean.HlComplainProcessBean> finishList = new ArrayList<>();
        List<ComplainQueryDetailBean.HlComplainProcessBean> processingList = new ArrayList<>();
        List<ComplainQueryDetailBean.HlComplainProcessBean> acceptList = new ArrayList<>();
        for (ComplainQueryDetailBean.HlComplainProcessBean hlComplainProcessBean : process) {
            // TextUtils.equals accepts null, so an entry whose status is null or anything other
            // than APPOINTTED or SUBMIT goes into the finished group.
            if (TextUtils.equals("APPOINTTED", hlComplainProcessBean.getSolveStatus())) {
                processingList.add(hlComplainProcessBean);
            } else if (TextUtils.equals("SUBMIT", hlComplainProcessBean.getSolveStatus())) {
                acceptList.add(hlComplainProcessBean);
            } else {
                finishList.add(hlComplainProcessBean);
            }
        }

        if (finishList.size() > 0) {
            ComplainProcessBean complainProcessBean = new ComplainProcessBean();
            complainProcessBean.setType("FINISH");
            complainProcessBean.setTitle("处理完成");
            complainProcessBean.setHlComplainProcess(finishList);
            complainProcessBeans.add(complainProcessBean);
        }

        if (processingList.size() > 0) {
            ComplainProcessBean complainProcessBean = new ComplainProcessBean();
            complainProcessBean.setType("APPOINTTED");
            complainProcessBean.setTitle("处理中");
            complainProcessBean.setHlComplainProcess(processingList);
            complainProcessBeans.add(complainProcessBean);
        }

        if (acceptList.size() > 0) {
            ComplainProcessBean complainProcessBean = new ComplainProcessBean();
            complainProcessBean.setType("SUBMIT");
            complainProcessBean.setTitle("已受理");
            complainProcessBean.setHlComplainProcess(acceptList);
            complainProcessBeans.add(complainProcessBean);
        }

        return complainProcessBeans;
    }

    private void updateProcessView() {
        showMoreView = !showMoreView;
        List<ComplainQueryDetailBean.HlComplainProcessBean> show = this.process;
        // Only a timeline of more than five entries is cut. With 7 entries in collapsed state,
        // entries 0 to 4 are grouped and shown and the last two are hidden. With 5 or fewer
        // entries, the full list is used either way.
        if (this.process.size() > 5 && !showMoreView) {
            show = new ArrayList<>();
            show.add(this.process.get(0));
            show.add(this.process.get(1));
            show.add(this.process.get(2));
            show.add(this.process.get(3));
            show.add(this.process.get(4));
        }

        // The toggle icon appears only when there is something to expand, that is, more than five
        // entries.
        moreIv.setVisibility(this.process.size() <= 5 ? View.GONE : View.VISIBLE);

        if (showMoreView) {
            // A new adapter is built on every toggle, and the grouping runs on whichever list is
            // shown, so the collapsed sections reflect only the first five entries.
            statusRv.setAdapter(new ComplainStatusAdapter(this.getContext(),  patchStepProcess(this.process)));
            moreIv.setImageResource(R.mipmap.feedetail_up);
        } else {
            statusRv.setAdapter(new ComplainStatusAdapter(this.getContext(), patchStepProcess(show)));
            moreIv.setImageResource(R.mipmap.feedetail_down);
        }
    }

    //显示更多
    private void updateMoreView(List<ComplainQueryDetailBean.HlComplainProcessBean> process) {
        // Stores the list so that later icon clicks can rebuild the view from it without another
        // request.
        this.process = process;
        showMoreView = true;
        updateProcessView();
        // Every click flips the collapsed and expanded state once more through updateProcessView.
        moreIv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                updateProcessView();
            }
        });
    }

    private void initview() {
        titleTv.setText("投诉详情");
        //初始化图片相关
        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);
        // The photo strip here is display-only: deletion is turned off, and the delete, select and
        // lookPic callbacks are empty.
        mSuggestPhotoAdapter.setCanDelete(false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int position) {
            }

            @Override
            public void select() {

            }

            @Override
            public void lookPic(int position) {
            }
        });
    }
}
