/*
 * Collects residence registration details for the roommates on a contract and submits them in one
 * request. The contract id from the intent triggers a fetch of the roommate list. The first
 * roommate fills this screen's form, and the whole list is handed to a RecyclerView adapter that
 * reports edited entries back into a position-keyed map. Six pickers built in newDialog show a
 * label but store the matching server code in a String field. On confirm, submit re-reads the
 * form, checks it and the map, validates ID numbers, posts everything and opens the result screen
 * on success.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.residen.ResiDenInfoBean;
import lannovel.china.com.chinaresourceground.constants2.AppConstants;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ResidenInfoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ResideInfoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 信息登记
 */
public class ResiDenInfoRegisterActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;//返回
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.tv_ok)
    TextView tv_ok;//确认填写

    //同屋居住人:
    @BindView(R.id.tv_marriage)
    TextView tv_marriage;//婚姻状况
    /**
     * Shows the marriage label from the picker or from the server. submit rejects the form while
     * this text is empty or still the "请选择" placeholder.
     */
    @BindView(R.id.tv_mariage_select)
    TextView tv_mariage_select;
    @BindView(R.id.tv_education)
    TextView tv_education;//教育程度
    @BindView(R.id.tv_education_select)
    TextView tv_education_select;
    @BindView(R.id.tv_famous)
    TextView tv_famous;//民族
    @BindView(R.id.tv_famous_select)
    TextView tv_famous_select;
    @BindView(R.id.tv_come_here)
    TextView tv_come_here;//来自地区
    @BindView(R.id.tv_come_here_select)
    TextView tv_come_here_select;
    @BindView(R.id.tv_idcard_type)
    TextView tv_idcard_type;//证件类型
    @BindView(R.id.tv_idcard_type_select)
    TextView tv_idcard_type_select;
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.tv_sex_select)
    TextView tv_sex_select;
    @BindView(R.id.tv_name)
    TextView tv_name;//姓名
    @BindView(R.id.ev_name)
    EditText ev_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;//身份证号码
    @BindView(R.id.ev_idcard)
    EditText ev_idcard;
    @BindView(R.id.tv_adress)
    TextView tv_adress;//现居地址
    @BindView(R.id.ev_adress)
    EditText ev_adress;
    @BindView(R.id.tv_phone)
    TextView tv_phone;//联系方式
    @BindView(R.id.ev_phone)
    TextView ev_phone;
    @BindView(R.id.tv_birth)
    TextView tv_birth;//出生日期
    /**
     * Filled by the date picker, by the server value, or by a birthday derived from the ID card
     * number. submit sends this text as the birth date.
     */
    @BindView(R.id.tv_birth_select)
    TextView tv_birth_select;
    @BindView(R.id.tv_in_date)
    TextView tv_in_date;//入住日期
    @BindView(R.id.tv_in_date_select)
    TextView tv_in_date_select;
    @BindView(R.id.tv_profession)
    TextView tv_profession;//职业
    @BindView(R.id.tv_profession_select)
    TextView tv_profession_select;

    //同屋居住人:
    private int contractId;
    @BindView(R.id.tv_cause)
    TextView tv_cause;//同屋居住人
    @BindView(R.id.tv_cause_select)
    TextView tv_cause_select;
    @BindView(R.id.iv_person_icon)
    ImageView iv_person_icon;//下拉icon
    @BindView(R.id.rl_person)
    RelativeLayout rl_person;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;//展示与收起
    @BindView(R.id.rv_live_with_people)
    RecyclerView rv_live_with_people;//同屋居住人
    /**
     * Both are created in initData, so they stay null when initView returns early for a missing
     * contract id.
     */
    LinearLayoutManager layoutManager;
    ResidenInfoAdapter adapter;
    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static ResiDenInfoRegisterActivity instance;




    /**
     * ButterKnife.bind must run before initView, which reads and changes the bound views.
     * newDialog runs even when initView returns early, so the pickers still open without a
     * contract id.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_residence_info_register);
        ButterKnife.bind(this);
        instance = this;
        initView();
        newDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this object, so destroying an older screen does not
        // wipe the reference held by a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Each picker gets the label list categoryTags.get(key), and its callback uses the chosen
     * index in both categoryTags and categoryTagsCache for the same key. The two lists must
     * therefore be parallel. For example, picking index 2 shows label 2 and stores code 2.
     */
    private void newDialog() {
        mariageInfoDialog = new ResideInfoDialog(this, AppConstants.categoryTags.get("ROOMMATE_MATRIMONY"), "婚姻状况");
        mariageInfoDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int num) {
                tv_mariage_select.setText(AppConstants.categoryTags.get("ROOMMATE_MATRIMONY").get(num));
                // The field keeps the code, not the label; submit sends the code while only the
                // view text is checked for completeness.
                mariageValue = AppConstants.categoryTagsCache.get("ROOMMATE_MATRIMONY").get(num);
            }
        });

        educationDialog = new ResideInfoDialog(this, AppConstants.categoryTags.get("ROOMMATE_EDUCATION"), "教育程度");
        educationDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int num) {
                tv_education_select.setText(AppConstants.categoryTags.get("ROOMMATE_EDUCATION").get(num));
                educationValue = AppConstants.categoryTagsCache.get("ROOMMATE_EDUCATION").get(num);
            }
        });

        nationDialog= new ResideInfoDialog(this, AppConstants.categoryTags.get("ROOMMATE_NATION"), "民族");
        nationDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int num) {
                tv_famous_select.setText(AppConstants.categoryTags.get("ROOMMATE_NATION").get(num));
                nationValue = AppConstants.categoryTagsCache.get("ROOMMATE_NATION").get(num);
            }
        });

        areaDialog= new ResideInfoDialog(this, AppConstants.categoryTags.get("ROOMMATE_AREA"), "来自地区");
        areaDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int num) {
                tv_come_here_select.setText(AppConstants.categoryTags.get("ROOMMATE_AREA").get(num));
                come_here_Value = AppConstants.categoryTagsCache.get("ROOMMATE_AREA").get(num);
            }
        });

        idcardTypeDialog= new ResideInfoDialog(this, AppConstants.categoryTags.get("ROOMMATE_IDENTITYTYPE"), "证件类型");
        idcardTypeDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int num) {
                tv_idcard_type_select.setText(AppConstants.categoryTags.get("ROOMMATE_IDENTITYTYPE").get(num));
                idcard_type_Value = AppConstants.categoryTagsCache.get("ROOMMATE_IDENTITYTYPE").get(num);
            }
        });

        sexDialog= new ResideInfoDialog(this, AppConstants.categoryTags.get("ROOMMATE_SEX"), "性别");
        sexDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int num) {
                tv_sex_select.setText(AppConstants.categoryTags.get("ROOMMATE_SEX").get(num));
                sex_Value = AppConstants.categoryTagsCache.get("ROOMMATE_SEX").get(num);
            }
        });

    }

    /**
     * A missing extra gives contractId 0. In that case the title, the expand toggle and the fetch
     * are all skipped, and the list stays empty.
     */
    private void initView() {
        contractId = getIntent().getIntExtra("contractId", 0);
        if (contractId == 0){
            return;
        }
        title_tv.setText("居住登记申报信息");
        // A rotation of 180 marks the expanded state. The toggle below switches between 180 when
        // shown and 360 when hidden; 360 looks the same as 0.
        iv_person_icon.setRotation(180);
        ll_person.setVisibility(View.VISIBLE);
        rl_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_person.getVisibility() == View.VISIBLE) {
                    ll_person.setVisibility(View.GONE);
                    iv_person_icon.setRotation(360);
                } else {
                    ll_person.setVisibility(View.VISIBLE);
                    iv_person_icon.setRotation(180);
                }
            }
        });
        initData();
    }
    ArrayList<ResiDenInfoBean> list = new ArrayList<>();
    /**
     * Turning nested scrolling off keeps the RecyclerView from running a nested scroll of its own.
     */
    private void initData() {
        rv_live_with_people.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new ResidenInfoAdapter(this);
        rv_live_with_people.setAdapter(adapter);
        rv_live_with_people.setLayoutManager(layoutManager);
        adapter.setResultData(new ResidenInfoAdapter.SelectResultData() {
            @Override
            public void chooseData(int position, ResiDenInfoBean bean) {
                // The adapter reports a roommate's data by position. A second report for the same
                // position replaces the first, so the map counts distinct positions.
                map.put(position, bean);
            }
        });

        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            // A failed put is only logged, and the request is still sent.
            jsonParams.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://app.example/api/public/app/roommate/list", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ResiDenInfoRegisterActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ResiDenInfoRegisterActivity.this, false);
                // On an empty response only the loading view is hidden and nothing is filled.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        // Expects data.data.roommateList. A missing level throws a JSONException,
                        // which is logged below, and the form stays unfilled.
                        JSONArray roommateArray = responseJson.getJSONObject("data").
                                getJSONObject("data").getJSONArray("roommateList");
                        for (int a = 0; a < roommateArray.length(); a++
                                ) {
                            ResiDenInfoBean bean = JsonUtils.fromJson(((JSONObject) roommateArray.get(a)).toString(), ResiDenInfoBean.class);
                            list.add(bean);
                        }
                        // The adapter receives the whole list, including the first entry that also
                        // fills this screen's form.
                        adapter.setBean(list);
                        if (list.isEmpty()) {
                            return;
                        }
                        // The first entry's codes are copied into the picker fields, so submit
                        // sends them unchanged unless a picker replaces one.
                        mariageValue = list.get(0).getMatrimony();
                        educationValue = list.get(0).getEducation();
                        idcard_type_Value = list.get(0).getIdentityType();
                        come_here_Value = list.get(0).getArea();
                        sex_Value = list.get(0).getSex();
                        nationValue = list.get(0).getNation();
                        //------------------------赋值--------------------------------------------------
                        //联系方式
                        phone_Value = list.get(0).getRoommatePhone();
                        //入住日期
                        in_date_Value = list.get(0).getCheckinDate();
                        //出生日期
                        birth_Value = list.get(0).getBirthDay();
                        //姓名
                        roommateName = list.get(0).getRoommateName();
                        //身份证号码
                        idcard_Value = list.get(0).getRoommateIdCard();
                        //现居地址
                        adress_Value = list.get(0).getAddress();

                        // Each view is set only for a non-empty value. Otherwise the layout's
                        // placeholder stays, and submit rejects it.
                        if (!TextUtils.isEmpty(phone_Value)) {
                            ev_phone.setText(phone_Value);
                        }
                        if (!TextUtils.isEmpty(in_date_Value)) {
                            tv_in_date_select.setText(in_date_Value);
                        }
                        // Without a stored birthday, one is derived from the formatted ID card
                        // number. That formatted number is also what ev_idcard shows below.
                        if (!TextUtils.isEmpty(birth_Value)) {
                            tv_birth_select.setText(birth_Value);
                        } else if (!TextUtils.isEmpty(idcard_Value)) {
                            idcard_Value = IdCardUtil.format(idcard_Value);
                            tv_birth_select.setText(IdCardUtil.getBirthday(idcard_Value));
                        }
                        if (!TextUtils.isEmpty(roommateName)) {
                            ev_name.setText(roommateName);
                        }
                        if (!TextUtils.isEmpty(idcard_Value)) {
                            ev_idcard.setText(idcard_Value);
                        }
                        if (!TextUtils.isEmpty(adress_Value)) {
                            ev_adress.setText(adress_Value);
                        }
                        if (!TextUtils.isEmpty(mariageValue)) {
                            tv_mariage_select.setText(list.get(0).getMatrimonyMeaning());
                        }
                        if (!TextUtils.isEmpty(educationValue)) {
                            tv_education_select.setText(list.get(0).getEducationMeaning());
                        }
                        // The stored type is shown only when both its code and its meaning are
                        // present. Otherwise the label "身份证" is shown, and its code is looked up
                        // at that label's index in the parallel lists.
                        if (!TextUtils.isEmpty(idcard_type_Value) && !TextUtils.isEmpty(list.get(0).getIdentityTypeMeaning())) {
                            tv_idcard_type_select.setText(list.get(0).getIdentityTypeMeaning());
                        } else {
                            tv_idcard_type_select.setText("身份证");
                            idcard_type_Value = AppConstants.categoryTagsCache.get("ROOMMATE_IDENTITYTYPE").get(AppConstants.categoryTags.get("ROOMMATE_IDENTITYTYPE").indexOf("身份证"));
                        }
                        if (!TextUtils.isEmpty(come_here_Value)) {
                            tv_come_here_select.setText(list.get(0).getAreaMeaning());
                        }
                        // Without a stored sex it is derived from the ID card: getSex returning 0
                        // gives "男", any other value gives "女". Each code is then looked up by the
                        // label's index.
                        if (!TextUtils.isEmpty(sex_Value)) {
                            tv_sex_select.setText(list.get(0).getSexMeaning());
                        } else if (!TextUtils.isEmpty(idcard_Value)) {
                            idcard_Value = IdCardUtil.format(idcard_Value);
                            if (IdCardUtil.getSex(idcard_Value) == 0) {
                                tv_sex_select.setText("男");
                                sex_Value = AppConstants.categoryTagsCache.get("ROOMMATE_SEX").get(AppConstants.categoryTags.get("ROOMMATE_SEX").indexOf("男"));
                            } else {
                                tv_sex_select.setText("女");
                                sex_Value = AppConstants.categoryTagsCache.get("ROOMMATE_SEX").get(AppConstants.categoryTags.get("ROOMMATE_SEX").indexOf("女"));
                            }
                        }
                        if (!TextUtils.isEmpty(nationValue)) {
                            tv_famous_select.setText(list.get(0).getNationMeaning());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onError(Exception e) {
                // A failed request only hides the loading view; no message is shown.
                LoadingView.setLoading(ResiDenInfoRegisterActivity.this, false);
            }
        });

    }

    /**
     * The pickers are built once in newDialog and reused for every tap.
     */
    ResideInfoDialog mariageInfoDialog;//婚姻
    ResideInfoDialog educationDialog;//教育程度
    ResideInfoDialog nationDialog;//民族
    ResideInfoDialog areaDialog;//来自地区
    ResideInfoDialog idcardTypeDialog;//证件类型
    ResideInfoDialog sexDialog;//性别
    /**
     * The date pickers are built lazily on first show and set back to null on dismiss, so each
     * opening builds a fresh one.
     */
    TimePickerView birthDayTime;//出生日期
    TimePickerView inDateTime;//入住日期
    /**
     * The six fields for choice values (marriage, education, ID type, sex, nation, area) hold
     * server codes. The text fields (name, ID card, address, phone and both dates) are read again
     * from the views in submit before use.
     */
    String mariageValue;
    String educationValue;
    String roommateName;
    String idcard_type_Value;
    String idcard_Value;
    String birth_Value;
    String sex_Value;
    String nationValue;
    String come_here_Value;
    String adress_Value;
    String in_date_Value;
    String phone_Value;

    /**
     * Routes each bound view to its picker, to a date picker, to closing the screen, or to submit.
     */
    @OnClick({R.id.back_iv, R.id.tv_mariage_select, R.id.tv_education_select, R.id.tv_famous_select,
            R.id.tv_come_here_select, R.id.tv_idcard_type_select, R.id.tv_sex_select, R.id.tv_birth_select, R.id.tv_in_date_select, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_mariage_select://婚姻
                mariageInfoDialog.showDialog();
                break;
            case R.id.tv_education_select://教育程度
                educationDialog.showDialog();
                break;
            case R.id.tv_famous_select://民族
                nationDialog.showDialog();
                break;
            case R.id.tv_come_here_select://来自地区
                areaDialog.showDialog();
                break;
            case R.id.tv_idcard_type_select://证件类型
                idcardTypeDialog.showDialog();
                break;
            case R.id.tv_sex_select://性别
                sexDialog.showDialog();
                break;
            case R.id.tv_birth_select://出生日期
                showBirthTimeDialog();
                break;
            case R.id.tv_in_date_select://入住日期
                showInDateDialog();
                break;
            case R.id.tv_ok:
                submit();
                break;
        }
    }

    /**
     * Shared by both date pickers. Whichever picker chose a date last sets it, and each picker's
     * dismiss handler reads it.
     */
    Date selectDate = new Date();

    /**
     * The picker allows dates from 1900-01-01 up to the moment it is built. The fixed string
     * always parses, so the catch only satisfies the checked exception.
     */
    private void showBirthTimeDialog() {
        if (birthDayTime == null) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = null;
            try {
                startDate = sdf.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            birthDayTime = DatePickerDialog.getDate(this, startDate, date);
            // The chosen date's formatted string goes straight into the view, and submit sends
            // that text unchanged as the birth date.
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String dateString, Date date) {
                    selectDate = date;

                    tv_birth_select.setText(dateString);
                }
            });

            // on dismiss, keep the chosen date and drop the picker so it is rebuilt next time
            birthDayTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectDate);
                    birthDayTime.setDate(calendar);
                    birthDayTime = null;
                }
            });
        }
        birthDayTime.show();
    }

    /**
     * Same build as the birth picker: dates range from 1900-01-01 up to today, and the result is
     * written as text into the check-in view.
     */
    private void showInDateDialog() {
        if (inDateTime == null) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = null;
            try {
                startDate = sdf.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            inDateTime = DatePickerDialog.getDate(this, startDate, date);
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String dateString, Date date) {
                    selectDate = date;

                    tv_in_date_select.setText(dateString);
                }
            });

            // Like the birth picker, it stores the chosen date and then drops the picker so the
            // next tap rebuilds it.
            inDateTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectDate);
                    inDateTime.setDate(calendar);
                    inDateTime = null;
                }
            });
        }
        inDateTime.show();
    }


    /**
     * Filled by the adapter callback in initData. submit compares its size with the fetched list
     * and checks every entry.
     */
    Map<Integer, ResiDenInfoBean> map = new HashMap<>();

    /**
     * Rebuilds resultList on each call. The form person comes first, then every map entry. Any
     * empty field, placeholder text or bad ID number stops the call with a toast before any
     * request is sent.
     */
    private void submit() {
        resultList.clear();

        // Text inputs are read again here because their fields were only filled from the server,
        // not kept in sync with typing.
        roommateName = ev_name.getText().toString();
        idcard_Value = ev_idcard.getText().toString();
        adress_Value = ev_adress.getText().toString();
        phone_Value = ev_phone.getText().toString();
        birth_Value = tv_birth_select.getText().toString();
        in_date_Value = tv_in_date_select.getText().toString();
        String nationText =  this.tv_famous_select.getText().toString();
        String marriageText =  this.tv_mariage_select.getText().toString();
        String areaText =  this.tv_come_here_select.getText().toString();
        String educationText =  this.tv_education_select.getText().toString();
        String idTypeText =  this.tv_idcard_type_select.getText().toString();
        String sexText =  this.tv_sex_select.getText().toString();

        // Text inputs must not equal "请输入" and choice views must not equal "请选择". These
        // placeholders count as unfilled even though they are non-empty.
        if (!TextUtils.isEmpty(roommateName) && !"请输入".equals(roommateName)

                && !TextUtils.isEmpty(idcard_Value) && !"请输入".equals(idcard_Value)
                && !TextUtils.isEmpty(adress_Value) && !"请输入".equals(adress_Value)
                && !TextUtils.isEmpty(phone_Value) && !"请输入".equals(phone_Value)
                && !TextUtils.isEmpty(birth_Value) && !"请选择".equals(birth_Value)
                && !TextUtils.isEmpty(in_date_Value) && !"请选择".equals(in_date_Value)
                && !TextUtils.isEmpty(nationText) && !"请选择".equals(nationText)
                && !TextUtils.isEmpty(marriageText) && !"请选择".equals(marriageText)
                && !TextUtils.isEmpty(educationText) && !"请选择".equals(educationText)
                && !TextUtils.isEmpty(areaText) && !"请选择".equals(areaText)
                && !TextUtils.isEmpty(idTypeText) && !"请选择".equals(idTypeText)
                && !TextUtils.isEmpty(sexText) && !"请选择".equals(sexText)) {
            ResiDenInfoBean bean = new ResiDenInfoBean();
            // The contract id is sent as a string.
            bean.setContractId(String.valueOf(contractId));
            bean.setRoommatePhone(phone_Value);
            bean.setCheckinDate(in_date_Value);
            bean.setBirthDay(birth_Value);
            bean.setRoommateName(roommateName);
            bean.setRoommateIdCard(idcard_Value);
            bean.setAddress(adress_Value);
            // These come from the picker fields, which hold codes set by a picker, by the server
            // prefill, or by the ID card fallback.
            bean.setIdentityType(idcard_type_Value);
            bean.setNation(nationValue);
            bean.setMatrimony(mariageValue);
            bean.setEducation(educationValue);
            bean.setArea(come_here_Value);
            bean.setSex(sex_Value);
            // The form person always takes the first slot in resultList.
            resultList.add(bean);
            // With 3 roommates fetched the map needs at least 2 entries, one fewer than the list.
            // With an empty list the bound is -1, so an empty map passes.
            if (map.size() < list.size() - 1 ) {
                ToastUtil.show(this, "请您完善全部信息~", Toast.LENGTH_SHORT);
                return;
            }
            // Every map entry must have all twelve fields non-empty, or submission stops. Entries
            // follow HashMap iteration order, which the map does not tie to position order.
            for (Map.Entry<Integer, ResiDenInfoBean> beanEntry : map.entrySet()) {
                ResiDenInfoBean itemBean = beanEntry.getValue();
                if (!TextUtils.isEmpty(itemBean.getNation()) &&
                        !TextUtils.isEmpty(itemBean.getRoommateName()) &&

                        !TextUtils.isEmpty(itemBean.getMatrimony()) &&
                        !TextUtils.isEmpty(itemBean.getArea()) &&
                        !TextUtils.isEmpty(itemBean.getIdentityType()) &&
                        !TextUtils.isEmpty(itemBean.getRoommateIdCard()) &&
                        !TextUtils.isEmpty(itemBean.getBirthDay()) &&
                        !TextUtils.isEmpty(itemBean.getSex()) &&
                        !TextUtils.isEmpty(itemBean.getEducation()) &&
                        !TextUtils.isEmpty(itemBean.getAddress()) &&
                        !TextUtils.isEmpty(itemBean.getCheckinDate()) &&
                        !TextUtils.isEmpty(itemBean.getRoommatePhone())) {
                    resultList.add(itemBean);
                } else {
                    ToastUtil.show(this, "请您完善全部信息~", Toast.LENGTH_SHORT);
                    return;
                }
            }
        } else {
            ToastUtil.show(this, "请您完善全部信息~", Toast.LENGTH_SHORT);
            return;
        }
        for (ResiDenInfoBean residenInfoBean : resultList
                ) {
            // Only entries whose type code equals "ID" are checked with IdCardUtil.isValid; other
            // document types skip the check.
            if ("ID".equals(residenInfoBean.getIdentityType()) && !IdCardUtil.isValid(residenInfoBean.getRoommateIdCard())) {
                ToastUtil.show(this, "请输入正确的身份证号码~", Toast.LENGTH_SHORT);
                return;
            }
        }
        JSONObject jsonParams = ApiClient.commonJsonParams();
        Map<String, Object> post = new HashMap<>();
        try {
            // JSONObject.get throws when a key is absent. The catch only logs it, so the keys
            // after a missing one are left out and the request is still sent.
            post.put("token", jsonParams.get("token").toString());
            post.put("equipmentId", jsonParams.get("equipmentId").toString());
            post.put("userId", jsonParams.get("userId"));
            post.put("cityName", jsonParams.get("cityName"));
            post.put("cityId", jsonParams.get("cityId"));
            post.put("cityDataId", jsonParams.get("cityDataId"));
            post.put("latitude", jsonParams.get("latitude"));
            post.put("longitude", jsonParams.get("longitude"));
            // resultList itself is put into the body as the roommate list.
            post.put("roommateList", resultList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonMap("https://app.example/api/public/app/roommate/insert/forApp", post, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ResiDenInfoRegisterActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ResiDenInfoRegisterActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                    // On success the result screen opens and this one finishes, so back does not
                    // return to the form. On failure the server's message is shown and the form
                    // stays.
                    if (bean.success) {
                        Intent intent = new Intent(ResiDenInfoRegisterActivity.this, ResiDenInfoRegisterResultActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(ResiDenInfoRegisterActivity.this, bean.msg, Toast.LENGTH_SHORT);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ResiDenInfoRegisterActivity.this, false);
            }
        });
    }

    /**
     * Kept as a field and cleared at the start of each submit, so a retry does not repeat earlier
     * entries.
     */
    ArrayList<ResiDenInfoBean> resultList = new ArrayList<>();
}
