/*
 * Lets the user pick a service city from a list and returns the chosen city id to the calling
 * screen. initView copies the cached cities, sorts them by spelling, builds the letter index for
 * the side slider and puts a located-city row at the top; the slider and row taps then feed
 * scrollPosition and itemClick. The back arrow, the system back key and a valid tap all end in
 * backToActivity. That method saves the id, sets the result and finishes. The fields selectedCity,
 * selectedCityId and cityDataId hold the pending choice shared by these paths.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.location.CityBean;
import lannovel.china.com.chinaresourceground.ui.adapter.CityAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.MySlideView;
import lannovel.china.com.chinaresourceground.ui.view.StickyDecoration;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity implements CityAdapter.onItemClickListener, MySlideView.onTouchListener {

    @BindView(R.id.city_rv)
    RecyclerView city_rv;

    @BindView(R.id.silde_view)
    MySlideView silde_view;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    private LinearLayoutManager layoutManager;

    private String selectedCity;

    /**
     * Stays -1 until a choice is made; -1 is the "nothing chosen" marker the back handlers test
     * for.
     */
    private int selectedCityId = -1;

    /**
     * Area id of the chosen row, kept with the city id; only the city id leaves this screen
     * through backToActivity.
     */
    private int cityDataId = -1;

    /**
     * Set in initView when the located city's name matches a listed city, which makes row 0 a
     * usable choice in onBackPressed.
     */
    private boolean hasLocatedInCityList = false;

    /**
     * The cached city list as received; itemClick checks against it, and it never contains the
     * located-city row.
     */
    private List<CityBean> cityBeanList;

    /**
     * Sorted copy of the cities with the located-city row at index 0; adapter positions, the
     * sticky headers and the slider lookups all index into it.
     */
    private List<CityBean> cityData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Replaces null initials and spellings with empty strings, so the spelling sort and the
     * initials comparisons in showTextView cannot hit a null.
     */
    private void checkIfNull(List<CityBean> cityBeanList) {
        for (CityBean bean : cityBeanList) {
            if (bean.getInitials() == null)
                bean.setInitials("");
            if (bean.getCitySpell() == null)
                bean.setCitySpell("");
        }
    }

    private void initView() {
        title_tv.setText("选择城市");

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A city already held in AppDataCache takes priority over anything picked on this
                // screen.
                if (!TextUtils.isEmpty(AppDataCache.getInstance().getSelectedCityName())) {
                    selectedCity = AppDataCache.getInstance().getSelectedCityName();
                    selectedCityId = AppDataCache.getInstance().getCityId();
                    cityDataId = AppDataCache.getInstance().getSelectedAreaId();
                } else {
                    if (TextUtils.isEmpty(selectedCity) || selectedCityId == -1) { // 默认大连
                        if (!ValueUtils.isListEmpty(cityData)) {
                            for (CityBean bean : cityData) {
                                // Takes the first row whose name contains the default city name;
                                // if none matches, the city stays null and -1 is returned.
                                if (bean.getCityName() != null && bean.getCityName().contains("大连")) {
                                    selectedCity = bean.getCityName();
                                    selectedCityId = bean.getCityId();
                                    cityDataId = bean.getCityDataId();
                                    break;
                                }
                            }
                        }
                    }
                }
                backToActivity(selectedCity, selectedCityId);
            }
        });
        silde_view.setTouchListener(this);
        cityBeanList = AppDataCache.getInstance().getCities();

        checkIfNull(cityBeanList);

        // A separate list is built so that sorting and inserting the header row leave the cached
        // list in AppDataCache untouched.
        cityData = new ArrayList<>();
        cityData.clear();
        cityData.addAll(cityBeanList);

        PinyinComparator comparator = new PinyinComparator();
        Collections.sort(cityData, comparator);

        // Collects the distinct initials in sorted order, for example spellings "anshan",
        // "beijing", "baotou" give [a, b]; the header row is added afterwards, so its label never
        // appears in the slider.
        List<String> letterLists = new ArrayList<>();
        for (CityBean bean : cityData) {
            if (!letterLists.contains(bean.getInitials()))
                letterLists.add(bean.getInitials());
        }
        silde_view.setPyIndexLists(letterLists);

        CityBean indexCityBean = new CityBean();
        indexCityBean.setCityName(MyApplication.LOC_CITY_REAL);
        indexCityBean.setInitials("定位城市");
        indexCityBean.setCitySpell("dwcs");
        // Copies the ids from the listed city whose name equals the located name; without a match
        // the header row keeps the default ids of a new CityBean.
        for (CityBean bean : cityData) {
            if (bean.getCityName().equals(MyApplication.LOC_CITY_REAL)) {
                indexCityBean.setCityId(bean.getCityId());
                indexCityBean.setCityDataId(bean.getCityDataId());
                hasLocatedInCityList = true;
                break;
            }
        }
        // Inserted after sorting so the located city always stays at position 0 no matter what its
        // spelling is.
        cityData.add(0, indexCityBean);

        layoutManager = new LinearLayoutManager(this);
        city_rv.setLayoutManager(layoutManager);
        CityAdapter adapter = new CityAdapter(this, cityData);
        adapter.setListener(this);
        city_rv.setAdapter(adapter);

        StickyDecoration decoration = new StickyDecoration(this, cityData);
        city_rv.addItemDecoration(decoration);
    }

    /**
     * 拼音比较器
     */
    public class PinyinComparator implements Comparator<CityBean> {

        @Override
        public int compare(CityBean o1, CityBean o2) {
            // Orders by plain string comparison of the spellings, so the sort is case-sensitive
            // and does not account for locale.
            return o1.getCitySpell().compareTo(o2.getCitySpell());
        }
    }

    @Override
    public void showTextView(String letter, boolean isShow) {
        // Scrolls to the first row whose initials equal the touched letter; a letter with no row
        // does nothing.
        for (int i = 0; i < cityData.size(); i++) {
            if (cityData.get(i).getInitials().equals(letter)) {
                scrollPosition(i);
                return;
            }
        }
    }

    @Override
    public void itemClick(int pos) {
        String city = cityData.get(pos).getCityName();
        if (TextUtils.isEmpty(city)) {
            showToast("选择的城市不能为空");
            return;
        }

        // Any listed name that contains the tapped name counts as served; this mainly filters the
        // located-city row, which may hold a city outside the list.
        boolean existCity = false;
        for (CityBean bean : cityBeanList) {
            if (bean.getCityName().contains(city)) {
                existCity = true;
                break;
            }
        }

        if (existCity) {
            selectedCity = city;
            selectedCityId = cityData.get(pos).getCityId();
            cityDataId = cityData.get(pos).getCityDataId();
            backToActivity(selectedCity, selectedCityId);
        } else {
            showToast("所在城市未开通服务");
        }
    }

    private void scrollPosition(int pos) {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        // A row above the visible range, or one further down, is brought in by scrollToPosition. A
        // row already on screen is pinned to the top by scrolling its own top offset. Example:
        // rows 10–20 are visible and pos 14 is asked for; child 4 is at top 300, so scrollBy(0,
        // 300) moves it to the top. For rows below the screen, scrollToPosition only makes them
        // visible, so they may not land at the top.
        if (pos <= firstItemPosition) {
            //当要置顶的项在当前显示的第一个项的前面时
            city_rv.scrollToPosition(pos);
        } else if (pos <= lastItemPosition) {
            //当要置顶的项已经在屏幕上显示时
            int top = city_rv.getChildAt(pos - firstItemPosition).getTop();
            city_rv.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            city_rv.scrollToPosition(pos);
        }
    }

    private void backToActivity(String city_name, int cityId) {
        // Saves the id to preferences so it can be read back later; result code 2 and the "cityId"
        // extra are what the caller reads.
        SharedPrefsUtil.putIntPreference(getContext(), "xml_select_city", "select_city_id", cityId);

        Intent intent = new Intent();
        intent.putExtra("cityId", cityId);
        setResult(2, intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(AppDataCache.getInstance().getSelectedCityName())) {
            selectedCity = AppDataCache.getInstance().getSelectedCityName();
            selectedCityId = AppDataCache.getInstance().getCityId();
            cityDataId = AppDataCache.getInstance().getSelectedAreaId();
        } else {
            if (TextUtils.isEmpty(selectedCity) || selectedCityId == -1) { // 默认大连
                if (!ValueUtils.isListEmpty(cityData)) {
                    // Unlike the back arrow, a located city that matched the list wins here. The
                    // loop has no break, so the last row that contains the default name is used.
                    if (hasLocatedInCityList) {
                        selectedCity = cityData.get(0).getCityName();
                        selectedCityId = cityData.get(0).getCityId();
                        cityDataId = cityData.get(0).getCityDataId();
                    } else {
                        for (CityBean bean : cityData) {
                            if (bean.getCityName() != null && bean.getCityName().contains("大连")) {
                                selectedCity = bean.getCityName();
                                selectedCityId = bean.getCityId();
                                cityDataId = bean.getCityDataId();

                            }
                        }
                    }
                }
            }
        }
        // backToActivity already sets the result and calls finish before the superclass handles
        // the back key.
        backToActivity(selectedCity, selectedCityId);
        super.onBackPressed();
    }

    @Override
    protected String getMtaPageId() {
        return "选择城市";
    }
}
