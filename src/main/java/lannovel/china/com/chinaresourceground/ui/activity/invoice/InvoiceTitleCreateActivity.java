/*
 * Lets the user fill in or view an invoice buyer title, either enterprise or personal, on two tabs
 * drawn as check boxes over a non-swipeable pager. onCreate binds the views and then runs
 * initView. initView reads a serialized title bean and a mode string from the intent, builds the
 * fragment list for that mode, and installs the pager adapter. It then picks the starting tab from
 * the bean. The bean reaches a fragment through a SetDataInterface callback that the fragment
 * invokes. Tab taps go through onClick, which restyles both tabs and switches the pager page.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceBuyerTitleBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceTitleFragmentAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.fragment.invoice.EnterpriseFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.invoice.PersonalFragment;

/**
 * 创建抬头
 */

public class InvoiceTitleCreateActivity extends BaseActivity {

    @BindView(R.id.title_clean_tv)
    TextView title_clean_tv;

    //企业
    @BindView(R.id.cb_enterprise)
    CheckBox cb_enterprise;
    /**
     * Marker views shown under the selected tab and hidden under the other.
     */
    @BindView(R.id.v_enterprise)
    View v_enterprise;
    //个人
    @BindView(R.id.cb_personal)
    CheckBox cb_personal;
    @BindView(R.id.v_personal)
    View v_personal;

    @BindView(R.id.back_iv)
    ImageView back_iv;

    private EnterpriseFragment enterpriseFragment;  //企业
    private PersonalFragment personalFragment;  //个人

    @BindView(R.id.viewPage)
    SViewPager viewPage;

