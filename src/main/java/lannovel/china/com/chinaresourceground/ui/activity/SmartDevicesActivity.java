/*
 * Shows a list of smart devices fetched from the server when the screen opens. getList posts the
 * token parameters, shows a loading view while the request runs, and on a successful reply fills
 * the list and wires item taps. A tap on an item of type lock goes to a gesture-password screen,
 * chosen by whether a password is cached, while any other type opens the meter screen for that
 * item.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.smartdevice.SmartDeviceListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SmartDevicesListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ACache;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class SmartDevicesActivity extends BaseActivity {


    /**
     * Filled by ButterKnife in onCreate, before init uses them.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.lvDevices)
    ListView lvDevices;
    /**
     * Created on the first lock tap and reused after that.
     */
    private ACache aCache;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SmartDevicesActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_service);
        // Binding must happen before init, which writes to titleTv.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleTv.setText("智能设备");
        getList();
    }

    private void getList() {

        ApiClient.postJson("https://rental.example/api/public/app/EquipmentInfo/queryEquipmentListAll", ApiClient.tokenJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SmartDevicesActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(SmartDevicesActivity.this, false);
                final SmartDeviceListBean bean = JsonUtils.fromJson(response, SmartDeviceListBean.class);
                // When success is false the list stays empty and the user sees no message.
                if (bean.success) {

                    final List<SmartDeviceListBean.DataBean.EquipmentListAll> equipmentListAll = bean.getData().getEquipmentListAll();
                    lvDevices.setAdapter(new SmartDevicesListAdapter(SmartDevicesActivity.this, equipmentListAll));
                    // The listener reads from the same list given to the adapter, so a row
                    // position maps straight to its item.
                    lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            SmartDeviceListBean.DataBean.EquipmentListAll e = equipmentListAll.get(position);
                            // Exact lowercase match on lock; any other type, null included, opens
                            // the meter screen.
                            if ("lock".equals(e.getType())) {
                                launchSmartLockerActivity();
                            } else {
                                SmartMeterActivity.launch(SmartDevicesActivity.this, e);
                            }
                        }
                    });

                }

            }

            @Override
            public void onError(Exception e) {
                // The loading view is cleared on error just as on success.
                LoadingView.setLoading(SmartDevicesActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    //进入设置密码界面，需要判断设置密码与否
    private void launchSmartLockerActivity() {
        // The event is tracked before branching, so every lock tap is counted.
        ShareUtils.trackClickEvent(getContext(), "Me_Lock");
        if (aCache == null) {
            aCache = ACache.getInstance(this);
        }
        String GesturePassword = aCache.getAsString("GesturePassword");

        // A missing or empty cached value means no password has been set yet, so the create screen
        // opens; any other value opens the login screen.
        if (GesturePassword == null || "".equals(GesturePassword)) {
            startActivity(new Intent(getContext(), GestureCreateActivity.class));

        } else {
            startActivity(new Intent(getContext(), GestureLoginActivity.class));
        }
    }

    @OnClick({R.id.back_iv})
    public void onViewClick(View view) {
        // Goes through onBackPressed so the activity's normal back handling applies.
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

}
