/*
 * Collects a user's name and ID number, and also sex and address when an ID card reading arrives
 * in the intent. It validates them, asks for confirmation, and uploads them with two ID images
 * through ApiClient. Whether mIdCardFaceBean is null picks one of two modes: a
 * name-and-number-only screen with a tip, or a pre-filled full form whose sex and address are
 * required. In full mode, a cached user already marked "VALID" must also match the entered name
 * and number. On success the cached user is updated and saved, CertificationResultActivity opens
 * with a status for the mode, and the image files are deleted in onDestroy.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.idCard.IdCardFaceBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.ChooseSexDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 完善身份证信息
 */

public class DoCertificationActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.name_clear_iv)
    ImageView nameClearIv;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.card_clear_iv)
    ImageView cardClearIv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.sex_et)
    TextView sexEt;
    @BindView(R.id.sex_clear_iv)
    ImageView sexClearIv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.address_clear_iv)
    ImageView addressClearIv;
    /**
     * Each flag is true while its field holds at least one character; only the matching text
     * watcher sets it.
     */
    private boolean isPutCard = false;
    private boolean isPutName = false;
    private boolean isPutSex = false;
    private boolean isPutAdress = false;

    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;

    /**
     * Null when the caller sent no "IdCardFaceBean" extra; initview, checkInput and confirmData
     * all branch on this null check.
     */
    private IdCardFaceBean mIdCardFaceBean;
    /**
     * Paths come from the "fileP_URL" and "fileN_URL" extras and may be null; confirmData attaches
     * the files only when both are set.
     */
    private String frontImagePath;
    private String backImagePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_certification);
        ButterKnife.bind(this);
        // The extras must be read before initview runs, because initview picks the mode from
        // mIdCardFaceBean.
        mIdCardFaceBean = (IdCardFaceBean) getIntent().getSerializableExtra("IdCardFaceBean");
        frontImagePath=getIntent().getStringExtra("fileP_URL");
        backImagePath=getIntent().getStringExtra("fileN_URL");
        initview();
    }

    /**
     * Created only in full mode, so the sex field opens a picker only there.
     */
    private ChooseSexDialog mChooseSexDialog;

    private void initview() {
        titleTv.setText("实名认证");
        privacyTv.setText(Html.fromHtml("信息收集用于确认是否符合特殊优惠折扣条件，详情见<font color='#589DF6'>《隐私政策》</font"));
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyActivity.startActivity(getContext());
            }
        });
        // Name-and-number-only mode hides the gender and address rows and shows the tip, and no
        // listeners are attached to sexEt or addressEt.
        if (mIdCardFaceBean == null) {
            llGender.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        } else {

            // The picker callbacks write the chosen label into sexEt, which fires the sex text
            // watcher below and sets isPutSex.
            mChooseSexDialog = new ChooseSexDialog(this);
            mChooseSexDialog.registerListener(new ChooseSexDialog.SexListener() {
                @Override
                public void man() {
                    sexEt.setText("男");
                }

                @Override
                public void feman() {
                    sexEt.setText("女");
                }
            });
            mChooseSexDialog.setMan("男");
            mChooseSexDialog.setFeman("女");

            sexEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChooseSexDialog.show();
                }
            });

            // Same pattern as the other fields: non-empty text shows the clear icon and sets the
            // flag, empty text hides it and clears the flag.
            sexEt.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        sexClearIv.setVisibility(View.VISIBLE);
                        isPutSex = true;
                    } else {
                        sexClearIv.setVisibility(View.GONE);
                        isPutSex = false;
                    }
                    validateClickable();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Focus alone shows the clear icon even on an empty field; whichever of the watcher
            // and this listener fires last decides visibility.
            sexEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        sexClearIv.setVisibility(View.VISIBLE);
                    } else {
                        sexClearIv.setVisibility(View.GONE);
                    }
                }
            });

            addressEt.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        addressClearIv.setVisibility(View.VISIBLE);
                        isPutAdress = true;
                    } else {
                        addressClearIv.setVisibility(View.GONE);
                        isPutAdress = false;
                    }
                    validateClickable();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            addressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        addressClearIv.setVisibility(View.VISIBLE);
                    } else {
                        addressClearIv.setVisibility(View.GONE);
                    }
                }
            });
        }

        nameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    nameClearIv.setVisibility(View.VISIBLE);
                    isPutName = true;
                } else {
                    nameClearIv.setVisibility(View.GONE);
                    isPutName = false;
                }
                validateClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameClearIv.setVisibility(View.VISIBLE);
                } else {
                    nameClearIv.setVisibility(View.GONE);
                }
            }
        });
        cardEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    cardClearIv.setVisibility(View.VISIBLE);
                    isPutCard = true;
                } else {
                    cardClearIv.setVisibility(View.GONE);
                    isPutCard = false;
                }
                validateClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cardEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cardClearIv.setVisibility(View.VISIBLE);
                } else {
                    cardClearIv.setVisibility(View.GONE);
                }
            }
        });

        // Pre-filling runs after every watcher is attached, so these setText calls also set the
        // flags and clear-icon visibility, e.g. a scanned name turns isPutName true.
        if (mIdCardFaceBean != null) {
            nameEt.setText(mIdCardFaceBean.getName());
            cardEt.setText(mIdCardFaceBean.getNum());
            sexEt.setText(mIdCardFaceBean.getSex());
            addressEt.setText(mIdCardFaceBean.getAddress());
        }
        validateClickable();
    }

    /**
     * A clear icon empties its field, which fires that field's watcher and hides the icon again;
     * the next button starts validation.
     */
    @OnClick({R.id.back_iv, R.id.name_clear_iv, R.id.address_clear_iv, R.id.card_clear_iv, R.id.next_tv, R.id.sex_clear_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.name_clear_iv:
                nameEt.setText("");
                break;
            case R.id.card_clear_iv:
                cardEt.setText("");
                break;
            case R.id.sex_clear_iv:
                sexEt.setText("");
                break;
            case R.id.address_clear_iv:
                addressEt.setText("");
                break;
            case R.id.next_tv:
                checkInput();
                break;
        }
    }

    // 确认数据
    private void checkInput() {
        // Builds a fresh bean from the current input and leaves mIdCardFaceBean untouched. Checks
        // run in order and the first failure shows a toast and returns: name length, then
        // IdCardUtil.isValid, then in full mode sex, address and the cached-user match.
        final IdCardFaceBean idCardFaceBean = new IdCardFaceBean();
        String name = AppUtils.getTextWithoutSpaces(nameEt);
        idCardFaceBean.setName(name);
        String idCard = AppUtils.getTextWithoutSpaces(cardEt);
        idCardFaceBean.setNum(idCard);
        // Spaces are removed before this check, so a one-character name, or " A " stripped to "A",
        // is rejected.
        if (idCardFaceBean.getName().length() < 2) {
            showToast("请输入正确的姓名");
            return;
        }
        if (!IdCardUtil.isValid(idCardFaceBean.getNum())) {
            showToast("请输入正确的身份证号");
            return;
        }
        if (mIdCardFaceBean != null) {
            String address = AppUtils.getTextWithoutSpaces(addressEt);
            idCardFaceBean.setAddress(address);
            // The sex text is taken as shown, without removing spaces as the other fields do.
            String sex = sexEt.getText().toString();
            idCardFaceBean.setSex(sex);
            if (idCardFaceBean.getSex().length() == 0) {
                showToast("请输入正确的性别");
                return;
            }
            if (idCardFaceBean.getAddress().length() == 0) {
                showToast("请输入正确的地址");
                return;
            }

            // When the cached status is "VALID", both the stripped name and the ID number must
            // equal the cached values exactly, or submission stops.
            UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
            if ("VALID".equals(userInfo.getValidateStatus())) {
                if (!idCardFaceBean.getName().equals(userInfo.getName())) {
                    showToast("请使用与手动填写一致的身份证，并且按要求拍照上传，请重新上传！");
                    return;
                }
                if (!idCardFaceBean.getNum().equals(userInfo.getIdNumber())) {
                    showToast("请使用与手动填写一致的身份证，并且按要求拍照上传，请重新上传！");
                    return;
                }
            }
        }

        // Nothing is sent until the user confirms in the dialog.
        showTips(idCardFaceBean);
    }


    /**
     * "Yes" uploads and then dismisses; "no" only dismisses, so the form stays editable for
     * another try.
     */
    private void showTips(final IdCardFaceBean idCardFaceBean) {
        final CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(DoCertificationActivity.this);
        mCommonYesNoDialog.setPositiveString("确定");
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("身份证信息提交后不允许修改，确认提交吗？");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                confirmData(idCardFaceBean);
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }

        });
        mCommonYesNoDialog.show();
    }
    @Override
    protected void onDestroy() {
        // Removes both ID image files when the screen goes away, including right after a
        // successful upload calls finish.
        ImageUtils.deleteFile(frontImagePath);
        ImageUtils.deleteFile(backImagePath);
        super.onDestroy();
    }
    /**
     * Both image files are attached only when both paths are non-null; otherwise the request goes
     * out with an empty file list. If both paths are set but either file is missing on disk, a
     * toast shows and no request is made.
     */
    private void confirmData(final IdCardFaceBean idCardFaceBean) {
        List<File> fileList = new ArrayList<File>();
        if(backImagePath!=null&&frontImagePath!=null) {
            File frontFile = new File(frontImagePath);
            File backFile = new File(backImagePath);
            if(!frontFile.exists()||!backFile.exists()) {
                showToast("文件不存在");
                return;
            }
            fileList.add(frontFile);
            fileList.add(backFile);
        }

        // Parameters identify the upload type, the cached user id and token, and this device,
        // followed by the entered name and number.
        HashMap<String , Object> map=new HashMap<>();
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        map.put("fileType","IdUpload");
        map.put("tableDataId",userInfo.getUserId());
        map.put("token",userInfo.getToken());
        map.put("equipmentId",DeviceUtils.getDeviceId(MyApplication.getApplication()));
        map.put("name", idCardFaceBean.getName());
        map.put("idNumber", idCardFaceBean.getNum());
        // Sends the eight characters at indexes 6 through 13 of the ID number. A number shorter
        // than 14 characters throws here.
        map.put("birth", idCardFaceBean.getNum().substring(6, 14));
        // Nationality comes from the scanned bean, while address and sex come from the edited
        // input, so user edits to those two are sent.
        if(mIdCardFaceBean!=null) {
            map.put("nationality",mIdCardFaceBean.getNationality() );
            map.put("address",idCardFaceBean.getAddress());
            map.put("sex",idCardFaceBean.getSex());
        }
        ApiClient.uploadFileWithParams("https://upload.example/api/public/app/customer/UploadId", fileList,  map, new IResponseCallback2() {

            @Override
            public void onStart() {
                // The loading indicator stays up until onFinish or onError clears it.
                LoadingView.setLoading(DoCertificationActivity.this, true);
            }

            @Override
            public void onFinish(String responseBody) {
                Log.d("test", "onFinish: "+responseBody);
                LoadingView.setLoading(DoCertificationActivity.this, false);
                // An empty body clears the loading indicator but leaves the user on this screen
                // with no message.
                if (!responseBody.equals("")) {
                    BaseBean baseBeanModel = JsonUtils.fromJson(responseBody, BaseBean.class);
                    if (baseBeanModel.success) {
                        // The cached user takes the submitted name and number and becomes "VALID";
                        // sex "男" becomes "M" and "女" becomes "F", and any other value leaves the
                        // stored sex unchanged. The updated user is then persisted through
                        // saveLoginUser.
                        UserBean.UserInfo userInfoResponse = AppDataCache.getInstance().getUserInfo();
                        userInfoResponse.setValidateStatus("VALID");
                        userInfoResponse.setIdNumber(idCardFaceBean.getNum());
                        userInfoResponse.setName(idCardFaceBean.getName());
                        if("男".equals(idCardFaceBean.getSex())) {
                            userInfoResponse.setSex("M");
                        }else if("女".equals(idCardFaceBean.getSex())) {
                            userInfoResponse.setSex("F");
                        }
                        MyApplication.getApplication().saveLoginUser(userInfoResponse);
                        Intent intent = new Intent(DoCertificationActivity.this, CertificationResultActivity.class);
                        intent.putExtra("name", idCardFaceBean.getName());
                        intent.putExtra("idcard", idCardFaceBean.getNum());
                        intent.putExtra("pageFrom", DoCertificationActivity.this.getClass().getName());
                        // The result screen is told which mode ran: STATUS_ONLY_INFO without a
                        // scanned card, STATUS_BOTH_VALID with one.
                        if (mIdCardFaceBean == null) {
                            intent.putExtra(CertificationResultActivity.EXTRA_AUTH_STATUS, CertificationResultActivity.STATUS_ONLY_INFO);
                        } else {
                            intent.putExtra(CertificationResultActivity.EXTRA_AUTH_STATUS, CertificationResultActivity.STATUS_BOTH_VALID);
                        }
                        startActivity(intent);
                        // Finishing leads to onDestroy, which deletes the uploaded image files.
                        DoCertificationActivity.this.finish();
                    } else {
                        // A server reply with success false shows the server's own message, and
                        // the form stays open for another try.
                        showToast(baseBeanModel.msg);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                // Unlike the success path, a failed request leaves the cached user and the image
                // files in place until the screen closes.
                showToast("网络错误，请稍后再试");
                LoadingView.setLoading(DoCertificationActivity.this, false);
            }
        });
    }

    private void validateClickable() {
    }
}
