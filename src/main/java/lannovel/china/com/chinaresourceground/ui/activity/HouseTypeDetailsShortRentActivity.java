/*
 * Shows a daily-rental version of the house layout detail screen. On creation it asks the server
 * for the layout's lowest price and the current date, then fills in a default one-night stay that
 * starts on that date. chooseDate opens SelectCalendarActivity, and onActivityResult stores the
 * range the user picks. doOrder queries the price again for that range. A dialog then shows the
 * price, and with a positive price its confirm button opens ProtocolActivity with the range,
 * price, house id and store unit id. The dates and their formatted strings are shared across these
 * steps, and setDateView keeps them in step.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;

/**
 * Description     : 日租房间
 */

public class HouseTypeDetailsShortRentActivity extends HouseTypeDetailsActivity {

    @BindView(R.id.llChooseDate)
    LinearLayout llChooseDate;

    @BindView(R.id.check_in_tv)
    TextView tvCheckIn;

    @BindView(R.id.check_out_tv)
    TextView tvCheckOut;

    @BindView(R.id.check_num_tv)
    TextView tvCheckNum;

    @BindView(R.id.house_rent_price_tv)
    TextView tvRentPrice;

    /**
     * selectStartDate is the server's date and is set only by the first query; startDate and
     * endDate are the stay currently chosen. All three are null until that first response arrives.
     */
    private Date selectStartDate, startDate, endDate;
    /**
     * These are the yyyy-MM-dd forms of startDate and endDate. Only setDateView writes them, and
     * doOrder sends them.
     */
    private String startDateStr,endDateStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first query has no dates, so the response supplies the server date and the lowest
        // price.
        queryPrice();
        booking_visit_tv.setText("房源预定");
    }

    private void queryPrice() {
        queryPrice(null, null);
    }

    /**
     * @param orderDateFrom yyyy-MM-dd
     * @param orderDateTo   yyyy-MM-dd
     */
    private void queryPrice(String orderDateFrom, String orderDateTo) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("houseLayoutId", houseLayoutId);
            // A range is sent only when both ends are given; otherwise the request counts as the
            // first query.
            if (orderDateFrom != null && orderDateTo != null) {
                params.put("orderDateFrom", orderDateFrom);
                params.put("orderDateTo", orderDateTo);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with whatever parameters
            // were already set.
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/shortRent/house/queryPrice", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(HouseTypeDetailsShortRentActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                LoadingView.setLoading(HouseTypeDetailsShortRentActivity.this, false);
                try {
                    JSONObject root = new JSONObject(data);
                    // The branch is picked from the arguments captured when the request was made,
                    // not from the response contents.
                    if (orderDateFrom == null && orderDateTo == null) {
                        // 首次进入
                        JSONObject dataObject = root.getJSONObject("data");
                        String nowDate = dataObject.getString("nowDate");
                        // A missing lowestPrice reads as 0, which sends the code into the
                        // unavailable branch below.
                        double rentPrice = dataObject.optDouble("lowestPrice", 0);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        // A nowDate that is not yyyy-MM-dd throws ParseException, which the second
                        // catch turns into a toast.
                        selectStartDate = df.parse(nowDate);
                        startDate = selectStartDate;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate);
                        // The default stay is one night: the end date is the start date plus one
                        // day, so the view shows 1 night.
                        calendar.add(Calendar.DATE, 1);
                        endDate = calendar.getTime();

                        setDateView();
                        tvRentPrice.setVisibility(View.VISIBLE);
                        if (rentPrice > 0) {
                            // The cast drops the fraction, so a lowest price of 199.9 shows as
                            // ¥199起.
                            tvRentPrice.setText(String.format(Locale.getDefault(), "¥%d起", (int) rentPrice));
                        } else {
                            tvRentPrice.setText("敬请期待");
                            //这种情况按钮置灰不可进入下一步
                            booking_visit_tv.setBackgroundColor(getResources().getColor(R.color.text_gray2));
                            booking_visit_tv.setClickable(false);
                            llChooseDate.setClickable(false);
                        }
                    } else if (root.has("data")) {
                        // 选择了特定的日期
                        JSONObject dataObject = root.getJSONObject("data");
                        // A missing price defaults to -1, so the dialog then offers only the
                        // no-room message.
                        final double price = dataObject.optDouble("lowestPrice", -1);
                        final String houseId = dataObject.optString("houseId", "0");

                        final CommonYesNoDialog dialog = new CommonYesNoDialog(HouseTypeDetailsShortRentActivity.this);
                        // With no positive price, the dialog has a single button and shows the
                        // server's msg, or a default message when msg is missing.
                        if (price <= 0) {
                            dialog.setContentString(root.optString("msg", "该预定区间内无可租房源, 请重新选择"));
                            dialog.setPositiveString("确定");
                            dialog.setSingleButton(true);
                        } else {
                            // As above, the price is cut to a whole number, so 199.9 per day shows
                            // as ¥199.
                            dialog.setContentString(String.format(Locale.CHINA, "该预定期间内租金为¥%d/日", (int) price));
                            dialog.setNegativeString("取消");
                            dialog.setPositiveString("确定");
                        }
                        dialog.setTitleString("提示");
                        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                            @Override
                            public void yesDo() {
                                dialog.dismiss();
                                // Any price <= 0 skips the protocol page. Only a positive price
                                // goes on to booking.
                                if (price > 0) {
                                    Intent intent = new Intent(HouseTypeDetailsShortRentActivity.this, ProtocolActivity.class);
                                    intent.putExtra("orderDateFrom", orderDateFrom);
                                    intent.putExtra("orderDateTo", orderDateTo);
                                    // The price is sent as text in Java's double form; for
                                    // example, 199 becomes "199.0".
                                    intent.putExtra("lowestPrice", price + "");
                                    // houseId falls back to "0" and is turned into an int before
                                    // it goes into the extra.
                                    intent.putExtra("houseId", Integer.parseInt(houseId));
                                    intent.putExtra("storeUnitId", HouseTypeDetailsShortRentActivity.this.houseTypeResultBean.getStoreUnitId());
                                    intent.putExtra("protocolType", "SHORTTERM_INSTRUCTIONS");
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void noDo() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any missing required key or malformed body ends up here, after the loading
                    // view is already hidden.
                    ToastUtil.show(HouseTypeDetailsShortRentActivity.this, "数据错误");
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtil.show(HouseTypeDetailsShortRentActivity.this, "获取时间失败");
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(HouseTypeDetailsShortRentActivity.this, "网络错误,请检查网络连接");
                // On failure the loading view is still hidden, so the screen does not stay
                // blocked.
                LoadingView.setLoading(HouseTypeDetailsShortRentActivity.this, false);
            }
        });
    }

    @Override
    protected void showLoadMoreHouse() {
    }

    @OnClick(R.id.llChooseDate)
    public void chooseDate(View view) {
        // Request code 20 must match the check in onActivityResult, or the picked dates are
        // ignored.
        SelectCalendarActivity.startActivity(this, "选择预定日期", selectStartDate, startDate, endDate, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the current range unchanged.
        if (requestCode == 20 && resultCode == RESULT_OK && data != null) {
            // Only the chosen range is replaced; selectStartDate stays at the server date.
            startDate = (Date) data.getSerializableExtra("startDate");
            endDate = (Date) data.getSerializableExtra("endDate");
            setDateView();
        }
    }

    private void setDateView() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = format.format(startDate);
        endDateStr = format.format(endDate);
        // The night count is the number of whole days between the dates; for example, a stay from
        // the 3rd to the 5th gives 2 nights, and integer division drops any partial day.
        long checkInDay = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
        // The dates are shown with dots instead of dashes, for example 2024.05.03.
        tvCheckIn.setText(startDateStr.replace("-", "."));
        tvCheckOut.setText(endDateStr.replace("-", "."));
        tvCheckNum.setText(checkInDay + "晚");
    }

    @Override
    protected boolean shouldDisableBookingWhenUnavailable() {
        // Returns false; this screen handles unavailability itself in queryPrice, which greys out
        // the button when there is no positive lowest price.
        return false;
    }

    @Override
    protected void doOrder() {
        // If the first response has not arrived yet, both strings are still null, so this call
        // takes the first-query path instead of checking a range.
        queryPrice(startDateStr, endDateStr);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_type_details_short_rent;
    }

    @Override
    protected String getMtaPageId() {
        return null;
    }
}
