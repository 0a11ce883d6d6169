/*
 * Shows the payment options offered for a lease and records the chosen one in the contract draft.
 * onCreate binds the views and then calls initView, which reads the house, contract draft, order
 * and lease-coefficient extras and wires the list. initData then posts those values to the server,
 * and the reply fills the adapter and decides, after layout, which notice to show. A tap on an
 * option copies its details into creatContractBean, and the next button forwards that draft with
 * the other extras to ConfirmContractinfoActivity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientBean;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.LeaseCoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.PayTypeAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class SignPayTypeActivity extends BaseActivity {

  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.pay_type_recyclerview)
  RecyclerView pay_type_recyclerview;
  @BindView(R.id.next_step_tv)
  TextView next_step_tv;
  @BindView(R.id.list_notice_tv)
  TextView list_notice_tv;
  @BindView(R.id.bottom_notice_tv)
  TextView bottom_notice_tv;
  @BindView(R.id.list_ll)
  LinearLayout list_ll;

  /**
   * Filled from the launching intent in initView. initData dereferences houseBean,
   * creatContractBean and currentLeaseCoefficient, so the intent must carry all three.
   */
  private HouseBean houseBean;
  private CreatContractBean creatContractBean;
  private String orderId;
  private int orderAmount;
  /**
   * Replaced by the server's list on success, and item-click positions index into it.
   */
  private List<CoefficientBean> coefficientBeanList;
  private PayTypeAdapter payTypeAdapter;
  private LeaseCoefficientResponseBean.DataBean.LeaseCoefficient currentLeaseCoefficient;
  private String payType;



  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_pay_type);
    ButterKnife.bind(this);
    // initView must run first because it reads the extras and creates the adapter that initData's
    // callback fills.
    initView();
    initData();
  }

  @Override protected String getMtaPageId() {
    return "付款方式";
  }

  private void initView() {
    title_tv.setText("付款方式");
    // This runs after ButterKnife.bind, whose setOnClickListener marks the view clickable, so next
    // stays inert until an option is tapped.
    next_step_tv.setClickable(false);
    coefficientBeanList=new ArrayList<>();
    houseBean = getIntent().getParcelableExtra("houseBean");
    creatContractBean=getIntent().getParcelableExtra("creatContractBean");
    orderId=getIntentStr(getIntent(),"orderId");
    // Defaults to 0 when the extra is absent, and is passed on unchanged.
    orderAmount=getIntent().getIntExtra("orderAmount",0);
    currentLeaseCoefficient=getIntent().getParcelableExtra("currentLeaseCoefficient");
    pay_type_recyclerview.setLayoutManager(new LinearLayoutManager(this));
    payTypeAdapter=new PayTypeAdapter(this);
    payTypeAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
      @Override public void onItemClick(View view, int position) {
        // The adapter was given the same list object as coefficientBeanList, so the get calls
        // below read the tapped option.
        payTypeAdapter.setDefSelect(position);
        next_step_tv.setClickable(true);
        next_step_tv.setSelected(true);
        int assignId= coefficientBeanList.get(position).getAssignId();
        String actualRentalAmount=String.valueOf(coefficientBeanList.get(position).getActualRentalAmount());
        creatContractBean.setPayType(coefficientBeanList.get(position).getCoefficientName());
        creatContractBean.setIsTry(coefficientBeanList.get(position).getIsTry());
        creatContractBean.setAssignId(assignId);
        creatContractBean.setActualRentalAmount(actualRentalAmount);


        // Replaces the description preset for the first option when the list loaded.
        bottom_notice_tv.setText(coefficientBeanList.get(position).getCoefficientSelectDesc());

      }
    });
    pay_type_recyclerview.setAdapter(payTypeAdapter);

  }

  @OnClick({ R.id.back_iv, R.id.next_step_tv }) public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.next_step_tv:
        Intent intent=new Intent(this,ConfirmContractinfoActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("houseBean", houseBean);
        bundle.putParcelable("creatContractBean",creatContractBean);
        bundle.putString("orderId",orderId);
        bundle.putInt("orderAmount",orderAmount);
        // contractId is not kept in a field; it is re-read from the incoming intent and defaults
        // to 0.
        bundle.putInt("contractId",getIntent().getIntExtra("contractId",0));
        intent.putExtras(bundle);
        startActivity(intent);
        break;
    }
  }

  private void initData() {
    JSONObject jsonObject= ApiClient.commonJsonParams();
    // If any put throws, the stack trace is printed and the request is still sent with the fields
    // added so far.
    try {

      jsonObject.put("rentalAmount",houseBean.getRentalAmount());
      jsonObject.put("tryAmount",houseBean.getTryAmount());
      jsonObject.put("leaseMonths",creatContractBean.getLeaseMonths());
      jsonObject.put("projectId",houseBean.getProjectId());
      jsonObject.put("leaseCoefficientId",currentLeaseCoefficient.getLeaseCoefficientId());
      jsonObject.put("coefficientProjectAssignId",currentLeaseCoefficient.getCoefficientProjectAssignId());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ApiClient.postJson("https://app.example/api/public/app/contract/getCoefficient",jsonObject, new IResponseCallback2() {
      @Override public void onStart() {

      }

      @Override public void onFinish(String response) {
        // An empty response is ignored, which leaves the list empty and shows no message.
        if (!TextUtils.isEmpty(response)) {
          CoefficientResponseBean coefficientResponseBean= JsonUtils.fromJson(response,CoefficientResponseBean.class);
          if (coefficientResponseBean.success){
             coefficientBeanList.clear();
            coefficientBeanList= coefficientResponseBean.getData().getCoefficient();
            payTypeAdapter.setCoefficientBeanList(coefficientBeanList);
            // Only the first option's description is preset. Nothing is selected, so next stays
            // disabled.
            if (coefficientBeanList.size()>0){

              bottom_notice_tv.setText(coefficientBeanList.get(0).getCoefficientSelectDesc());

            }
            // Posting defers the check until the RecyclerView has laid out the new items, so
            // computeVerticalScrollRange reflects them.
            pay_type_recyclerview.post(new Runnable() {
              @Override public void run() {
                int screenHeight= DensityUtil.getScreenHeight(SignPayTypeActivity.this);
                int statusBarHeight=DensityUtil.getStatusBarHeight(SignPayTypeActivity.this);
                int titleHeight=DensityUtil.dp2px(208.0F);
                //列表可用的高度
                int availableListHeight=screenHeight-statusBarHeight-titleHeight;
                // A list at least that tall empties list_ll, re-adds only the RecyclerView with a
                // 30 dp bottom margin and shows bottom_notice_tv. A shorter list shows
                // list_notice_tv instead.
                if (pay_type_recyclerview.computeVerticalScrollRange()
                    >=availableListHeight){
                  list_ll.removeAllViews();
                  bottom_notice_tv.setVisibility(View.VISIBLE);
                  LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                  layoutParams.setMargins(0,0,0, DensityUtil.dp2px(SignPayTypeActivity.this,30.0F));
                  list_ll.addView(pay_type_recyclerview,layoutParams);
                }else {
                  list_notice_tv.setVisibility(View.VISIBLE);
                }
              }
            });
          }else {
            // On a server-side failure its message is shown and the list is left unchanged.
            showToast(coefficientResponseBean.msg);
          }
        }
      }

      @Override public void onError(Exception e) {

      }
    });

  }

  /**
   * 获得单项item的高度
   * @param recyclerView .
   * @return 高度
   */
  public static int getItemHeight(RecyclerView recyclerView) {
    int itemHeight = 0;
    // This expects a LinearLayoutManager, and any other manager type throws ClassCastException
    // here.
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    linearLayoutManager.findFirstCompletelyVisibleItemPosition();
    //得到当前界面可见的item
    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
    View view = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
    if(view != null) {
      RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
      itemHeight = view.getHeight() + lp.topMargin + lp.bottomMargin;
    }
    return itemHeight;
  }

  /**
   * 得到总数据总高度
   * @param recyclerView .
   * @return 总高度px
   */
  public static int getLinearTotalHeight(RecyclerView recyclerView) {
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int itemHeight = getItemHeight(recyclerView);
    // Exact only when every row has the same height, e.g. 6 rows of 150 px give 900 px.
    return linearLayoutManager.getItemCount() * itemHeight;
  }
}
