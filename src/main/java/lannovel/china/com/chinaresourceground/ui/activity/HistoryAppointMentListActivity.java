/*
 * Shows a user's past viewing appointments as a paged list that loads twenty items per request.
 * onCreate binds the views, wires the listeners in initView and loads the first page.
 * Pull-to-refresh resets to page one and reloads, while scrolling to the bottom calls getMoreData
 * for the next page. Both loaders post the same query and fill one shared list,
 * appointMentBeanList, which is also handed to the adapter, so the adapter reads the very list the
 * loaders change. Tapping a row opens the detail screen with that appointment's id and type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.AppointMentBean;
import lannovel.china.com.chinaresourceground.bean.person.AppointMentResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class HistoryAppointMentListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.appointment_rv)
    RecyclerView appointment_rv;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    private HistoryAppointMentAdapter historyAppointMentAdapter;
    private List<AppointMentBean> appointMentBeanList;
    /**
     * Page last requested, starting at 1; getMoreData raises it before its request and lowers it
     * again on error.
     */
    private int indexPage = 1;
    /**
     * Page count from the latest successful reply; once indexPage has reached it, getMoreData
     * sends nothing.
     */
    private int totalPage = 1;
    /**
     * Adapter position of the last visible row, updated on every scroll so the idle check can tell
     * whether the bottom of the list is in view.
     */
    private int lastVisibleItem;



    @Override protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_history_appointment_list );
        // The fields must be bound before initView runs, because initView uses all of them.
        ButterKnife.bind( this );
        initView();

        getAppointmentDatas();
    }

    private void initView() {
        title_tv.setText("历史约看" );
        back_iv.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View view ) {
                finish();
            }
        } );
        appointMentBeanList = new ArrayList<>(  );
        // Tapping the empty-state tips retries the load with the current indexPage.
        nodata_view.setTipsInfo( R.mipmap.bg_no_order,"暂无约看内容～" );
        nodata_view.setTipsOnClickListener( new NoDataView.TipsOnClickListener() {
            @Override public void OnClick() {
                getAppointmentDatas();
            }
        } );
        final LinearLayoutManager llm = new LinearLayoutManager( this );
        appointment_rv.setLayoutManager(llm );
        historyAppointMentAdapter = new HistoryAppointMentAdapter( this );
        appointment_rv.setAdapter( historyAppointMentAdapter );
        historyAppointMentAdapter.setOnItemClickLitener( new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override public void onItemClick( View view, int position ) {
                // position is the one captured when the row was bound; the list is read through
                // the adapter, which holds the same list as the activity.
                AppointMentBean appointMentBean = historyAppointMentAdapter.getDatas().get( position );
                Intent intent = new Intent( HistoryAppointMentListActivity.this,AppointMentDetailActivity.class );
                intent.putExtra( "appointMentId",appointMentBean.getAppointmentId() );
                intent.putExtra( "appointMentType",appointMentBean.getAppointmentType() );
                startActivity( intent );
            }

         } );

        swipeLayout.setColorSchemeColors( getResources().getColor( R.color.theme_color ) );
        swipeLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Resetting to page 1 makes getAppointmentDatas replace the whole list and lets
                // getMoreData page forward again from there.
                swipeLayout.setRefreshing( true);
                indexPage = 1;
                getAppointmentDatas();
            }
        } );

        appointment_rv.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
                super.onScrollStateChanged( recyclerView, newState );
                // Loading more needs all three conditions: scrolling has stopped, the last row is
                // visible (with 20 rows, position 19 + 1 equals the count 20), and the list has
                // been scrolled at all, so a short list that fits on screen does not trigger it.
                if(newState ==RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == llm.getItemCount()
                        && recyclerView.computeVerticalScrollOffset()>0){

                    getMoreData();
                }
            }

            @Override public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
                super.onScrolled( recyclerView, dx, dy );
                // findLastVisibleItemPosition gives the adapter index of the lowest row that is at
                // least partly on screen.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        } );
    }

    /**
     * Requests page indexPage and replaces the whole list with the result. Only a successful reply
     * is applied.
     */
    private void getAppointmentDatas() {
        // The common parameters are extended with the user id, the page, a page size of 20 and the
        // END status filter; a JSONException is only printed, and the request is still sent.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("page", indexPage);
            jsonObject.put("pageSize", 20);
            jsonObject.put("status","END");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        ApiClient.postJson( "https://app.example/api/public/app/appointment/appointmentQueryHis", jsonObject, new IResponseCallback2() {
            @Override public void onStart() {

            }

            @Override public void onFinish( String json ) {
                // The spinner is stopped before the reply is checked, so an empty or unsuccessful
                // reply still ends the refresh animation.
                if ( swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false );
                }
                if (!TextUtils.isEmpty(json)) {
                    AppointMentResponseBean bean = JsonUtils.fromJson( json, AppointMentResponseBean.class );

                    // On an unsuccessful reply the list stays as it was and the server's message
                    // is shown.
                    if ( bean.success ) {
                        totalPage = bean.getData().getTotalPage();
                        // Clearing before adding means a reload of page 1 drops the rows of any
                        // later pages already loaded.
                        appointMentBeanList.clear();
                        appointMentBeanList.addAll( bean.getData().getAppointmentQuerys() );
                        // With zero items the adapter shows no rows, and the empty-state view is
                        // shown instead.
                        if (!ValueUtils.isListEmpty(appointMentBeanList)) {
                            nodata_view.setVisibility( View.GONE );
                        } else {
                            nodata_view.setVisibility( View.VISIBLE );
                        }
                        // Passing the shared list again triggers notifyDataSetChanged, so every
                        // row is redrawn.
                        historyAppointMentAdapter.setDatas( appointMentBeanList );

                    } else {
                        showToast( bean.msg );
                    }
                }
            }

            @Override public void onError( Exception e ) {

            }
        } );
    }


    private void getMoreData() {
        // No request is sent once the last known page is reached: with totalPage 3 and indexPage 3
        // the method returns, and with indexPage 2 it asks for page 3.
        if(totalPage<=indexPage) return;
        // The page is advanced before sending, so the request carries the next page number.
        indexPage++;

        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("page", indexPage);
            jsonObject.put("pageSize", 20);
            jsonObject.put("status","END");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        ApiClient.postJson( "https://app.example/api/public/app/appointment/appointmentQueryHis", jsonObject, new IResponseCallback2() {
            @Override public void onStart() {

            }

            @Override public void onFinish( String json ) {
                if ( swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false );
                }
                if (!TextUtils.isEmpty(json)) {
                    AppointMentResponseBean bean = JsonUtils.fromJson( json, AppointMentResponseBean.class );
                    if ( bean.success ) {
                        totalPage = bean.getData().getTotalPage();
                        // Unlike the first-page load, this appends, so the rows of page 2 follow
                        // those of page 1 in the same list.
                        appointMentBeanList.addAll( bean.getData().getAppointmentQuerys() );
                        historyAppointMentAdapter.setDatas( appointMentBeanList );
                    } else {
                        showToast( bean.msg );
                    }
                }
            }

            @Override public void onError( Exception e ) {
                // Undoing the increment lets the next scroll to the bottom request the same page
                // again.
                indexPage--;
            }
        } );
    }

    @Override protected String getMtaPageId() {
        return "历史约看";
    }


    /**
     * Adapter for the history rows; it has no list until setDatas gives it one, and from then on
     * it reads that list directly.
     */
    public static class HistoryAppointMentAdapter extends BaseRecyclerAdapter {

        private Context context;
        private List<AppointMentBean> datas;

        public HistoryAppointMentAdapter( Context mContext) {
            this.context = mContext;

        }

        public List<AppointMentBean> getDatas() {
            return datas;
        }

        /**
         * The list is stored by reference, not copied, so later changes made by the caller show up
         * on the next redraw; notifyDataSetChanged asks the RecyclerView to rebind every row.
         */
        public void setDatas( List<AppointMentBean> datas ) {
            this.datas =datas;
            notifyDataSetChanged();
        }

        @Override public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View root = UIUtil.inflate(context, R.layout.layout_schedule_item, parent, false);
            return new ViewHolder(root);
        }

        @Override public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position ) {
            super.onBindViewHolder( holder, position );
            ViewHolder viewHolder = (ViewHolder) holder;
            AppointMentBean appointMentBean = datas.get( position );
            String nameInfo = "";
            // The appointment type chooses the image and the title. PROJECT shows the project
            // image and name. HOUSE shows the house image with the project, building and house
            // number run together. HOUSELAYOUT shows the house image with the project and layout
            // names joined by a hyphen, so project A with layout B gives A-B. Any other type
            // leaves the title empty and loads no image.
            if(appointMentBean.getAppointmentType().equals( "PROJECT" )){
                Glide.with( context ).load( appointMentBean.getProjectImg()).into( viewHolder.house_img_iv );
                nameInfo = appointMentBean.getProjectName();
            }else if( appointMentBean.getAppointmentType().equals( "HOUSE" )){
                Glide.with( context ).load( appointMentBean.getHouseImg() ).into( viewHolder.house_img_iv );
                nameInfo = appointMentBean.getProjectName()+ appointMentBean.getBuildingName()+ appointMentBean.getHouseNumber();
            }else if(appointMentBean.getAppointmentType().equals( "HOUSELAYOUT" ) ){
                Glide.with( context ).load( appointMentBean.getHouseImg() ).into( viewHolder.house_img_iv );
                nameInfo = appointMentBean.getProjectName()+"-"+ appointMentBean.getHouseLayoutName();
            }
            String status = appointMentBean.getStatus();
            // CANCE and END rows get the same completed label, and every other status hides it;
            // the label has to be reset each time because holders are reused for other rows.
            if (status.equals("CANCE") || status.equals("END")) {
                viewHolder.done_tv.setText( "已完成" );
                viewHolder.done_tv.setVisibility( View.VISIBLE );
            } else {
                viewHolder.done_tv.setVisibility( View.GONE );
            }
            viewHolder.house_name_tv.setText( nameInfo );
            String  dateFrom = appointMentBean.getAppointmentDateFrom();
            dateFrom.replaceAll( " ","" );
            // The last three characters are dropped, so a value ending in 10:30:00 shows as ending
            // in 10:30.
            dateFrom  = dateFrom.substring( 0,dateFrom.length()-3 );
            viewHolder.schedule_time_tv.setText(dateFrom );
            // The contract label in the row layout is hidden for every row of this list.
            viewHolder.contract_tv.setVisibility( View.GONE );

            // The listener is set again on each bind so that it reports this row's position to the
            // item listener held by BaseRecyclerAdapter.
            holder.itemView.setOnClickListener( new View.OnClickListener() {
                @Override public void onClick( View v ) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                }
            } );
        }

        @Override public int getItemCount() {
            // Before the first setDatas call the list is null, so the count is 0 and no row is
            // bound.
            return datas == null ? 0 : datas.size();
        }

        static  class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.house_img_iv)
            ImageView house_img_iv;
            @BindView(R.id.house_name_tv)
            TextView house_name_tv;
            @BindView(R.id.schedule_time_tv)
            TextView schedule_time_tv;
            @BindView(R.id.done_tv)
            TextView done_tv;
            @BindView(R.id.contract_tv)
            TextView contract_tv;
            View mView;


            ViewHolder(View itemView) {
                super(itemView);
                // This fills the annotated fields from itemView, and it must run before
                // onBindViewHolder reads them.
                ButterKnife.bind(this, itemView);
                mView = itemView;
            }
        }
    }

}
