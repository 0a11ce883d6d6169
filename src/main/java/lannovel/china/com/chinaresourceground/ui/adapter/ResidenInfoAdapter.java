/*
 * Shows one editable form per roommate in a RecyclerView and reports every value set on it back
 * through the SelectResultData callback. setBean supplies the list; its entry at index 0 is not
 * shown, so row position maps to beans[position+1] and the row count is size minus one. Each bind
 * fills the views from that bean and builds a fresh ResiDenInfoBean that prefill, text watchers,
 * picker dialogs and date pickers all update and pass with the position to chooseData. Choice
 * fields show labels from AppConstants.categoryTags and store the value at the same index in
 * categoryTagsCache, both keyed by category name. setResultData must be called before rows bind,
 * since several paths call resultData without checking it.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.residen.ResiDenInfoBean;
import lannovel.china.com.chinaresourceground.constants2.AppConstants;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ResideInfoDialog;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;

/**
 * The dialog and picker fields belong to the adapter, not to a row, so every row reuses them; each
 * tap on a choice field builds a new dialog into its field.
 */
public class ResidenInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replaced wholesale by setBean; element 0 never appears as a row.
     */
    private ArrayList<ResiDenInfoBean> beans;
    /**
     * Receiver of every row's results; set through setResultData.
     */
    private SelectResultData resultData;

    /**
     * 民族
     */
    ResideInfoDialog nationDialog;
    /**
     * 来此地区
     */
    ResideInfoDialog areaDialog;
    /**
     * 婚姻状况
     */
    ResideInfoDialog mariageInfoDialog;
    /**
     * 证件类型
     */
    ResideInfoDialog idcardTypeDialog;
    /**
     * 性别
     */
    ResideInfoDialog sexDialog;
    /**
     * 教育程度
     */
    ResideInfoDialog educationDialog;
    /**
     * 出生日期
     */
    TimePickerView birthDayTime;

    /**
     * 入住时间
     */
    TimePickerView inDateTime;

    /**
     * 选择返回数据回调
     */
    public interface SelectResultData{
        /**
         * Gets the row position, not the list index (which is position+1), and that row's bean;
         * the same bean instance arrives many times per bind, once for each prefilled field and
         * again on each edit, holding more fields each time.
         */
        void chooseData(int position,ResiDenInfoBean residentBean);
    }

    /**
     * Last date picked in either date picker; shared by all rows and both pickers, and used on
     * dismiss to preset the picker being closed.
     */
    Date selectDate=new Date();
    public ResidenInfoAdapter(Context context) {
        this.context = context;
        // Starts as an empty list until setBean supplies one.
        this.beans = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.residence_info_register_item,viewGroup,false);
        return new ResidenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder residenViewHolder, final int position) {
        //列表第一条数据不显示，条目对应beans中下标position+1的数据
        ResidenViewHolder holder=(ResidenViewHolder) residenViewHolder;
        // Watchers from this recycled holder's previous bind come off first; otherwise the setText
        // calls below would fire them and write this row's text into the other row's bean.
        removeWatchers(holder);
        // Every bind starts expanded, with the arrow rotated 180 degrees.
        holder.ll_person.setVisibility(View.VISIBLE);
        holder.iv_person_icon.setRotation(180);
        // Toggles the details: a visible block becomes GONE with rotation 360, a hidden one
        // becomes VISIBLE with rotation 180, so two taps return to the state set above.
        holder.rl_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.ll_person.getVisibility()==View.VISIBLE){
                    holder.ll_person.setVisibility(View.GONE);
                    holder.iv_person_icon.setRotation(360);
                }else {
                    holder.ll_person.setVisibility(View.VISIBLE);
                    holder.iv_person_icon.setRotation(180);
                }
            }
        });

        // A new bean per bind carrying the ids and only the fields found filled; the watchers and
        // dialogs below close over it, so later edits update this same object.
        final ResiDenInfoBean withPeopleBean=new ResiDenInfoBean();
        withPeopleBean.setRoommateId(beans.get(position + 1).getRoommateId());
        withPeopleBean.setContractId(beans.get(position + 1).getContractId());
        // The roommate name is put into the header text even when it is empty.
        holder.tv_cotneant_name.setText(String.format("同住人%s的信息:",beans.get(position+1).getRoommateName()));

        // A non-empty value is shown, copied to the bean and reported; an empty one clears text a
        // recycled row may still show, and leaves the bean field unset.
        if (!TextUtils.isEmpty(beans.get(position + 1).getRoommateName())){
            holder.ev_name.setText(beans.get(position + 1).getRoommateName());
            withPeopleBean.setRoommateName(beans.get(position + 1).getRoommateName());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.ev_name.setText("");
        }

        // The display text comes from getNationMeaning, while the bean stores getNation; the other
        // choice fields below follow the same split.
        if (!TextUtils.isEmpty(beans.get(position + 1).getNationMeaning())){
            holder.tv_famous_select.setText(beans.get(position + 1).getNationMeaning());
            withPeopleBean.setNation(beans.get(position + 1).getNation());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_famous_select.setText("");
        }

        if (!TextUtils.isEmpty(beans.get(position + 1).getMatrimonyMeaning())){
            holder.tv_mariage_select.setText(beans.get(position + 1).getMatrimonyMeaning());
            withPeopleBean.setMatrimony(beans.get(position + 1).getMatrimony());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_mariage_select.setText("");
        }

        if (!TextUtils.isEmpty(beans.get(position + 1).getAreaMeaning())){
            holder.tv_come_here_select.setText(beans.get(position + 1).getAreaMeaning());
            withPeopleBean.setArea(beans.get(position + 1).getArea());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_come_here_select.setText("");
        }

        // Needs both the display text and the stored value; otherwise shows the "身份证" label and
        // stores the cache entry at that label's index. Example: if the label sits at index 1 of
        // categoryTags' list, index 1 of categoryTagsCache's list is stored. The label must be in
        // the list, since indexOf gives -1 otherwise and get(-1) throws.
        if (!TextUtils.isEmpty(beans.get(position + 1).getIdentityTypeMeaning())&&!TextUtils.isEmpty(beans.get(position + 1).getIdentityType())){
            holder.tv_idcard_type_select.setText(beans.get(position + 1).getIdentityTypeMeaning());
            withPeopleBean.setIdentityType(beans.get(position + 1).getIdentityType());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_idcard_type_select.setText("身份证");
            withPeopleBean.setIdentityType(AppConstants.categoryTagsCache.get("ROOMMATE_IDENTITYTYPE").get(AppConstants.categoryTags.get("ROOMMATE_IDENTITYTYPE").indexOf("身份证")));
            resultData.chooseData(position,withPeopleBean);
        }

        // The ID number is copied as typed, with no check of its form.
        if (!TextUtils.isEmpty(beans.get(position + 1).getRoommateIdCard())){
            holder.ev_idcard.setText(beans.get(position + 1).getRoommateIdCard());
            withPeopleBean.setRoommateIdCard(beans.get(position + 1).getRoommateIdCard());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.ev_idcard.setText("");
        }

        // Birthday comes from the stored value first, otherwise is derived from the ID number
        // through IdCardUtil.getBirthCode and formatBirthDay, otherwise stays blank.
        if (!TextUtils.isEmpty(beans.get(position + 1).getBirthDay())){
            holder.tv_birth_select.setText(beans.get(position + 1).getBirthDay());
            withPeopleBean.setBirthDay(beans.get(position + 1).getBirthDay());
            resultData.chooseData(position,withPeopleBean);
        }else if (!TextUtils.isEmpty(beans.get(position + 1).getRoommateIdCard())){
            String birthDay=IdCardUtil.getBirthCode(beans.get(position + 1).getRoommateIdCard());
            holder.tv_birth_select.setText(IdCardUtil.formatBirthDay(birthDay));
            withPeopleBean.setBirthDay(IdCardUtil.formatBirthDay(birthDay));
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_birth_select.setText("");
        }

        if (!TextUtils.isEmpty(beans.get(position + 1).getSexMeaning())){
            holder.tv_sex_select.setText(beans.get(position + 1).getSexMeaning());
            withPeopleBean.setSex(beans.get(position + 1).getSex());
            resultData.chooseData(position,withPeopleBean);
        }else if (!TextUtils.isEmpty(beans.get(position + 1).getRoommateIdCard())){
            // Sex is derived from the ID number by passing getBirthCode's result to getSexCode;
            // code 0 selects "男" and any other code "女", each mapped to its stored value by the
            // same label-index lookup as the ID type.
            String sex= IdCardUtil.getBirthCode(beans.get(position + 1).getRoommateIdCard());
            int thisSexCode=IdCardUtil.getSexCode(sex);
            if (thisSexCode==0){
                holder.tv_sex_select.setText("男");
                withPeopleBean.setSex(AppConstants.categoryTagsCache.get("ROOMMATE_SEX").get(AppConstants.categoryTags.get("ROOMMATE_SEX").indexOf("男")));
            }else {
                holder.tv_sex_select.setText("女");
                withPeopleBean.setSex(AppConstants.categoryTagsCache.get("ROOMMATE_SEX").get(AppConstants.categoryTags.get("ROOMMATE_SEX").indexOf("女")));
            }
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_sex_select.setText("");
        }

        if (!TextUtils.isEmpty(beans.get(position + 1).getEducationMeaning())){
            holder.tv_education_select.setText(beans.get(position + 1).getEducationMeaning());
            withPeopleBean.setEducation(beans.get(position + 1).getEducation());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_education_select.setText("");
        }

        // Address and phone below follow the plain copy rule used for the name.
        if (!TextUtils.isEmpty(beans.get(position + 1).getAddress())){
            holder.ev_adress.setText(beans.get(position + 1).getAddress());
            withPeopleBean.setAddress(beans.get(position + 1).getAddress());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.ev_adress.setText("");
        }

        // The check-in date is shown as the stored string, without reformatting.
        if (!TextUtils.isEmpty(beans.get(position + 1).getCheckinDate())){
            holder.tv_in_date_select.setText(beans.get(position + 1).getCheckinDate());
            withPeopleBean.setCheckinDate(beans.get(position + 1).getCheckinDate());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.tv_in_date_select.setText("");
        }

        if (!TextUtils.isEmpty(beans.get(position + 1).getRoommatePhone())){
            holder.ev_phone.setText(beans.get(position + 1).getRoommatePhone());
            withPeopleBean.setRoommatePhone(beans.get(position + 1).getRoommatePhone());
            resultData.chooseData(position,withPeopleBean);
        }else {
            holder.ev_phone.setText("");
        }

        // Watchers are added only after every setText above, so prefilling does not trigger them.
        editListener(holder, position, withPeopleBean);

        // Each tap builds a new dialog over this category's labels; the chosen index serves both
        // the label shown and the value stored from categoryTagsCache, so the two lists must stay
        // aligned.
        holder.tv_famous_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nationDialog=new ResideInfoDialog(context, AppConstants.categoryTags.get("ROOMMATE_NATION"),"民族");
                nationDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
                    @Override
                    public void chooseBack(int index) {
                        holder.tv_famous_select.setText(AppConstants.categoryTags.get("ROOMMATE_NATION").get(index));
                        // Without a callback the label still changes but the bean is left as it
                        // was.
                        if (resultData!=null){
                            withPeopleBean.setNation(AppConstants.categoryTagsCache.get("ROOMMATE_NATION").get(index));
                            resultData.chooseData(position,withPeopleBean);
                        }
                    }
                });
                nationDialog.showDialog();
            }
        });

        // Same flow as the nation dialog, for the marriage category.
        holder.tv_mariage_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mariageInfoDialog=new ResideInfoDialog(context, AppConstants.categoryTags.get("ROOMMATE_MATRIMONY"),"婚姻状况");
                mariageInfoDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
                    @Override
                    public void chooseBack(int index) {
                        holder.tv_mariage_select.setText(AppConstants.categoryTags.get("ROOMMATE_MATRIMONY").get(index));
                        if (resultData!=null){
                            withPeopleBean.setMatrimony(AppConstants.categoryTagsCache.get("ROOMMATE_MATRIMONY").get(index));
                            resultData.chooseData(position,withPeopleBean);
                        }
                    }
                });
                mariageInfoDialog.showDialog();
            }
        });

        // Same flow, for the area category.
        holder.tv_come_here_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaDialog=new ResideInfoDialog(context, AppConstants.categoryTags.get("ROOMMATE_AREA"),"来自地区");
                areaDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
                    @Override
                    public void chooseBack(int index) {
                        holder.tv_come_here_select.setText(AppConstants.categoryTags.get("ROOMMATE_AREA").get(index));
                        if (resultData!=null){
                            withPeopleBean.setArea(AppConstants.categoryTagsCache.get("ROOMMATE_AREA").get(index));
                            resultData.chooseData(position,withPeopleBean);
                        }
                    }
                });
                areaDialog.showDialog();
            }
        });

        // Same flow, for the ID type; picking here replaces the default stored during prefill.
        holder.tv_idcard_type_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idcardTypeDialog=new ResideInfoDialog(context, AppConstants.categoryTags.get("ROOMMATE_IDENTITYTYPE"),"证件类型");
                idcardTypeDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
                    @Override
                    public void chooseBack(int index) {
                        holder.tv_idcard_type_select.setText(AppConstants.categoryTags.get("ROOMMATE_IDENTITYTYPE").get(index));
                        if (resultData!=null){
                            withPeopleBean.setIdentityType(AppConstants.categoryTagsCache.get("ROOMMATE_IDENTITYTYPE").get(index));
                            resultData.chooseData(position,withPeopleBean);
                        }
                    }
                });
                idcardTypeDialog.showDialog();
            }
        });

        // Same flow, for sex; a pick here replaces any value derived from the ID number.
        holder.tv_sex_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexDialog=new ResideInfoDialog(context, AppConstants.categoryTags.get("ROOMMATE_SEX"),"性别");
                sexDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
                    @Override
                    public void chooseBack(int index) {
                        holder.tv_sex_select.setText(AppConstants.categoryTags.get("ROOMMATE_SEX").get(index));
                        if (resultData!=null){
                            withPeopleBean.setSex(AppConstants.categoryTagsCache.get("ROOMMATE_SEX").get(index));
                            resultData.chooseData(position,withPeopleBean);
                        }
                    }
                });
                sexDialog.showDialog();
            }
        });

        // Same flow, for education.
        holder.tv_education_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                educationDialog=new ResideInfoDialog(context, AppConstants.categoryTags.get("ROOMMATE_EDUCATION"),"教育程度");
                educationDialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
                    @Override
                    public void chooseBack(int index) {
                        holder.tv_education_select.setText(AppConstants.categoryTags.get("ROOMMATE_EDUCATION").get(index));
                        if (resultData!=null){
                            withPeopleBean.setEducation(AppConstants.categoryTagsCache.get("ROOMMATE_EDUCATION").get(index));
                            resultData.chooseData(position,withPeopleBean);
                        }
                    }
                });
                educationDialog.showDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One fewer than the list, because index 0 is not shown; e.g. 3 beans give 2 rows, showing
        // beans 1 and 2.
        return beans.size()-1;
    }

    /**
     * Keeps the passed list itself and redraws every row; later changes to that list show only
     * after another notify.
     */
    public void setBean(ArrayList<ResiDenInfoBean> beans){
        this.beans=beans;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the annotated fields in the constructor; the four watcher fields remember
     * what editListener added so removeWatchers can take it off again.
     */
    class ResidenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_person)
        RelativeLayout rl_person;
        @BindView(R.id.ll_person)
        LinearLayout ll_person;
        @BindView(R.id.iv_person_icon)
        ImageView iv_person_icon;

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_famous)
        TextView tv_famous;
        @BindView(R.id.tv_marriage)
        TextView tv_marriage;
        @BindView(R.id.tv_come_here)
        TextView tv_come_here;
        @BindView(R.id.tv_idcard_type)
        TextView tv_idcard_type;
        @BindView(R.id.tv_idcard)
        TextView tv_idcard;
        @BindView(R.id.tv_birth)
        TextView tv_birth;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_education)
        TextView tv_education;
        @BindView(R.id.tv_adress)
        TextView tv_adress;
        @BindView(R.id.tv_in_date)
        TextView tv_in_date;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_cotneant_name)
        TextView tv_cotneant_name;

        @BindView(R.id.ev_name)
        EditText ev_name;
        @BindView(R.id.tv_famous_select)
        TextView tv_famous_select;
        @BindView(R.id.tv_mariage_select)
        TextView tv_mariage_select;
        @BindView(R.id.tv_come_here_select)
        TextView tv_come_here_select;
        @BindView(R.id.tv_idcard_type_select)
        TextView tv_idcard_type_select;
        @BindView(R.id.ev_idcard)
        EditText ev_idcard;

        @BindView(R.id.tv_birth_select)
        TextView tv_birth_select;
        @BindView(R.id.tv_sex_select)
        TextView tv_sex_select;

        @BindView(R.id.tv_education_select)
        TextView tv_education_select;
        @BindView(R.id.ev_adress)
        EditText ev_adress;

        @BindView(R.id.tv_in_date_select)
        TextView tv_in_date_select;

        @BindView(R.id.ev_phone)
        TextView ev_phone;
        /**
         * Set by editListener when each watcher is added, and replaced on every bind.
         */
        TextWatcher nameWatcher, phoneWatcher, adressWatcher, idcardWatcher;

        public ResidenViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removes the watchers this holder received on its last bind; must run before any setText on
     * these inputs.
     */
    private void removeWatchers(ResidenViewHolder holder) {
        holder.ev_name.removeTextChangedListener(holder.nameWatcher);
        holder.ev_phone.removeTextChangedListener(holder.phoneWatcher);
        holder.ev_adress.removeTextChangedListener(holder.adressWatcher);
        holder.ev_idcard.removeTextChangedListener(holder.idcardWatcher);
    }

    /**
     * 编辑框输入及日期选择回调
     */
    private void editListener(ResidenViewHolder holder, final int position, final ResiDenInfoBean withPeopleBean) {
        // The assignment inside the call stores the watcher so the next bind can remove it.
        holder.ev_name.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing a field unsets its value in the bean.
                withPeopleBean.setRoommateName(charSequence.toString().length()>0?charSequence.toString():null);
                // Reports on every text change, so chooseData runs once per keystroke.
                resultData.chooseData(position,withPeopleBean);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.ev_phone.addTextChangedListener(holder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // As with the name, an empty phone is stored as null.
                withPeopleBean.setRoommatePhone(charSequence.toString().length()>0?charSequence.toString():null);
                resultData.chooseData(position,withPeopleBean);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.ev_adress.addTextChangedListener(holder.adressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // As with the name, an empty address is stored as null.
                withPeopleBean.setAddress(charSequence.toString().length()>0?charSequence.toString():null);
                resultData.chooseData(position,withPeopleBean);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.ev_idcard.addTextChangedListener(holder.idcardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the ID number changes here; the birthday and sex derived from it are not
                // recomputed until the row binds again.
                withPeopleBean.setRoommateIdCard(charSequence.toString().length()>0?charSequence.toString():null);
                resultData.chooseData(position,withPeopleBean);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // This click listener and the check-in one are set on each bind and close over the current
        // bean and position.
        holder.tv_birth_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A picker is built only when none exists; dismissing nulls it, so each opening
                // builds a fresh picker limited to 1900-01-01 through the current time.
                if (birthDayTime==null){
                    Date now=new Date();
                    Date startDate=null;
                    SimpleDateFormat sdf0=new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // A fixed date literal that matches the pattern, so the catch is not
                        // expected to run.
                        startDate=sdf0.parse("1900-01-01");
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    birthDayTime=DatePickerDialog.getDate(context,startDate,now);
                    // The result listener is registered through DatePickerDialog itself rather
                    // than this picker, and registered again on each opening, so the result goes
                    // to the field that opened the picker.
                    DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                        @Override
                        public void choose(String time,Date date) {
                            // Kept for the dismiss handler below.
                            selectDate=date;
                            holder.tv_birth_select.setText(time);
                            withPeopleBean.setBirthDay(time);
                            resultData.chooseData(position,withPeopleBean);
                        }
                    });
                    // On close the picker is preset to the last picked date and then dropped, so
                    // the next tap builds a new one.
                    birthDayTime.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            Calendar selectedDate = Calendar.getInstance();
                            selectedDate.setTime(selectDate);
                            birthDayTime.setDate(selectedDate);
                            birthDayTime=null;
                        }
                    });
                }
                // Shows either the picker just built or one not yet dismissed.
                birthDayTime.show();
            }
        });

        // Same flow as the birthday picker, writing the check-in field and bean property; its own
        // field lets it exist beside the birthday picker, though both share selectDate.
        holder.tv_in_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inDateTime==null){
                    Date now=new Date();
                    Date startDate=null;
                    SimpleDateFormat sdf0=new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        startDate=sdf0.parse("1900-01-01");
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    inDateTime=DatePickerDialog.getDate(context,startDate,now);
                    DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                        @Override
                        public void choose(String time, Date date) {
                            selectDate=date;
                            holder.tv_in_date_select.setText(time);
                            withPeopleBean.setCheckinDate(time);
                            // The picked time string is stored as returned, with no formatting
                            // here.
                            resultData.chooseData(position,withPeopleBean);
                        }
                    });
                    inDateTime.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            Calendar selectedDate = Calendar.getInstance();
                            selectedDate.setTime(selectDate);
                            inDateTime.setDate(selectedDate);
                            inDateTime=null;
                        }
                    });
                }
                // Shows either the picker just built or one not yet dismissed.
                inDateTime.show();
            }
        });
    }

    /**
     * Must be called before rows bind, because prefill and the text watchers call resultData
     * without a null check.
     */
    public void setResultData(SelectResultData resultData){
        this.resultData=resultData;
    }
}
