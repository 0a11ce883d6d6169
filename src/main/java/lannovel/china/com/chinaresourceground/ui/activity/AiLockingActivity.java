/*
 * Lets the user pick one of the rooms returned for their account and change that room's door-lock
 * password. getHouseData fetches the rooms, makes the first one the current selection, and
 * switches between the data layout and the empty view. Tapping the title opens a HousePopWindow,
 * and a pick there overwrites the same selection fields. Changing the password opens
 * ChangeLockPasswordDialog, whose callback posts the new password with the selected room's fields
 * through changelockpassword; a success shows a notice dialog. isNoRoom blocks the change button
 * until a query returns at least one room.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.RoomBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.ChangeLockPasswordDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.popwindow.HousePopWindow;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * onCreate runs the room query each time, so after the activity is recreated the selection starts
 * again from the first room.
 */
public class AiLockingActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.down_iv)
    ImageView downIv;

    /**
     * Null until the first title tap; showPopwindow builds it, and each successful query drops it.
     */
    HousePopWindow mHousePopWindow;
    @BindView(R.id.change_lock_password_tv)
    TextView changeLockPasswordTv;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    @BindView(R.id.data_ll)
    LinearLayout mDataLl;

    /**
     * Replaced by each successful query, which also discards any built pop window so the next tap
     * shows the current list.
     */
    private List<RoomBean> roomBeanList = new ArrayList<>();
    /**
     * passwordId, lockUuid, houseId and lockSourceType describe the selected room, and
     * changelockpassword sends them as they are. They keep their default values until a room is
     * chosen.
     */
    private int passwordId;
    private String lockUuid;
    private int houseId;
    private String lockSourceType;
    /**
     * Cleared once a query returns at least one room; the change-password tap checks it before
     * opening the dialog.
     */
    private boolean isNoRoom = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_lock);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // Tapping the empty view runs the query again, so it also acts as a retry button.
        nodata_view.setTipsInfo(R.mipmap.bg_no_contract, "您尚未签订有效的合同～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                getHouseData();
            }
        });
        getHouseData();
    }

    private void getHouseData(){
        // Starts from the shared request fields and adds the user id.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("userId",AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A network failure shows the empty state, so the user can tap it to retry, and leaves
        // isNoRoom as it was.
        ApiClient.postJson("https://api.example/api/public/app/house/room/queryRoomsUuid", params, new IResponseCallback2() {
            @Override
            public void onError(Exception e) {
                mDataLl.setVisibility(View.GONE);
                downIv.setVisibility(View.GONE);
                nodata_view.setVisibility(View.VISIBLE);
                showNetworkErrorToast();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String string) {
                // An empty body, or a response with success false, changes nothing on screen.
                if (!TextUtils.isEmpty(string)) {
                    RoomResponseBean baseBean = JsonUtils.fromJson(string, RoomResponseBean.class);
                    if (baseBean.success) {
                        roomBeanList = baseBean.getData().getRooms();
                        // The window is hidden before its reference is dropped, so an open window
                        // does not stay on screen.
                        if (mHousePopWindow != null) {
                            if (mHousePopWindow.isShowing) {
                                mHousePopWindow.hiddenWindow();
                                mHousePopWindow.isShowing = false;
                            }
                            mHousePopWindow = null;
                        }
                        if (!ValueUtils.isListEmpty(roomBeanList)) {
                            // The first room becomes the default selection: with a list of three
                            // rooms, index 0 stays selected until the user picks another in the
                            // pop window.
                            RoomBean roomBean = roomBeanList.get(0);
                            passwordId = roomBean.getPasswordId();
                            lockUuid = roomBean.getLockUuid();
                            houseId = roomBean.getHouseId();
                            lockSourceType = roomBean.getLockSourceType();
                            // The title is the project, building and house number joined with no
                            // separator.
                            titleTv.setText(String.format("%s%s%s",roomBean.getProjectName(),roomBean.getBuildingName(),roomBean.getHouseNumber()));
                            isNoRoom = false;
                            mDataLl.setVisibility(View.VISIBLE);
                            downIv.setVisibility(View.VISIBLE);
                            nodata_view.setVisibility(View.GONE);
                        } else {
                            // An empty list hides the data layout and the arrow and resets the
                            // title to the fixed heading.
                            mDataLl.setVisibility(View.GONE);
                            downIv.setVisibility(View.GONE);
                            titleTv.setText("智能门锁");
                            nodata_view.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    @OnClick({R.id.back_iv,R.id.title_tv,R.id.change_lock_password_tv,R.id.lock_info_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_tv:
                // The title also acts as the room selector.
                showPopwindow();
                break;
            case R.id.change_lock_password_tv:
                ShareUtils.trackClickEvent(this, "MeLock_ChangePassWord");
                // Keeps the dialog closed until a room has been selected, because the request
                // needs that room's lock fields.
                if(isNoRoom){
                    showToast("暂无房源可修改！");
                }else{
                    showChangeDialog();
                }
                break;
            case R.id.lock_info_tv:
                ShareUtils.trackClickEvent(this, "MeLock_Instruction");
                // Opens the protocol screen with the door-lock instructions type.
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("protocolType", "DOOR_LOCK");
                startActivity(intent);
            default:
                break;
        }
    }

    /**
     * The window is built on the first tap after each successful query. Its isShowing flag is kept
     * in step by hand here, so each later tap
     * toggles it. On creation the flag is set true without calling showWindow.
     */
    private void showPopwindow() {
        if(mHousePopWindow == null){
            // A successful getHouseData call discards this window, so the next tap builds one with
            // the current roomBeanList.
            mHousePopWindow = new HousePopWindow(this,titleTv,roomBeanList);
            mHousePopWindow.setlistener(new HousePopWindow.listener() {
                // A pick updates the title and the four selection fields, and closes the window
                // while keeping its flag in step.
                @Override
                public void onClick(RoomBean roomBean, int position) {
                    titleTv.setText(String.format("%s%s%s",roomBean.getProjectName(),roomBean.getBuildingName(),roomBean.getHouseNumber()));
                    mHousePopWindow.hiddenWindow();
                    mHousePopWindow.isShowing = false;
                    passwordId = roomBean.getPasswordId();
                    lockUuid = roomBean.getLockUuid();
                    houseId = roomBean.getHouseId();
                    lockSourceType = roomBean.getLockSourceType();
                }
            });
            mHousePopWindow.isShowing = true;
        }else{
            if(mHousePopWindow.isShowing){
                mHousePopWindow.hiddenWindow();
                mHousePopWindow.isShowing = false;
            }else{
                mHousePopWindow.showWindow();
                mHousePopWindow.isShowing = true;
            }
        }
    }

    @Override
    protected String getMtaPageId() {
        return "智能门锁";
    }

    private void showChangeDialog() {
        // The dialog reports the new password through its callback; the request is sent before the
        // dialog is dismissed.
        ChangeLockPasswordDialog dialog = new ChangeLockPasswordDialog(this);
        dialog.setCallback(new ChangeLockPasswordDialog.Callback() {
            @Override
            public void onNewLockPwd(String newPassword) {
                changelockpassword(newPassword);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A single-button notice shown after a successful change; its only button dismisses it.
     */
    private void showTips(){
        CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("您的门锁密码将在两分钟内生效");
        mCommonYesNoDialog.setSingleButton(true);
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                mCommonYesNoDialog.dismiss();
            }
            @Override
            public void noDo() {
            }
        });
        mCommonYesNoDialog.show();
    }

    private void changelockpassword(String newPassword) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // Sends the currently selected room's fields, so a pick in the pop window changes
            // which lock is updated.
            params.put("passwordId",passwordId);
            params.put("password",newPassword);
            params.put("phoneNumber",AppDataCache.getInstance().getUserInfo().getPhoneNo());
            params.put("lockUuid",lockUuid);
            params.put("houseId",houseId);
            params.put("lockSource",lockSourceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/lock/updateLockPassword", params, new IResponseCallback2() {
            @Override
            public void onError(Exception e) {
                // A network failure only shows a toast, and the request is not retried.
                showToast("网络异常，密码修改失败");
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String string) {
                // When success is false, the server's msg becomes the toast text.
                BaseBean baseBean = JsonUtils.fromJson(string, BaseBean.class);
                if(!baseBean.success){
                    showToast(baseBean.msg);
                }else{
                    showTips();
                }

            }
        });
    }
}