    //个人发票抬头是0，企业发票抬头是1
    InvoiceBuyerTitleBean BuyerTitleBean;
    /**
     * Defaults to edit when the intent carries no mode extra.
     */
    String type;    //发票抬头模式：read，阅读模式  ;   edit，编辑模式

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_create);
        // Binding must come before initView, because initView reads and restyles the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // fragmentList is a field initialized at construction, so it already exists here even
        // though it is declared further down.
        BuyerTitleBean = (InvoiceBuyerTitleBean) getIntent().getSerializableExtra("BuyerTitleBean");
        type = (String) getIntent().getSerializableExtra("type");
        //初始化Fragment和title_tv的状态
        if(type == null){
            type = "edit";
        }
        // Read mode shows a single fragment chosen by the bean's sign, 0 for personal and 1 for
        // enterprise. With no bean, or another sign, the list stays empty. The clear action is
        // hidden in this mode.
        if("read".equals(type)){    //阅读模式
            if (BuyerTitleBean != null && BuyerTitleBean.getInvoiceTitleSign() == 0){
                personalFragment = PersonalFragment.newInstance(type);     //个人
                fragmentList.add(personalFragment);
            }else if (BuyerTitleBean != null && BuyerTitleBean.getInvoiceTitleSign() == 1){
                enterpriseFragment = EnterpriseFragment.newInstance(type);  //企业
                fragmentList.add(enterpriseFragment);
            }
            title_clean_tv.setVisibility(View.GONE);
        }else if("edit".equals(type)) { //编辑模式
            // Adding enterprise before personal gives the page indexes that onClick relies on:
            // enterprise at 0 and personal at 1.
            enterpriseFragment = EnterpriseFragment.newInstance(type);  //企业
            personalFragment = PersonalFragment.newInstance(type);     //个人
            fragmentList.add(enterpriseFragment);
            fragmentList.add(personalFragment);
            title_clean_tv.setVisibility(View.VISIBLE);
        }

        // The adapter receives the list after it is filled, so its page count matches the mode:
        // two in edit mode, one or zero in read mode.
        InvoiceTitleFragmentAdapter adapter = new InvoiceTitleFragmentAdapter(getSupportFragmentManager());
        adapter.setmList(fragmentList);
        viewPage.setAdapter(adapter);
        // With swiping disabled, pages change only through the setCurrentItem calls in this class.
        viewPage.setCanScroll(false);   //设置为false就不可滑动了

        // Clears whichever fragment belongs to a checked tab. Because onClick keeps one tab
        // checked and the other unchecked, a tap normally clears only the visible form.
        title_clean_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb_enterprise.isChecked()){  //企业
                    enterpriseFragment.clearAll();
                }
                if(cb_personal.isChecked()){    //个人
                    personalFragment.clearAll();
                }
            }
        });

        // With no bean passed, the enterprise tab is styled as selected and page 0 is shown.
        // cb_enterprise is not explicitly checked here, so its checked state comes from the
        // layout.
        if(BuyerTitleBean == null){    //企业
            v_enterprise.setVisibility(View.VISIBLE);
            cb_enterprise.setTextColor(getResources().getColor(R.color.black3));
            cb_enterprise.setTextSize(16);

            cb_personal.setChecked(false);
            v_personal.setVisibility(View.GONE);
            cb_personal.setTextColor(getResources().getColor(R.color.black2));
            cb_personal.setTextSize(14);

            viewPage.setCurrentItem(0);
            // If a user is cached, a new bean prefilled with the user's name as the title and
            // their id number is prepared for the personal form. The BuyerTitleBean field now
            // points to this new bean.
            UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
            if(userInfo != null){
                BuyerTitleBean = new InvoiceBuyerTitleBean();
                BuyerTitleBean.setInvoiceTitle(userInfo.getName());//发票抬头
                BuyerTitleBean.setBuyerIdCard(userInfo.getIdNumber());
                // The bean is not pushed directly. The fragment calls setData on this interface,
                // and the activity then passes the bean into it.
                personalFragment.setSetDataInterface(new PersonalFragment.SetDataInterface() {
                    @Override
                    public void setData() {
                        personalFragment.setData(BuyerTitleBean);
                    }
                });
            }
        }else if(BuyerTitleBean.getInvoiceTitleSign() == 0){
            // Sign 0 means a personal title, so the personal tab is selected and styled. The bean
            // goes to the personal fragment.
            cb_personal.setChecked(true);
            v_personal.setVisibility(View.VISIBLE);
            cb_personal.setTextColor(getResources().getColor(R.color.black3));
            cb_personal.setTextSize(16);

            cb_enterprise.setChecked(false);
            v_enterprise.setVisibility(View.GONE);
            cb_enterprise.setTextColor(getResources().getColor(R.color.black2));
            cb_enterprise.setTextSize(14);

            // In edit mode, page 1 is the personal fragment, following the order the list was
            // filled.
            viewPage.setCurrentItem(1);
            personalFragment.setSetDataInterface(new PersonalFragment.SetDataInterface() {
                @Override
                public void setData() {
                    personalFragment.setData(BuyerTitleBean );
                }
            });
        }else if(BuyerTitleBean.getInvoiceTitleSign() == 1){
            // Sign 1 means an enterprise title. The enterprise tab is selected and page 0 is
            // shown, and the bean goes to the enterprise fragment.
            cb_enterprise.setChecked(true);
            v_enterprise.setVisibility(View.VISIBLE);
            cb_enterprise.setTextColor(getResources().getColor(R.color.black3));
            cb_enterprise.setTextSize(16);

            cb_personal.setChecked(false);
            v_personal.setVisibility(View.GONE);
            cb_personal.setTextColor(getResources().getColor(R.color.black2));
            cb_personal.setTextSize(14);

            viewPage.setCurrentItem(0);
            enterpriseFragment.setSetDataInterface(new EnterpriseFragment.SetDataInterface() {
                @Override
                public void setData() {
                    enterpriseFragment.setData(BuyerTitleBean);
                }
            });
        }
    }

    //list集合
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The two check boxes act as mutually exclusive tabs. The selected one is checked, its marker
     * shown and its text set to black3 at 16sp. The other is unchecked, its marker hidden and its
     * text set to black2 at 14sp.
     */
    @OnClick({R.id.back_iv, R.id.cb_enterprise, R.id.cb_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:  //返回按钮
                finish();
                break;
            // Forcing setChecked(true) overrides the check box's own toggle on click, so tapping
            // an already selected tab leaves it selected.
            case R.id.cb_enterprise:    //企业
                //设置可用
                cb_enterprise.setChecked(true);
                v_enterprise.setVisibility(View.VISIBLE);
                cb_enterprise.setTextColor(getResources().getColor(R.color.black3));
                cb_enterprise.setTextSize(16);
                //设置不可用
                cb_personal.setChecked(false);
                v_personal.setVisibility(View.GONE);
                cb_personal.setTextColor(getResources().getColor(R.color.black2));
                cb_personal.setTextSize(14);

                // Page 0 is the enterprise fragment when the list was built in edit mode.
                viewPage.setCurrentItem(0);
                break;
            case R.id.cb_personal:  //个人
                //设置可用
                cb_personal.setChecked(true);
                v_personal.setVisibility(View.VISIBLE);
                cb_personal.setTextColor(getResources().getColor(R.color.black3));
                cb_personal.setTextSize(16);
                //设置不可用
                cb_enterprise.setChecked(false);
                v_enterprise.setVisibility(View.GONE);
                cb_enterprise.setTextColor(getResources().getColor(R.color.black2));
                cb_enterprise.setTextSize(14);

                // Page 1 is the personal fragment when the list was built in edit mode.
                viewPage.setCurrentItem(1);
                break;
        }
    }
}
