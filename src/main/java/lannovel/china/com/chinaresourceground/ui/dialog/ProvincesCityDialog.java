/*
 * Shows a two-level province and city picker whose data is parsed from the "citys" asset on a
 * worker thread. Each constructor posts MSG_LOAD_DATA to the handler, which starts a thread
 * running initJsonData. That method fills bean and citys, then posts MSG_LOAD_SUCCESS or
 * MSG_LOAD_FAILED back to the handler. Only on success does initView build the picker, so
 * showDialog does nothing until parsing has finished. The user's choice goes to the selectBack
 * listener set through setmListener.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.location.ProvincesBean;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 选择省市 dialog
 */

public class ProvincesCityDialog {

    private Context context;
    private OptionsPickerView pickerView;
    /**
     * Parsed province data; index i in bean.getBeans() is the same province as index i in citys.
     */
    private ProvincesBean bean;
    /**
     * City names for each province, parallel to bean.getBeans(); filled on the worker thread
     * before the success message is sent.
     */
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private String title;
    private selectBack selectBack;
    private Thread thread;
    private boolean flag = false;

    public ProvincesCityDialog(Context context) {
        this.context = context;
        init();
    }

    public ProvincesCityDialog(Context context, String title) {
        this.context = context;
        this.title = title;
        init();
    }

    private void init() {
        // Loading goes through the handler, so the thread start and the later success or failure
        // handling all run on the handler's thread.
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * A Handler built without a Looper uses the looper of the constructing thread, so messages the
     * worker thread posts are handled there, which is where initView creates views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread is created once and kept in the field.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                    }
                    thread.start();
                    break;
                case MSG_LOAD_SUCCESS:
                    Log.i("MSG_LOAD_SUCCESS", "省市数据解析成功");
                    flag = true;
                    // Runs only after bean and citys are both complete, because the worker thread
                    // posts this message last.
                    initView();
                    break;
                case MSG_LOAD_FAILED:
                    Log.i("MSG_LOAD_FAILED", "省市数据解析失败");
                    break;
            }
        }
    };


    private void initJsonData() {
        String inputString = JsonUtils.readAssetFile(context, "citys");
        bean = JsonUtils.fromJson(inputString, ProvincesBean.class);
        // When the asset can't be parsed, only the failure message is sent, so pickerView stays
        // null and showDialog returns without showing anything.
        if (bean == null) {
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
            return;
        }
        // Builds one name list per province in the same order as bean.getBeans(); for example,
        // provinces with 3 and 1 cities give [[c1, c2, c3], [c4]].
        for (int i = 0; i < bean.getBeans().size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            for (int j = 0; j < bean.getBeans().get(i).getCities().getCity().size(); j++) {
                cityList.add(bean.getBeans().get(i).getCities().getCity().get(j).getSsqname());
            }
            citys.add(cityList);
        }
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    private void initView() {
        /*选择器*/
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            // options1 is the province index and options2 the city index; both index bean and
            // citys, which line up because they come from the same loop. The province text, city
            // name, province id and city id are passed on.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (selectBack != null)
                    selectBack.chooseBack(bean.getBeans().get(options1).getPickerViewText(),
                            citys.get(options1).get(options2), bean.getBeans().get(options1).getSsqid(),
                            bean.getBeans().get(options1).getCities().getCity().get(options2).getSsqid());
            }
        }).setLayoutRes(R.layout.pickerview_three_options, new CustomListener() {

            @Override
            public void customLayout(View pickerLayout) {

                // Finish calls returnData, which delivers the current positions to
                // onOptionsSelect, then closes the picker; cancel closes it without any callback.
                final TextView tvFinish = (TextView) pickerLayout.findViewById(R.id.finish_tv);
                TextView tvCancel = (TextView) pickerLayout.findViewById(R.id.cancel_tv);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setTextColorCenter(context.getResources().getColor(R.color.theme_color)).build();
        /*设置标题*/
        ((TextView) pickerView.findViewById(R.id.tvTitle)).setText(title);
        /*设置数据源*/
        pickerView.setPicker(bean.getBeans(), citys);
    }

    public void showDialog() {
        /*弹出选择器*/
        if (pickerView == null) {
            // Returns silently while data is still loading, or after loading failed.
            return;
        }
        pickerView.show();
    }

    public void setmListener(selectBack onChooseBack) {
        this.selectBack = onChooseBack;
    }

    public interface selectBack {
        /**
         * Arguments arrive as province name, city name, province id, then city id.
         */
        void chooseBack(String province, String city, String provinceID, String id);
    }
}
