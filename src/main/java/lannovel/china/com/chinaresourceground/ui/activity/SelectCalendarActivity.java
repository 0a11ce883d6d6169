/*
 * Shows a titled calendar for picking a date range, and returns the picked start and end dates
 * under "startDate" and "endDate" with RESULT_OK. The close icon and the back key both finish with
 * RESULT_CANCELED. The static startActivity packs the title and the optional dates into the
 * intent. onCreate reads them back under the same keys and passes them to the CalendarList.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.calendar.CalendarList;

public class SelectCalendarActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clDate)
    CalendarList clDate;

    /**
     * Opens the date picker for a result; the dates are optional and only passed on when not null.
     */
    public static void startActivity(Activity activity, String title, Date initDate,
                                     Date rangeStart, Date rangeEnd, int REQUEST_CODE) {
        Intent intent = new Intent(activity, SelectCalendarActivity.class);
        intent.putExtra("title", title);
        if (initDate != null) {
            // The initial date is sent under "startDate", the same key the result uses for the
            // picked start.
            intent.putExtra("startDate", initDate);
        }
        if (rangeStart != null) {
            intent.putExtra("selectFromDate", rangeStart);
        }
        if (rangeEnd != null) {
            intent.putExtra("selectToDate", rangeEnd);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_calendar);
        ButterKnife.bind(this);

        String title = getIntentStr(getIntent(), "title");
        tvTitle.setText(title);

        // 选择日期之后的回调
        clDate.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(Date startDate, Date endDate) {
                Intent intent = new Intent();
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // 初始化起始日期
        if (getIntent().hasExtra("startDate")) {
            Date startDate = (Date) getIntent().getSerializableExtra("startDate");
            clDate.setSelectStart(startDate);
        }

        // 初始化选择范围
        if (getIntent().hasExtra("selectFromDate") && getIntent().hasExtra("selectToDate")) {
            Date from = (Date) getIntent().getSerializableExtra("selectFromDate");
            Date to = (Date) getIntent().getSerializableExtra("selectToDate");
            clDate.initRange(from, to);
        }
    }

    /**
     * The same method handles the close icon and the back key. setResult runs before super so the
     * caller receives RESULT_CANCELED.
     */
    @Override
    @OnClick({R.id.ivClose})
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
