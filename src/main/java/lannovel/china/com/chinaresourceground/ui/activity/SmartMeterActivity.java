/*
 * Shows weekly and daily meter usage for one smart device passed in through launch, for a room the
 * user picks from their signed rooms. init reads the equipment bean from the intent and wires the
 * room dialog, then getHouseList loads the rooms and auto-selects the first one. The dialog
 * callback sets houseSelected, recomputes the cold/hot water selector in setRgBottom, and calls
 * loadData. loadData either queries the meter directly or first calls queryConfig, whose isNew
 * flag picks one of two usage endpoints. Both endpoints feed dealWithData, which renders the price
 * block, the weekly bar chart and the daily list. roomBeanList and houseSelected must be set
 * before loadData or setRgBottom run, because both index roomBeanList with houseSelected.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.RoomBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomResponseBean;
import lannovel.china.com.chinaresourceground.bean.smartdevice.EquipmentInfoConfigBean;
import lannovel.china.com.chinaresourceground.bean.smartdevice.IntellectConfigDto;
import lannovel.china.com.chinaresourceground.bean.smartdevice.MeterValueBean;
import lannovel.china.com.chinaresourceground.bean.smartdevice.SmartDeviceListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ChartRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.HydroProwerSmartAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SmartMeterAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.service.ChartItemDecoration;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.SyLinearLayoutManager;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class SmartMeterActivity extends BaseActivity {
    /**
     * Intent key for the Serializable equipment bean; launch writes it and init reads it back.
     */
    public static final String EXTRA_EQUIPMENT = "extraEquipment";
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tvRooms)
    TextView tvRooms;
    @BindView(R.id.meter_list_day)
    RecyclerView rvDaily;
    @BindView(R.id.rvChart)
    RecyclerView rvChart;
    /**
     * Parses each week's creationDate in dealWithData; a date in another layout falls into the
     * ParseException branch and gets an empty label.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Filled per week in dealWithData; each entry holds the first ten characters of that week's
     * creation date.
     */
    private String[] columnNames;
    /**
     * Holds the week totals at the same indices as columnNames; a missing total is stored as 0.
     */
    private float[] columnValues;
    private SingleChooseDialog mHouseChooseDialog;
    /**
     * Room labels kept in the same order as roomBeanList, so one dialog position indexes both
     * lists.
     */
    private ArrayList<String> mHouseArrayList = new ArrayList<>();
    /**
     * Stays -1 until a room is chosen; loadData returns early while it is -1.
     */
    private int houseSelected = -1;
    private SmartDeviceListBean.DataBean.EquipmentListAll bean;
    /**
     * Weeks from the latest usage response; the chart click listener looks up the clicked bar's
     * position in it.
     */
    List<MeterValueBean.DataBean.EquipmentInfoAllBean> equList;
    List<MeterValueBean.DataBean.EquipmentInfoAllBean.WeekList> weeklist;
    @BindView(R.id.rgBottom)
    RadioGroup rgBottom;
    @BindView(R.id.ndvEmpty)
    NoDataView ndvEmpty;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    private List<RoomBean> roomBeanList;
    @BindView(R.id.price_title)
    TextView price_title;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.rv_equipmentPriceList)
    RecyclerView equipmentPriceList;

    /**
     * Set only in queryConfig's callback, where "1" selects the intellect endpoint. The hot-water
     * path skips queryConfig, so this keeps the value from the previous config query.
     */
    public String isNew;

    /**
     * Passes the equipment bean as a Serializable extra, so the bean type must stay Serializable.
     */
    public static void launch(Context context, SmartDeviceListBean.DataBean.EquipmentListAll bean) {
        Intent intent = new Intent(context, SmartMeterActivity.class);
        intent.putExtra(EXTRA_EQUIPMENT, bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_meter);
        ButterKnife.bind(this);
        init();
    }


    @BindView(R.id.tv_explain_info)
    TextView tvExplainInfo;
    @BindView(R.id.img_doubt)
    ImageView imgDoubt;
    @BindView(R.id.tv_readDosage_label)
    TextView tvReadDosageLabel;
    @BindView(R.id.tv_readDosage_title)
    TextView tvReadDosagetitle;

    private boolean showExplainInfo = false;

    private void init() {
        findViewById(R.id.back_iv).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                onBackPressed();
            }
        });
        // Without the extra, bean stays null and no room dialog or chart is wired; the screen only
        // shows a toast.
        if (getIntent().hasExtra(EXTRA_EQUIPMENT)) {
            bean = (SmartDeviceListBean.DataBean.EquipmentListAll) getIntent().getSerializableExtra(EXTRA_EQUIPMENT);
            tvTitle.setText(bean.getEquipmentTitle());
            mHouseChooseDialog = new SingleChooseDialog(this, mHouseArrayList);
            mHouseChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
                @Override
                public void choose(int position) {
                    tvRooms.setText(mHouseArrayList.get(position));
                    houseSelected = position;
                    // The listener is removed first so that the check() calls inside setRgBottom
                    // do not start a second query alongside loadData; dealWithData attaches it
                    // again.
                    rgBottom.setOnCheckedChangeListener(null);
                    setRgBottom();
                    loadData();
                }
            });
            tvRooms.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    mHouseChooseDialog.showDialog();

                }
            });
            // Bars scroll horizontally, and the decoration spaces them 9dp apart after conversion
            // to pixels.
            rvChart.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            rvChart.addItemDecoration(new ChartItemDecoration(DensityUtil.dp2px(9.0F)));

            // The room list must load first, because every later query needs a roomId taken from
            // roomBeanList.
            getHouseList();
        } else {
            showToast("数据为空");
        }
    }

    private void loadData() {
        if (houseSelected == -1) {
            return;
        }
        // roomId is captured as final so the response callbacks and the radio listener query the
        // same room.
        final long roomId = roomBeanList.get(houseSelected).getRoomId();

        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("联系门店");
        // Stored in a field because the call dialog may be shown later from
        // onRequestPermissionsResult.
        Telephone = roomBeanList.get(houseSelected).getFixedTelephone();
        title_right_tv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // From API 23 the CALL_PHONE permission is requested at runtime, and the dialog
                // opens only after it is granted. Older versions show the dialog directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_CODE);
                } else {
                    DeviceUtils.showCallDialog(SmartMeterActivity.this, Telephone);
                }
            }
        });

        // The explanation icon is shown only for electric meters; the click listener is set either
        // way.
        if (!"electric".equals(bean.getType())) {
            imgDoubt.setVisibility(View.GONE);
        } else {
            imgDoubt.setVisibility(View.VISIBLE);
        }
        imgDoubt.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                showDoudtInfo();
            }
        });

        // Hot water never goes through queryConfig. queryMeter sends HOTWATER here, because
        // rbColdWater is not the checked button.
        if ("water".equals(bean.getType()) && rgBottom.getCheckedRadioButtonId() == R.id.rbHotWater) { //获取热水
            queryMeter(roomId);
        } else {
            //type  水电气
            queryConfig(roomId);
        }
    }

    /**
     * Asks the server which usage interface this room and type use. A successful response always
     * leads to a second request, either queryMeterByNew or queryMeter.
     */
    private void queryConfig(final long roomId) {
        JSONObject object = ApiClient.createRequestJson();
        try {
            object.put("roomId", roomId);
            object.put("type", bean.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://app.example/api/public/app/EquipmentInfo/config", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SmartMeterActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SmartMeterActivity.this, false);
                EquipmentInfoConfigBean configBean = JsonUtils.fromJson(result, EquipmentInfoConfigBean.class);
                // Saved in the field so that dealWithData and the radio listener can switch their
                // layout and endpoint on it later.
                isNew = configBean.getData().getIsNew(); //是否使用新接口
                if ("1".equals(isNew)) {
                    queryMeterByNew(roomId);
                } else {
                    queryMeter(roomId);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SmartMeterActivity.this, false);

                // On a network error no usage request follows, and the screen keeps whatever it
                // showed before.
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Intellect endpoint; it sends the same roomId and type as queryConfig and passes the response
     * to dealWithData.
     */
    private void queryMeterByNew(final long roomId) {
        JSONObject object = ApiClient.createRequestJson();
        try {
            object.put("roomId", roomId);
            object.put("type", bean.getType());  //type 是水电气
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://app.example/api/public/app/EquipmentInfo/intellect", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SmartMeterActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SmartMeterActivity.this, false);
                dealWithData(result, roomId);
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SmartMeterActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Endpoint for non-intellect readings. For water it also sends equipmentType, WATER when the
     * cold button is checked and HOTWATER otherwise.
     */
    private void queryMeter(final long roomId) {
        JSONObject object = ApiClient.createRequestJson();
        try {
            object.put("roomId", roomId);
            object.put("type", bean.getType());  //type 是水电气
            if ("water".equals(bean.getType())) {
                object.put("equipmentType", rgBottom.getCheckedRadioButtonId() == R.id.rbColdWater ? "WATER"
                        : "HOTWATER");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://app.example/api/public/app/EquipmentInfo/queryByRoomID", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SmartMeterActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SmartMeterActivity.this, false);
                dealWithData(result, roomId);
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SmartMeterActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Renders one usage response. On success it sets the price area, builds one chart bar per week
     * and shows the daily list for the newest week. On failure it hides the chart, the list and
     * the price, and shows the server message.
     */
    private void dealWithData(String result, final long roomId) {
        final MeterValueBean valueBean = JsonUtils.fromJson(result, MeterValueBean.class);
        TextView equipmentPrice = (TextView) findViewById(R.id.equipmentPrice);
        if (valueBean.success) {
            //设置单价和TIPS
            String title = valueBean.getData().getUnitSubTitle();
            // Empty subtitles and tips are skipped, so the texts from the previous room stay on
            // screen.
            if (title != null && !TextUtils.isEmpty(title)) {
                price_title.setText(title);
            }
            String tips = valueBean.getData().getTips();
            if (tips != null && !tips.equals("")) {
                mTips.setText(tips);
            }

            // The cold/hot switch gets its listener only when setRgBottom made the group visible,
            // which happens only when both prices are positive. Cold water with isNew "1" uses the
            // intellect endpoint; every other case uses queryMeter.
            if ("water".equals(bean.getType()) && rgBottom.getVisibility() == View.VISIBLE) {
                rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (rgBottom.getCheckedRadioButtonId() == R.id.rbColdWater && "1".equals(isNew)) {//水的冷、热水
                            queryMeterByNew(roomId);
                        } else {
                            queryMeter(roomId);
                        }
                    }
                });
            }

            // New-interface data shows a list of price configurations and daily usage. Old data
            // shows one unit price and daily readings.
            if ("1".equals(isNew)) {
                tvReadDosagetitle.setText("每日用量");
                tvReadDosageLabel.setText("点击上面柱状图，可查看每周对应的每日用量。");
                equipmentPrice.setVisibility(View.GONE);
                equipmentPriceList.setVisibility(View.VISIBLE);
                List<IntellectConfigDto> intellectConfigDtos = valueBean.getData().getIntellectConfigDtos();
                // A null config list becomes empty, so the adapter shows no rows instead of
                // receiving null.
                if (null == intellectConfigDtos) {
                    intellectConfigDtos = new ArrayList<>();
                }
                HydroProwerSmartAdapter smartAdapter = new HydroProwerSmartAdapter(
                        getContext(),
                        intellectConfigDtos);
                smartAdapter.setUnit(bean.getEquipmentUnit());
                equipmentPriceList.setAdapter(smartAdapter);
                equipmentPriceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                tvReadDosagetitle.setText("每日读数");
                tvReadDosageLabel.setText("点击上面柱状图，可查看每周对应的每日读数。");
                equipmentPrice.setVisibility(View.VISIBLE);
                equipmentPriceList.setVisibility(View.GONE);
                //设置用度读数单节单位
                double unitPrice = valueBean.getData().getEquipmentPrice();
                // The server sends -1 when there is no price. For example, 3.5 with unit m³
                // produces "3.5元 /m³".
                if (unitPrice != -1) {
                    equipmentPrice.setText(unitPrice + "元 /" + bean.getEquipmentUnit());
                } else {
                    equipmentPrice.setText("暂无单价信息~");
                }
            }

            equList = valueBean.getData().getEquipmentInfoAll();
            if (equList == null) {
                equList = new ArrayList<>();
            }
            // The arrays are rebuilt on every response, so they always match the week count of the
            // latest data.
            columnNames = new String[equList.size()];
            columnValues = new float[equList.size()];

            // Becomes the tallest bar for scaling, truncated to int: weekly totals 12.7 and 8.2
            // give a max of 12.
            int max = 0;
            List<ChartRecyclerAdapter.ChartBean> chartBeanList = new ArrayList<>();
            String date;
            for (int i = 0; i < equList.size(); i++) {
                MeterValueBean.DataBean.EquipmentInfoAllBean bean = equList.get(i);
                date = bean.getCreationDate(); //	周的起始时间
                // Assumes creationDate starts with a ten-character yyyy-MM-dd part.
                columnNames[i] = date.substring(0, 10);
                float weekCount = 0;
                // A null or empty weekCount leaves 0. Any other value is cast to Double, so a
                // non-numeric value would throw a ClassCastException.
                if (bean.getWeekCount() == null || "".equals(bean.getWeekCount())) {

                } else {
                    weekCount = ((float) ((double) ((Double) bean.getWeekCount())));
                }
                columnValues[i] = weekCount;
                max = (int) Math.max(weekCount, max);


                try {
                    // The bar label is month and day. Date.getMonth is zero-based, hence the +1.
                    Date formatDate = format.parse(date);
                    date = String.format("%d月%d日",
                            (formatDate.getMonth() + 1),
                            formatDate.getDate());
                } catch (ParseException e) {
                    date = "";
                    e.printStackTrace();
                }

                double valley = 0;
                double flat = 0;
                double peak = 0;

                // Peak, flat and valley totals are read only for electric meters on the new
                // interface, and stay 0 in all other cases.
                if ("electric".equals(SmartMeterActivity.this.bean.getType()) && "1".equals(isNew)){
                    valley = bean.getWeekValleyCount();
                    flat = bean.getWeekFlatCount();
                    peak = bean.getWeekPeakCount();
                }

                // Bar height uses the weekly total truncated to int, matching the truncated max.
                chartBeanList.add(new ChartRecyclerAdapter.ChartBean((int) weekCount,
                        date, bean.isSigin(), valley, flat,peak));

            }
            ChartRecyclerAdapter chartRecyclerAdapter = new ChartRecyclerAdapter(this, chartBeanList);
            chartRecyclerAdapter.setMax(max);

            // Tapping a bar replaces the daily list with that week's entries. Here bean refers to
            // the activity's equipment bean, not the loop variable.
            chartRecyclerAdapter.setOnChartClickListener(new ChartRecyclerAdapter.OnChartClickListener() {
                @Override
                public void onClicked(int position) {
                    weeklist = equList.get(position).getWeekList(); //每周的具体数据
                    SyLinearLayoutManager layoutManager = new SyLinearLayoutManager(SmartMeterActivity.this,
                            LinearLayoutManager.VERTICAL, false);
                    rvDaily.setAdapter(new SmartMeterAdapter(SmartMeterActivity.this, weeklist, bean));
                    rvDaily.setLayoutManager(layoutManager);
                    rvDaily.setHasFixedSize(true);
                    rvDaily.setNestedScrollingEnabled(false);
                }
            });
            rvChart.setAdapter(chartRecyclerAdapter);
            // Scrolls to the newest week, which the code assumes is last in the list; with no
            // weeks the position is -1.
            rvChart.scrollToPosition(chartBeanList.size() - 1);

            // The daily list defaults to the last week, matching the bar that scrollToPosition
            // brings into view.
            if (equList == null || equList.size() == 0) {
                weeklist = new ArrayList<>();
            } else {
                weeklist = equList.get(equList.size() - 1).getWeekList();
            }


            // INVISIBLE, not GONE, keeps the list's space in the layout when a week has no daily
            // entries.
            if (weeklist == null || weeklist.size() == 0) {
                rvDaily.setVisibility(View.INVISIBLE);
            } else {
                SyLinearLayoutManager layoutManager = new SyLinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
                rvDaily.setAdapter(new SmartMeterAdapter(this, weeklist, bean));
                rvDaily.setLayoutManager(layoutManager);
                rvDaily.setVisibility(View.VISIBLE);
                rvDaily.setHasFixedSize(true);
                rvDaily.setNestedScrollingEnabled(false);
            }
            rvChart.setVisibility(View.VISIBLE);

        } else {
            // The old chart and list are hidden instead of cleared, so data from the previous
            // query is not shown for the new one.
            rvDaily.setVisibility(View.INVISIBLE);
            equipmentPrice.setVisibility(View.GONE);
            rvChart.setVisibility(View.INVISIBLE);
            showToast(valueBean.msg);
        }


    }


    /**
     * 获取已签约的房屋列表
     */
    private void getHouseList() {
        // Rooms are looked up by the cached user's id; the rooms returned are the ones the user
        // has signed for.
        JSONObject object = ApiClient.createBaseJson();
        try {
            object.put("userId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://app.example/api/public/app/house/room/queryRoomsUuid", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SmartMeterActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SmartMeterActivity.this, false);
                // An empty result string changes nothing on screen.
                if (!TextUtils.isEmpty(result)) {
                    RoomResponseBean roomListBean = JsonUtils.fromJson(result, RoomResponseBean.class);
                    if (roomListBean.success) {
                        roomBeanList = roomListBean.getData().getRooms();
                        // The labels are cleared before refilling, so indices keep matching the
                        // new roomBeanList.
                        mHouseArrayList.clear();
                        if (!ValueUtils.isListEmpty(roomBeanList)) {
                            for (int i = 0; i < roomBeanList.size(); i++) {
                                mHouseArrayList.add(roomBeanList.get(i).getProjectName()
                                        + roomBeanList.get(i).getBuildingName()
                                        + roomBeanList.get(i).getHouseNumber());
                            }
                            rlContent.setVisibility(View.VISIBLE);
                            ndvEmpty.setVisibility(View.GONE);
                            // Selecting index 0 runs the dialog's choose callback, which starts
                            // the first usage load with no user action.
                            mHouseChooseDialog.performChooseItem(0);
                        } else {
                            // With no rooms, an empty-state view replaces the content and no usage
                            // query is made.
                            ndvEmpty.setTipsInfo(R.mipmap.bg_no_complaint,
                                    "你尚未签订有效的合同～");
                            ndvEmpty.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(roomListBean.msg);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                // A network error only hides the loading view; no toast is shown and the content
                // stays as it was.
                LoadingView.setLoading(SmartMeterActivity.this, false);
            }
        });
    }

    /**
     * Each tap on the explanation icon flips the visibility of the explanation text.
     */
    private void showDoudtInfo() {
        showExplainInfo = !showExplainInfo;
        tvExplainInfo.setVisibility(showExplainInfo ? View.VISIBLE : View.GONE);
    }

    /**
     * Request code that matches the CALL_PHONE request made in loadData's click listener.
     */
    private static final int CALL_CODE = 1;
    private String Telephone;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == CALL_CODE) {
            boolean permissionResult = false;
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionResult = true;
            }
            // The phone dialog opens only when the first permission in the result was granted.
            if (permissionResult) {
                DeviceUtils.showCallDialog(this, Telephone);
            } else {
                AppLog.e("没有权限操作这个请求");
            }
        }
    }

    /**
     * Chooses the cold/hot water buttons from the selected room's prices, which are numeric
     * strings. A price counts when it is non-empty and greater than 0. The group is visible only
     * when both prices count. Example: cold "3.2" and hot "" gives cold only, so rbColdWater is
     * checked and the group stays hidden. Hot only checks rbHotWater, which sends loadData down
     * the hot-water queryMeter path.
     */
    public void setRgBottom() {
        // The group is hidden first, so only the both-prices branch makes it visible.
        rgBottom.setVisibility(View.GONE);
        String coldPrice = roomBeanList.get(houseSelected).getColdWaterPrice(); //冷水
        String hotPrice = roomBeanList.get(houseSelected).getHotWaterPrice(); //热水
        boolean showCold;
        boolean showHot;
        showCold = !TextUtils.isEmpty(coldPrice)
                && Double.parseDouble(coldPrice) > 0;
        showHot = !TextUtils.isEmpty(hotPrice)
                && Double.parseDouble(hotPrice) > 0;

        // With neither price the cold button stays checked, so water rooms go through queryConfig.
        if (!showCold && !showHot) { //冷水 与热水都没有
            rgBottom.check(R.id.rbColdWater);
        } else if (showCold && showHot) {
            rgBottom.setVisibility(View.VISIBLE);
            rgBottom.check(R.id.rbColdWater);
        } else if (showCold && !showHot) {
            rgBottom.check(R.id.rbColdWater);
        } else if (!showCold && showHot) {
            // A hot-only room is forced to hot water even though the group stays hidden.
            rgBottom.check(R.id.rbHotWater);
        } else {
            rgBottom.check(R.id.rbColdWater);
        }
    }

}
