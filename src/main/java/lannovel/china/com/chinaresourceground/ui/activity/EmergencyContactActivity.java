/*
 * Manages the user's emergency contacts. It loads them through EmergencyContactProxy, shows them
 * in a swipe list, and adds, edits or deletes entries. New contacts come from the system contact
 * picker (request 0, with READ_CONTACTS permission request 1) or from ManuallyAddContactActivity
 * (request 3). They are checked for duplicates, and picked contacts also against the user's own
 * number, before proxy.insert or proxy.update. A successful onNotSelectResponse calls select
 * again, and onSelectResponse refills the list the adapter was built with. The "from" extra
 * changes how back works: arriving from identity-auth success with no contacts brings up a confirm
 * dialog before leaving.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.ui.adapter.EmergencyContactAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChooseContactDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;

public class EmergencyContactActivity extends BaseActivity implements EmergencyContactProxy.OnCallback,
        EmergencyContactAdapter.OnItemClickListener {
    private static final String TAG = "EmergencyContactActivit";

    /**
     * Intent key read in initView; when it is absent, from falls back to FROM_PROFILE.
     */
    public static final String EXTRA_FROM = "from";

    /**
     * 不从身份认证成功这块过来的
     */
    public static final int FROM_PROFILE = 1;

    /**
     * 从身份认证成功这块点击过来的
     */
    public static final int FROM_ID_AUTH_SUCCESS = 0;

    private String contactName = "";
    private String contactPhoneNumber = "";

    /**
     * Holds the picked contact URI while the READ_CONTACTS request is pending, so
     * onRequestPermissionsResult can finish the import.
     */
    private Uri returnData;
    private EmergencyContactProxy proxy;
    EmergencyContactAdapter adapter;

    /**
     * The adapter is built with this instance, and onSelectResponse refills it in place with
     * clear/addAll before notifying the adapter.
     */
    public List<EmergencyContactBean> list;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.lvCotenant)
    SwipeListView lvCotenant;

    private int from = FROM_PROFILE;

    /**
     * from should be FROM_PROFILE or FROM_ID_AUTH_SUCCESS; it only takes effect in onBackPressed.
     */
    public static void launch(Activity activity, int from) {
        Intent intent = new Intent(activity, EmergencyContactActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact);
        ButterKnife.bind(this);
        initView();

        // The proxy is created after initView, so list and adapter already exist when its
        // callbacks touch them.
        proxy = new EmergencyContactProxy();
        proxy.setOnCallback(this);
        proxy.select();
    }

    private void initView() {
        from = getIntent().getIntExtra(EXTRA_FROM, FROM_PROFILE);
        titleTv.setText("紧急联系人");
        list = new ArrayList<>();
        adapter = new EmergencyContactAdapter(list, this);
        lvCotenant.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @OnClick({R.id.back_iv, R.id.ivAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The header back icon goes through onBackPressed, so it follows the same
                // from-based rules as the system back key.
                onBackPressed();
                break;
            case R.id.ivAdd:
                addContact();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: from=0 and list empty brings up the dialog, where yes goes to the home tab and
        // no stays. from=0 with contacts just finishes. from=1 uses the default back behaviour.
        if (from == FROM_ID_AUTH_SUCCESS) {
            if (list.size() == 0) {
                CommonYesNoDialog dialog = new CommonYesNoDialog(this);
                dialog.setTitleString("确定要退出填写吗？");
                dialog.setContentString(Html.fromHtml("未填写紧急联系人将无法签约房屋。您还可以在<font color='#C9A05B'>【我的】-【个人信息】</font>里填写紧急联系人。"));
                dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                    @Override
                    public void yesDo() {
                        dialog.dismiss();
                        goPersonCenter();
                        finish();
                    }

                    @Override
                    public void noDo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens HomeActivity on tab index 2. CLEAR_TOP with SINGLE_TOP removes activities above an
     * existing HomeActivity and hands it this intent instead of creating a new instance.
     */
    private void goPersonCenter() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragmentIndex", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void addContact() {
        // The listener is registered on the dialog class before the dialog is shown. The picker
        // option returns with request code 0. The manual option returns with code 3 and position
        // -1, which marks a new contact.
        ConfirmChooseContactDialog.registerListener(new ConfirmChooseContactDialog.DlgListener() {
            @Override
            public void addressBook() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
            }

            @Override
            public void manuallyAddContact() {
                ManuallyAddContactActivity.startActivity(EmergencyContactActivity.this, 3, null, -1);
            }
        });
        ConfirmChooseContactDialog confirmChooseContactDialog = new ConfirmChooseContactDialog(this);
        confirmChooseContactDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // From API 23, reading the picked contact needs the runtime permission. If it is
                // not granted, the URI is saved and the import continues in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_CONTACTS}, 1);
                        returnData = data.getData();
                    } else {
                        setPhoneContacts(data.getData());
                    }
                } else {
                    setPhoneContacts(data.getData());
                }

            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            EmergencyContactBean internalBean = data.getParcelableExtra("value");
            int position = data.getIntExtra("position", -1);
            // position -1 means a new contact, which gets a duplicate check and then an insert.
            // Any other position is an edit of an existing row and goes straight to update.
            if (position == -1) {
                if (proxy.hasTheSamePerson(list, internalBean)) {
                    showToast("已经存在此手机号的联系人了，无需重新添加");
                } else {
                    proxy.insert(internalBean);
                }
            } else {
                proxy.update(internalBean);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // If the permission is denied, the saved contact URI is not used and nothing is added.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setPhoneContacts(returnData);
            }

        }
    }

    /**
     * Reads the display name and _ID from the picked contact row. It then queries the phone table
     * by CONTACT_ID and takes the first number; contacts[0] is the name and contacts[1] the
     * number.
     */
    private void setPhoneContacts(Uri contactData) {
        String contacts[] = new String[2];

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contactData, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            Cursor phones = null;
            try {
                contacts[0] = cursor.getString(nameFieldColumnIndex);
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                phones = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,
                        null,
                        null);
                if (phones != null) {
                    phones.moveToFirst();
                    contacts[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    phones.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != phones) phones.close();
                cursor.close();
            }

            // Either a missing name or a missing number aborts the add with a toast.
            if (TextUtils.isEmpty(contacts[0]) || TextUtils.isEmpty(contacts[1])) {
                showToast("联系人姓名或手机号不能为空");
                return;
            }

            EmergencyContactBean bean = new EmergencyContactBean();
            // Spaces are stripped from both, so "138 0000 0000" becomes "13800000000" before the
            // self and duplicate comparisons.
            bean.setContactName(contacts[0].replace(" ", ""));
            bean.setPhoneNumber(contacts[1].replace(" ", ""));
            // Rejects the user's own phone number from the cached user info.
            if (bean.getPhoneNumber().equals(AppDataCache.getInstance().getUserInfo().getPhoneNo())) {
                showToast("不能将自己设为紧急联系人");
                return;
            }

            if (proxy.hasTheSamePerson(list, bean)) {
                showToast("已经存在此手机号的联系人了，无需重新添加");
                return;
            } else {
                proxy.insert(bean);
            }


        } else {
            showToast("读取联系人信息失败");
        }
    }


    @Override
    public void onItemDeleted(int position, EmergencyContactBean bean) {
        // Refuses to delete the last remaining contact. Otherwise it deletes by the bean's contact
        // id, not by list position.
        if (list.size() == 1) {
            showToast("请至少保留1位紧急联系人");
        } else {
            proxy.delete(bean.getContactId());
        }
    }

    @Override
    public void onItemClick(int position, EmergencyContactBean bean) {
        // Passing the row position makes the manual screen return a position other than -1, so
        // onActivityResult treats the result as an update.
        ManuallyAddContactActivity.startActivity(this, 3,
                list.get(position), position);
    }


    @Override
    public void onRequestStarted() {
        LoadingView.setLoading(this, true);
        // The empty view is hidden while loading. onSelectResponse shows it again only when the
        // returned list is empty.
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onUnexpectedError(String msg) {
        LoadingView.setLoading(this, false);
        showToast(msg);
    }

    @Override
    public void onSelectResponse(List<EmergencyContactBean> _list, boolean isSuccess, String message) {
        LoadingView.setLoading(this, false);
        if (isSuccess) {
            if (_list.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            }
            // The list is replaced in place on every successful select, so no stale entries
            // survive a reload.
            list.clear();
            list.addAll(_list);
            adapter.notifyDataSetChanged();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onNotSelectResponse(String type, boolean isSuccess, String message) {
        LoadingView.setLoading(this, false);
        if (isSuccess) {
            // Any successful non-select call reloads the full list from the proxy; the type
            // argument is not examined.
            proxy.select();
        } else {
            showToast(message);
        }
    }
}
