/*
 * Shows the signed-in user's collected houses as a paged list. It supports pull-to-refresh,
 * loading more on scroll, opening a detail screen for rows with status "Y", and a management mode
 * for deleting several rows at once. `queryCollection` loads page 1 and replaces
 * `collectionBeanList`, and `getMoreData` appends later pages. Both hand that same list object to
 * the adapter, so the activity's list and the adapter's rows are one list. `indexPage` and
 * `totalPage` are shared by the two loaders. The visibility of `bottom_rl` serves as the edit-mode
 * state: while it is shown, refresh and load-more are suppressed. Deletion runs from the adapter's
 * selected ids through a confirm dialog to `deleteCollection`, which reloads page 1 on success.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.CollectionBean;
import lannovel.china.com.chinaresourceground.bean.person.CollectionResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyCollectionListActivity extends BaseActivity {
    private static final String TAG = "MyCollectionListActivit";
    /**
     * Sent as the "who" extra when the detail screen is opened from this list.
     */
    public static final String WHO = "collection";
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.collection_rv)
    RecyclerView collection_rv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;

    @BindView(R.id.selecte_all_iv)
    ImageView selecte_all_iv;


    private CollectionAdapter collectionAdapter;
    /**
     * Created in `initData` before the first query and passed to the adapter by reference.
     * Removing from it here also removes the row the adapter shows.
     */
    private List<CollectionBean> collectionBeanList;
    private int lastVisibleItem;//最后一个可见条目

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_list);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        title_tv.setText("我的收藏");
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("管理");

        nodata_view.setTipsInfo(R.mipmap.bg_no_collection, "您还没有收藏的房间,快去逛逛吧～");
        // The no-data tip retries the first-page query only when the network is available;
        // otherwise the click does nothing.
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkAvailable(MyCollectionListActivity.this)) {
                    queryCollection();
                }
            }
        });

        final LinearLayoutManager llm = new LinearLayoutManager(this);
        collection_rv.setLayoutManager(llm);
        collectionAdapter = new CollectionAdapter(this);
        // After each single-row toggle the adapter reports whether every row is selected, so the
        // select-all icon follows manual selection as well as the select-all button.
        collectionAdapter.setCancelAllLinstener(new CollectionAdapter.CancelAllListener() {
            @Override
            public void onAllSelectedChanged(boolean allSelected) {
                if (allSelected) {
                    selecte_all_iv.setSelected(true);
                } else {
                    selecte_all_iv.setSelected(false);
                }
            }
        });

        collectionAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Only rows whose check status is "Y" open the detail; any other row ignores the
                // click. Request code 10 is the one `onActivityResult` checks.
                if ((collectionAdapter.getDatas().get(position)).getCheckStatus().equals("Y")) {
                    //上架房间进入详情
                    Intent intent = new Intent(MyCollectionListActivity.this, HouseSourceDetailsActivity.class);
                    intent.putExtra("houseId", collectionAdapter.getDatas().get(position).getHouseId());
                    intent.putExtra("who", WHO);
                    startActivityForResult(intent, 10);
                }


            }
        });

        collection_rv.setAdapter(collectionAdapter);

        collection_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling comes to rest with the last adapter position
                // visible. For example, with 20 rows and `lastVisibleItem` 19, 19 + 1 == 20
                // passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == llm.getItemCount()) {
                    // A positive vertical offset means the list has actually scrolled, so a short
                    // list that fits on screen never pages. A hidden `bottom_rl` means the list is
                    // not in edit mode.
                    if (recyclerView.computeVerticalScrollOffset() > 0 && bottom_rl.getVisibility() == View.GONE) {
                        getMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll step because `onScrollStateChanged` is not given the
                // last visible position.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK carrying a `houseId` removes the matching row locally, without a new query.
        // `index` advances in step with the loop, so `notifyItemRemoved` gets the removed row's
        // position.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("houseId")) {
                int houseId = data.getIntExtra("houseId", -1);
                if (houseId != -1) {
                    int index = -1;
                    for (CollectionBean collectionBean : collectionBeanList) {
                        ++index;
                        if (collectionBean.getHouseId() == houseId) {
                            collectionBeanList.remove(collectionBean);
                            collectionAdapter.notifyItemRemoved(index);
                            // Returning right after `remove` ends the for-each before its iterator
                            // touches the changed list again.
                            return;
                        }
                    }

                }
            }
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // While editing, a pull-to-refresh is refused and the spinner cleared, so the list is not
        // replaced under the current selection.
        if (bottom_rl.getVisibility() == View.GONE) {
            swipeLayout.setRefreshing(true);
            queryCollection();
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    private void initData() {
        collectionBeanList = new ArrayList<>();
        queryCollection();
    }

    /**
     * `indexPage` is the last page requested, and `totalPage` comes from the latest successful
     * response. Both start at 1, so `getMoreData` does nothing until a response reports more than
     * one page.
     */
    private int indexPage = 1;
    private int totalPage = 1;

    private void queryCollection() {
        // Every full query restarts from page 1 and discards any paging position reached by
        // load-more.
        indexPage = 1;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("page", indexPage);
            jsonObject.put("pageSize", 20);

        } catch (JSONException e) {
            // A failed `put` is only printed; the request is still sent with whatever parameters
            // were set.
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/rent/my/collenction/query", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyCollectionListActivity.this, true);

            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading(MyCollectionListActivity.this, false);
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyCollectionListActivity.this, false);
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                if (!TextUtils.isEmpty(response)) {
                    CollectionResponseBean collectionResponseBean = JsonUtils.fromJson(response, CollectionResponseBean.class);
                    // On success, page 1 replaces all rows: the shared list is cleared and
                    // refilled, and `totalPage` is refreshed for later paging.
                    if (collectionResponseBean.success) {
                        totalPage = collectionResponseBean.getData().getTotalPage();
                        collectionBeanList.clear();
                        collectionBeanList.addAll(collectionResponseBean.getData().getRows());
                        if (!ValueUtils.isListEmpty(collectionBeanList)) {
                            collectionAdapter.setDatas(collectionBeanList);
                            nodata_view.setVisibility(View.GONE);

                        } else {
                            // An empty result is still handed to the adapter so old rows
                            // disappear. Edit mode is closed because nothing is left to manage.
                            collectionAdapter.setDatas(collectionBeanList);
                            nodata_view.setVisibility(View.VISIBLE);
                            if (bottom_rl.getVisibility() == View.VISIBLE) {
                                bottom_rl.setVisibility(View.GONE);
                                title_right_tv.setText("管理");
                            }

                        }

                    } else {
                        // A response with `success` false shows the server's message and leaves
                        // the list unchanged.
                        showToast(collectionResponseBean.msg);
                    }
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void getMoreData() {
        // Paging stops once indexPage reaches totalPage.
        if (totalPage <= indexPage) {
            // For example, `totalPage` 3 with `indexPage` 3 returns here, while `indexPage` 2 goes
            // on to request page 3.
            return;
        }
        // Advanced before the request is sent. `onError` steps it back, so the same page is
        // requested again on the next scroll to the end.
        indexPage++;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("page", indexPage);
            jsonObject.put("pageSize", 20);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/rent/my/collenction/query", jsonObject, new IResponseCallback2() {


            // No loading view is shown for paging, so unlike `queryCollection` this only stops the
            // refresh spinner.
            @Override
            public void onFinish(String response) {

                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                if (!TextUtils.isEmpty(response)) {
                    CollectionResponseBean collectionResponseBean = JsonUtils.fromJson(response, CollectionResponseBean.class);
                    if (collectionResponseBean.success) {
                        totalPage = collectionResponseBean.getData().getTotalPage();
                        // Appends the new page to the shared list. `setDatas` then re-notifies the
                        // whole set rather than only the inserted range.
                        collectionBeanList.addAll(collectionResponseBean.getData().getRows());
                        collectionAdapter.setDatas(collectionBeanList);
                        if (!ValueUtils.isListEmpty(collectionBeanList)) {
                            nodata_view.setVisibility(View.GONE);

                        } else {
                            nodata_view.setVisibility(View.VISIBLE);

                        }

                    } else {
                        showToast(collectionResponseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                // Undoes the increment made before the request, so a failed page is not skipped.
                indexPage--;
            }

            @Override
            public void onStart() {

            }
        });
    }

    private void deleteCollection(String collectionIds) {
        // Guards against sending a delete with no ids.
        if (TextUtils.isEmpty(collectionIds)) {
            showToast("请先选择收藏房源");
            return;
        }
        JSONObject jsonObject = ApiClient.commonJsonParams();

        try {
            // The ids travel as one string in the single `deleteString` parameter.
            jsonObject.put("deleteString", collectionIds);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/rent/my/collenction/delete", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onFinish(String response) {

                if (!TextUtils.isEmpty(response)) {
                    BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                    // After a successful delete the adapter's selected ids are cleared and page 1
                    // is reloaded, so deleted rows vanish and paging restarts. Edit mode stays on
                    // unless the reload comes back empty.
                    if (baseBean.success) {
                        collectionAdapter.getSelectedIdLists().clear();
                        queryCollection();
                    } else {
                        showToast(baseBean.msg);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv, R.id.selecte_all_rl, R.id.delete_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.selecte_all_rl:
                // Flips the select-all icon and applies the new state to every row and to the id
                // list.
                if (selecte_all_iv.isSelected()) {
                    selecte_all_iv.setSelected(false);
                    collectionAdapter.selecteAll(false);
                } else {
                    selecte_all_iv.setSelected(true);
                    collectionAdapter.selecteAll(true);
                }

                break;
            case R.id.title_right_tv:
                // The management toggle does nothing when there are no rows.
                if (ValueUtils.isListEmpty(collectionBeanList)) return;
                // Entering edit mode always starts with nothing selected: every row flag, the id
                // list and the select-all icon are reset.
                if (bottom_rl.getVisibility() == View.GONE) {
                    ShareUtils.trackClickEvent(this, "MeCollection_Manager");
                    bottom_rl.setVisibility(View.VISIBLE);
                    title_right_tv.setText("完成");
                    if (collectionAdapter != null) {
                        collectionAdapter.setEdit(true);
                        collectionAdapter.selecteAll(false);
                        selecte_all_iv.setSelected(false);
                    }
                } else {
                    // Leaving edit mode only hides the checkboxes. Row flags and selected ids stay
                    // until edit mode is entered again, which clears them.
                    bottom_rl.setVisibility(View.GONE);
                    title_right_tv.setText("管理");
                    collectionAdapter.setEdit(false);
                }

                break;
            case R.id.delete_tv:
                if (collectionAdapter != null) {
                    List<String> selectedLists = collectionAdapter.getSelectedIdLists();
                    // A delete needs at least one selected id before the confirm dialog opens.
                    if (selectedLists != null && selectedLists.size() > 0) {
                        showCollectDiaglog(selectedLists);
                    } else {
                        showToast("请至少选择一条收藏哦~");
                    }

                }
                break;

        }
    }

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private CommonYesNoDialog mCommonYesNoDialog = null;

    private void showCollectDiaglog(final List<String> selectedLists) {
        mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("删除将无法撤回，确认删除收藏？");
        mCommonYesNoDialog.setPositiveString("删除");

        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {

            @Override
            public void yesDo() {
                // Joins the selected ids into the single string `deleteCollection` sends. The
                // dialog is dismissed after the request has been started.
                String collectionIds = StringValidator.joinWithComma(selectedLists);
                deleteCollection(collectionIds);
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }


    @Override
    protected String getMtaPageId() {
        return "我的收藏";
    }

    /**
     * 我的收藏adater
     */
    public static class CollectionAdapter extends BaseRecyclerAdapter {
        private Context context;
        /**
         * Null until the first `setDatas` call; `getItemCount` reports 0 in that state.
         */
        private List<CollectionBean> datas;
        private boolean edit;// 是否处于编辑模式
        /**
         * Collection ids as strings, kept in step with each bean's selected flag by `selecteAll`
         * and `checkItem`. The activity reads this list for deletion and clears it after a
         * successful delete.
         */
        private List<String> selectedIdLists;
        private CancelAllListener cancelAllLinstener;

        public CollectionAdapter(Context context) {
            this.context = context;
            selectedIdLists = new ArrayList<>();
        }

        public List<CollectionBean> getDatas() {
            return datas;
        }

        public void setDatas(List<CollectionBean> datas) {
            // Stores the caller's list reference and redraws every row.
            this.datas = datas;
            notifyDataSetChanged();
        }

        public List<String> getSelectedIdLists() {
            return selectedIdLists;
        }

        public void setSelectedIdLists(List<String> selectedIdLists) {
            this.selectedIdLists = selectedIdLists;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
            notifyDataSetChanged();
        }

        public void selecteAll(boolean selected) {
            // Does nothing, not even a redraw, when `datas` is null or empty.
            if (!ValueUtils.isListEmpty(datas)) {
                if (selected) {
                    // Clearing first prevents duplicates. For example, with 3 rows and one already
                    // selected, the list ends with exactly 3 ids.
                    selectedIdLists.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(true);
                        selectedIdLists.add(String.valueOf(datas.get(i).getCollenctionId()));
                    }

                } else {

                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                    selectedIdLists.clear();
                }
                notifyDataSetChanged();
            }
        }


        /**
         * Private, yet usable by the activity because both are nested in the same top-level class.
         */
        private interface CancelAllListener {
            void onAllSelectedChanged(boolean allSelected);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to `parent`; the RecyclerView attaches the row itself.
            View mView = UIUtil.inflate(context, R.layout.layout_collection_item, parent, false);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            final ViewHolder viewHolder = (ViewHolder) holder;

            CollectionBean collectionBean = datas.get(position);
            // The same default image serves as both placeholder and error image.
            Glide.with(context).load(collectionBean.getPictureUrl()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult).crossFade().into(viewHolder.house_img_iv);
            // Project, building and house number are joined with no separator.
            viewHolder.house_name_tv.setText(collectionBean.getProjectName() + collectionBean.getBuildingName() + collectionBean.getHouseNumber());

            // Tags are hidden first because holders are recycled. Then 0 tags hide all three, 1
            // shows `tag1`, 2 show `tag1` and `tag2`, and 3 or more show the first three.
            viewHolder.tag1Tv.setVisibility(View.GONE);
            viewHolder.tag2Tv.setVisibility(View.GONE);
            viewHolder.tag3Tv.setVisibility(View.GONE);

            if (collectionBean.getHlHouseTagAssign() != null && collectionBean.getHlHouseTagAssign().size() > 0) {
                if (collectionBean.getHlHouseTagAssign().size() > 1) {
                    viewHolder.tag1Tv.setText(collectionBean.getHlHouseTagAssign().get(0).getTagName());
                    viewHolder.tag2Tv.setText(collectionBean.getHlHouseTagAssign().get(1).getTagName());
                    viewHolder.tag1Tv.setVisibility(View.VISIBLE);
                    viewHolder.tag2Tv.setVisibility(View.VISIBLE);
                    if (collectionBean.getHlHouseTagAssign().size() > 2) {
                        viewHolder.tag3Tv.setText(collectionBean.getHlHouseTagAssign().get(2).getTagName());
                        viewHolder.tag3Tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.tag1Tv.setText(collectionBean.getHlHouseTagAssign().get(0).getTagName());
                    viewHolder.tag1Tv.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.locationTv.setText(collectionBean.getAddress());

            // Without a floor only the area is shown; with one, area and floor are both formatted
            // into the same text.
            if (collectionBean.getFloor() != null) {
                viewHolder.houseStandardTv.setText(String.format("%s㎡－%s层", ValueUtils.trimDecimal(collectionBean.getHouseArea()), collectionBean.getFloor()));

            } else {
                viewHolder.houseStandardTv.setText(String.format("%s㎡", ValueUtils.trimDecimal(collectionBean.getHouseArea())));
            }
            if (!ValueUtils.nullToEmpty(collectionBean.getAllowCheckinDate()).isEmpty()) {
                // Keeps the text before the first space, so a non-empty check-in date must contain
                // a space.
                viewHolder.tvAllowInTime.setText(collectionBean.getAllowCheckinDate().substring(0, collectionBean.getAllowCheckinDate().indexOf(" ")));
                viewHolder.tvAllowInTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAllowInTime.setVisibility(View.GONE);
            }

            viewHolder.house_price_tv.setText("¥" + ValueUtils.trimDecimal(collectionBean.getRentalAmount()) + "/月");

            // The original price is always drawn struck through, whenever it is shown.
            viewHolder.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The original price shows only when it is non-empty and not exactly "0" or "0.00". A
            // value such as "0.0" passes this check and is shown.
            if (!TextUtils.isEmpty(collectionBean.getOriginalRentalAmount())
                    && !"0".equals(collectionBean.getOriginalRentalAmount())
                    && !"0.00".equals(collectionBean.getOriginalRentalAmount())
                    ) {
                viewHolder.originPriceTv.setVisibility(View.VISIBLE);
                viewHolder.originPriceTv.setText(String.format("原价：¥%s/月", ValueUtils.trimDecimal(collectionBean.getOriginalRentalAmount())));
            } else {
                viewHolder.originPriceTv.setVisibility(View.GONE);
            }
            /**下架房间状态*/
            if (collectionBean.getCheckStatus().equals("N")) {
                viewHolder.useless_tv.setVisibility(View.VISIBLE);
                viewHolder.house_name_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                viewHolder.house_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                viewHolder.house_name_tv.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.house_price_tv.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.house_name_tv.setTextColor(ColorUtils.getColor(R.color.text_delete_gray));
                viewHolder.house_price_tv.setTextColor(ColorUtils.getColor(R.color.text_delete_gray));
            } else if (collectionBean.getCheckStatus().equals("Y")) {
                viewHolder.useless_tv.setVisibility(View.GONE);
                // Resetting flags to 0 removes the strike-through a recycled holder may carry from
                // an "N" row.
                viewHolder.house_name_tv.getPaint().setFlags(0); //重置不划线
                viewHolder.house_price_tv.getPaint().setFlags(0); //重置不划线
                viewHolder.house_name_tv.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.house_price_tv.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.house_name_tv.setTextColor(ColorUtils.getColor(R.color.text_black));
                viewHolder.house_price_tv.setTextColor(ColorUtils.getColor(R.color.theme_color));
                viewHolder.house_name_tv.invalidate();
                viewHolder.house_price_tv.invalidate();
            }
            if (collectionBean.getSelected()) {
                viewHolder.selecte_iv.setSelected(true);
            } else {
                viewHolder.selecte_iv.setSelected(false);
            }

            // The checkbox area is visible only in edit mode.
            if (edit) {
                viewHolder.selecte_rl.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selecte_rl.setVisibility(View.GONE);
            }

            // A new listener is set on each bind. In edit mode a click toggles selection;
            // otherwise it is passed to the activity with the holder's current adapter position,
            // which stays correct after rows above it are removed.
            holder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {

                    if (edit) {
                        checkItem(viewHolder);
                    } else {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
                        }

                    }

                }

            });

        }

        /**
         * Flips one row's flag, icon and id, then reports the all-selected state. The loop reports
         * false at the first unselected row and stops, and reports true for each selected row
         * before that. For example, [selected, unselected, selected] gives true then false, while
         * three selected rows give true three times.
         */
        private void checkItem(ViewHolder viewHolder) {
            int curIndex = viewHolder.getAdapterPosition();
            int selectId = datas.get(curIndex).getCollenctionId();
            if (datas.get(curIndex).getSelected()) {
                viewHolder.selecte_iv.setSelected(false);
                datas.get(curIndex).setSelected(false);
                if (!ValueUtils.isListEmpty(selectedIdLists) && selectedIdLists.contains(String.valueOf(selectId))) {
                    selectedIdLists.remove(String.valueOf(selectId));
                }
            } else {
                viewHolder.selecte_iv.setSelected(true);
                datas.get(curIndex).setSelected(true);
                selectedIdLists.add(String.valueOf(selectId));
            }
            for (CollectionBean collectionBean : datas) {
                if (!collectionBean.getSelected()) {
                    if (cancelAllLinstener != null) {
                        cancelAllLinstener.onAllSelectedChanged(false);
                    }
                    break;
                } else {
                    if (cancelAllLinstener != null) {
                        cancelAllLinstener.onAllSelectedChanged(true);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null `datas` counts as no rows.
            return datas == null ? 0 : datas.size();
        }

        public void setCancelAllLinstener(CancelAllListener cancelAllLinstener) {
            this.cancelAllLinstener = cancelAllLinstener;
        }

        /**
         * Its view fields are filled by `ButterKnife.bind` in the constructor and cleared by the
         * matching binding's `unbind`.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.selecte_rl)
            FrameLayout selecte_rl;
            @BindView(R.id.selecte_iv)
            ImageView selecte_iv;
            @BindView(R.id.useless_tv)
            TextView useless_tv;
            @BindView(R.id.house_img_iv)
            ImageView house_img_iv;
            @BindView(R.id.house_name_tv)
            TextView house_name_tv;
            @BindView(R.id.house_price_tv)
            TextView house_price_tv;
            @BindView(R.id.house_standard_tv)
            TextView houseStandardTv;
            @BindView(R.id.location_tv)
            TextView locationTv;
            @BindView(R.id.tag1_tv)
            TextView tag1Tv;
            @BindView(R.id.tag2_tv)
            TextView tag2Tv;
            @BindView(R.id.tag3_tv)
            TextView tag3Tv;
            @BindView(R.id.point_iv)
            ImageView pointIv;
            @BindView(R.id.origin_price_tv)
            TextView originPriceTv;
            @BindView(R.id.tvAllowInTime)
            TextView tvAllowInTime;
            View mView;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // `mView` is the same view passed to the superclass, so it equals `itemView`.
                this.mView = view;
            }
        }
    }

}
