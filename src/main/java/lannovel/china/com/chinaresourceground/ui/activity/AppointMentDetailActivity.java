/*
 * Loads and shows the details of one viewing appointment. onCreate binds the views, then initView
 * reads the appointment id and type from the launching Intent. getAppointmentInfo then posts those
 * two values with the cached user's id. A non-empty reply is parsed by getAppointMentDetailInfo
 * and, when it reports success with an appointment, drawn by updateAppointMentDetailUI. The two
 * fields are the only state shared between steps, so initView must run before the request is
 * built.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.AppointMentBean;
import lannovel.china.com.chinaresourceground.bean.person.AppointMentResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class AppointMentDetailActivity extends BaseActivity {
    /**
     * Comes from the "appointMentId" Intent extra and falls back to 0 when that extra is absent.
     */
    private int  appointMentId;
    /**
     * Read with MyApplication.getIntentStr and sent unchanged as "appointmentType" in the request
     * body.
     */
    private String appointMentType;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView  title_tv;

    @BindView(R.id.house_iv)
    ImageView house_iv;
    @BindView(R.id.house_name_tv)
    TextView  house_name_tv;
    @BindView(R.id.house_price_tv)
    TextView  house_price_tv;
    @BindView(R.id.house_info_tv)
    TextView  house_info_tv;
    @BindView(R.id.status_tv)
    TextView  status_tv;
    @BindView(R.id.house_status_iv)
    ImageView  house_status_iv;
    @BindView(R.id.name_tv)
    TextView  name_tv;
    @BindView(R.id.sex_tv)
    TextView  sex_tv;
    @BindView(R.id.phone_tv)
    TextView  phone_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.time_tv)
    TextView  time_tv;
    @BindView(R.id.message_tv)
    TextView  message_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The call order matters: views exist only after setContentView and are bound by
        // ButterKnife.bind, initView uses back_iv and title_tv, and the request reads the fields
        // that initView fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appiont_detail);
        ButterKnife.bind(this);
        initView();
        getAppointmentInfo();
    }

    private void initView() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_tv.setText("约看详情");
        // Both values must be set here before getAppointmentInfo puts them into the JSON body.
        appointMentId = getIntent().getIntExtra("appointMentId",0);
        appointMentType = MyApplication.getIntentStr(getIntent(),"appointMentType");
    }

    private void getAppointmentInfo(){
        // The body starts from ApiClient.commonJsonParams and adds three keys; a JSONException is
        // only printed, and the request is still sent with the keys already put.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("appointmentId",appointMentId);
            json.put("appointmentType",appointMentType);
            json.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onStart and onError do nothing, so on a failed request the screen keeps its layout
        // defaults plus the title.
        ApiClient.postJson("https://api.example/api/public/app/appointment/appointmentDetail", json,new IResponseCallback2() {
            @Override
            public void onStart() {
            }
            @Override
            public void onFinish(String appointMentDetailJson) {
                // An empty or null reply is dropped before parsing, so nothing on screen changes.
                if(!TextUtils.isEmpty(appointMentDetailJson)){
                    getAppointMentDetailInfo(appointMentDetailJson);
                }
            }
            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void  getAppointMentDetailInfo(String appointMentDetailJson){
        AppointMentResponseBean responseBean = JsonUtils.fromJson(appointMentDetailJson,AppointMentResponseBean.class);
        // Only the success flag is checked; on failure the server's msg is shown as a toast, and
        // on success a null appointment query leaves the screen unchanged.
        if(responseBean.success){
            AppointMentBean data = responseBean.getData().getAppointmentQuery();
            if(data!=null) {
                    updateAppointMentDetailUI(data);
            }
        }else{
            showToast(responseBean.msg);
        }
    }
    private void  updateAppointMentDetailUI(AppointMentBean appointMent){
        String houseImage ="";
        String houseInfo ="";
        String houseName ="";
        // The appointment type picks the image, name and price; a null or unrecognised type leaves
        // all three as empty strings, so Glide gets "" and both text views are blanked.
        if(appointMent.getAppointmentType()!=null){
            // PROJECT and HOUSELAYOUT show a price range and a room-status icon in place of
            // house_info_tv, while HOUSE shows one starting price plus an area and floor line.
            if(appointMent.getAppointmentType().equals("PROJECT")){
                houseImage = appointMent.getProjectImg();
                houseInfo = "¥"+ ValueUtils.trimDecimal(appointMent.getSmallAmount())+"-"+  ValueUtils.trimDecimal(appointMent.getBigAmount())+"/月";
                houseName = appointMent.getProjectName();
                house_info_tv.setVisibility(View.GONE);
                house_status_iv.setVisibility(View.VISIBLE);
                // "FULL" picks the full icon; every other room status gets the bookable icon.
                if(appointMent.getRoomstatus().equals("FULL")){
                    house_status_iv.setImageResource(R.mipmap.ic_bookable_full);
                }else{
                    house_status_iv.setImageResource(R.mipmap.ic_bookable);
                }

            }else if(appointMent.getAppointmentType().equals("HOUSE")){
                houseImage = appointMent.getHouseImg();
                houseInfo = "¥"+ ValueUtils.trimDecimal(appointMent.getRentalAmount())+"/月起";
                // Area is joined with the floor, giving "<area>㎡-<floor>层".
                String appointMentinfo = ValueUtils.trimDecimal(appointMent.getHouseArea())+"㎡"+"-"+appointMent.getFloorHouse()+"层";
                houseName = appointMent.getProjectName()
                        +appointMent.getBuildingName()
                        +appointMent.getHouseNumber();
                house_info_tv.setText(appointMentinfo);
            }else if(appointMent.getAppointmentType().equals("HOUSELAYOUT")){
                houseImage = appointMent.getHouseImg();
                houseInfo = "¥"+ ValueUtils.trimDecimal(appointMent.getSmallAmount())+"-"+  ValueUtils.trimDecimal(appointMent.getBigAmount())+"/月";
                houseName = appointMent.getProjectName()+"-"+appointMent.getHouseLayoutName();
                house_info_tv.setVisibility(View.GONE);
                house_status_iv.setVisibility(View.VISIBLE);
                if(appointMent.getRoomstatus().equals("FULL")){
                    house_status_iv.setImageResource(R.mipmap.ic_bookable_full);
                }else{
                    house_status_iv.setImageResource(R.mipmap.ic_bookable);
                }
            }
        }


        // Glide.with rejects a destroyed activity, and this runs from the appointmentDetail
        // response, which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(AppointMentDetailActivity.this).load(houseImage).into(house_iv);
        house_name_tv.setText(houseName);
        house_price_tv.setText(houseInfo);

        // Five status codes map to three labels; any other code leaves status_tv as it was.
        String status = appointMent.getStatus();
        if(status.equals("SUBMIT")){
            status_tv.setText("待受理");
        }else if(status.equals("ALREADY_ASSIGN")||status.equals("KEEPE_CONFIRM")){
            status_tv.setText("已受理");
        }else if(status.equals("CANCE")||status.equals("END")){
            status_tv.setText("已完成");
        }

        name_tv.setText(appointMent.getCustomerName());
        // "M" gets one form of address and every other non-empty value the other; an empty value
        // leaves sex_tv untouched.
        if(!TextUtils.isEmpty(appointMent.getCustomerSex())){
            if(appointMent.getCustomerSex().equals("M")){
                sex_tv.setText("先生");
            }else{
                sex_tv.setText("女士");
            }
        }

        phone_tv.setText(appointMent.getCustomerMobile());
        // first 10 characters are the date, the rest up to the seconds is the time
        String date =appointMent.getAppointmentDateFrom();
        // Spaces are removed first, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-ddHH:mm:ss" (18
        // characters); substring(0,10) gives "yyyy-MM-dd" and substring(10,15) gives "HH:mm",
        // dropping ":ss".
        date = date.replaceAll(" ", "");
        String yearMonthDay =date.substring(0,10);
        String time = date.substring(10,date.length()-3);
        date_tv.setText(yearMonthDay);
        time_tv.setText(time);

        message_tv.setText(appointMent.getAppointmentDescription());

    }

    @Override
    protected String getMtaPageId() {
        // Fixed page identifier that BaseActivity asks for through this override.
        return "约看信息详情页面";
    }
}
