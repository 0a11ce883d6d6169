/*
 * Bottom dialog showing a swipeable set of share images for one product. onCreate binds the views,
 * then posts customerUserId and the product code to a server endpoint. Each picture in the reply
 * is combined with the reply's shared byteData and the ShoppingShareBean into an item for
 * ShoppingShareDetailAdapter. A loading indicator covers mActivity while the request runs. The
 * cancel and confirm buttons forward to the dialogDo callback, and confirm passes the ViewPager
 * along.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ShoppingShareBean;
import lannovel.china.com.chinaresourceground.bean.shopping.ShoppingShareImageBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ShoppingShareDetailAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.ScaleTransformer;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class ShoppingShareImageDialog extends BaseDialog {
    protected Context mContext;
    /**
     * Used for the loading indicator and the pager adapter; mContext is used for resources.
     */
    protected Activity mActivity;

    protected Long customerUserId;
    protected ShoppingShareBean shoppingShareBean;

    @BindView(R.id.banner_indicator)
    FixedIndicatorView banner;
    @BindView(R.id.img_viewpager)
    ViewPager imgViewPager;
    @BindView(R.id.cancel_tv)
    TextView tv_cancel;
    @BindView(R.id.sure_tv)
    TextView tv_sure;

    public ShoppingShareImageDialog(Context context, Activity activity, Long customerUserId, ShoppingShareBean shoppingShareBean) {
        super(context, R.style.bottom_animation_dlg, true, Position.BOTTOM);

        mContext = context;
        mActivity = activity;

        this.customerUserId = customerUserId;
        this.shoppingShareBean = shoppingShareBean;
    }

    /**
     * Only delegates to BaseDialog.
     */
    @Override
    public void setKeyBack(boolean keyBack) {
        super.setKeyBack(keyBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shopping_share_image);
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);

        getShoppingShareBackgroundImage();
    }

    private void getShoppingShareBackgroundImage() {
        JSONObject jsonObject = ApiClient.createParams();
        try {
            jsonObject.put("customerUserId", customerUserId);
            jsonObject.put("productCode", shoppingShareBean.getProductCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.request("https://api.example/api/public/app/get/applets/qr", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(mActivity, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(mActivity, false);

                ShoppingShareImageBean shoppingShareImageBean = JsonUtils.fromJson(response, ShoppingShareImageBean.class);
                // One byteData value is shared by every page item.
                String byteData = shoppingShareImageBean.getData().getByteData();

                List<ShoppingShareDetailAdapter.ShoppingShareItem> shoppingShareItemList = new ArrayList<>();
                ShoppingShareDetailAdapter.ShoppingShareItem shoppingShareItem;
                for (ShoppingShareImageBean.DataBean.pictureBean pictureBean : shoppingShareImageBean.getData().getPictureAlls()) {
                    shoppingShareItem = new ShoppingShareDetailAdapter.ShoppingShareItem();
                    shoppingShareItem.setByteData(byteData);
                    shoppingShareItem.setShoppingShareBean(shoppingShareBean);
                    shoppingShareItem.setPictureBean(pictureBean);

                    shoppingShareItemList.add(shoppingShareItem);
                }

                ShoppingShareDetailAdapter goodDetailAdapter = new ShoppingShareDetailAdapter(mActivity);
                imgViewPager.setAdapter(goodDetailAdapter);
                // Keeps one page on each side of the current page alive.
                imgViewPager.setOffscreenPageLimit(1);
                // Converts 40 dp to pixels; at a density of 2.0 this gives a margin of 80 px.
                imgViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                imgViewPager.setPageTransformer(false, new ScaleTransformer());
                goodDetailAdapter.setBannerList(shoppingShareItemList);
                // Opens on the second page, index 1, after the list has been handed to the
                // adapter.
                imgViewPager.setCurrentItem(1);
            }

            @Override
            public void onError(Exception e) {
                // On error the loading indicator is cleared and the pager is left without an
                // adapter.
                LoadingView.setLoading(mActivity, false);
            }
        });
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onClick(View v) {
        // setDialogCallback must be called before either button is tapped, because the callback is
        // used without a null check.
        switch (v.getId()) {
            case R.id.cancel_tv:
                dialogCallback.noDo();
                break;
            case R.id.sure_tv:
                dialogCallback.yesDo(imgViewPager);
                break;

            default:
                break;
        }
    }

    /**
     * yesDo gets the pager so the caller can work with the shown pages; noDo handles cancel.
     */
    public interface dialogDo {
        void yesDo(ViewPager viewPager);

        void noDo();
    }

    private dialogDo dialogCallback;

    public void setDialogCallback(dialogDo dialogCallback) {
        this.dialogCallback = dialogCallback;
    }
}
