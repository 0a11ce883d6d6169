/*
 * Collects device and network facts and offers Bluetooth and phone-call helpers. The facts are a
 * device id, Wi-Fi MAC, brand, model, IPv4 address, OS version, carrier name and connection type.
 * Most getters return a fixed placeholder such as devMac or devIp instead of an empty value.
 * getDeviceId keeps a generated id in shared preferences, so later calls and getDeviceUniqueId
 * reuse it. getDeviceId and getCarrierName both check READ_PHONE_STATE before they query
 * TelephonyManager. showCallDialog leads into callPhone, which checks CALL_PHONE on its own.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.app.common.util.MD5Tool;
import com.app.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;

import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;

public class DeviceUtils {
    /**
     * Returns the id stored under device_time/key_device when one exists. Otherwise it tries the
     * telephony device id, which needs READ_PHONE_STATE and a release before Q. If that fails, it
     * builds devIMEI plus the current milliseconds (12345 gives devIMEI12345) and saves it. A
     * telephony id that is found is returned but not saved, so later calls query it again.
     */
    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        String devIMEI = null;
        if (SharedPrefsUtil.hasPreference(context, "device_time", "key_device", "")) {
            return SharedPrefsUtil.getStringPreference(context, "device_time", "key_device", "");
        } else {
            long now = System.currentTimeMillis();
            String currentTimeMs = String.valueOf(now);
            // IMEI code
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                SharedPrefsUtil.putStringPreference(context, "device_time", "key_device", "devIMEI" + currentTimeMs);
                return "devIMEI" + currentTimeMs;
            }
            // From Q on, the telephony id is not requested, so a first call on those devices falls
            // through to the generated id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    devIMEI = telephonyManager.getDeviceId();
                } catch (Exception e) {
                    devIMEI = null;
                }
            }
            if (TextUtils.isEmpty(devIMEI)) {
                SharedPrefsUtil.putStringPreference(context, "device_time", "key_device", "devIMEI" + currentTimeMs);
                return "devIMEI" + currentTimeMs;
            }
            return devIMEI;
        }

    }

    /**
     * Returns devMac when the reported address is null or empty.
     */
    public static String getWifiMacAddress(Context mContext) {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        String loadMacAddress = info.getMacAddress();
        return TextUtils.isEmpty(loadMacAddress) ? "devMac" : loadMacAddress;
    }

    public static String getDeviceBrand() {
        String loadBrand = android.os.Build.BRAND;
        return TextUtils.isEmpty(loadBrand) ? "devManuFacturer" : loadBrand;
    }

    public static String getDeviceModel() {
        String loadModel = android.os.Build.MODEL;
        return TextUtils.isEmpty(loadModel) ? "devModel" : loadModel;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order and skips IPv6
     * addresses. Any exception, or no matching address, gives devIp.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "devIp";
    }

    /**
     * MD5 of ANDROID_ID joined with getDeviceId. It stays stable only while the id saved by
     * getDeviceId stays the same.
     */
    public static String getDeviceUniqueId(Context context) {
        // A null ANDROID_ID lookup becomes the text null when the strings are joined, so a hash is
        // still produced.
        return MD5Tool.toMd5(Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + getDeviceId(context));
    }

    public static String getOsVersion() {
        String osVersion = android.os.Build.VERSION.RELEASE;
        return TextUtils.isEmpty(osVersion) ? "devosversion" : osVersion;
    }

    /**
     * 获取运营商名称（URL 编码）
     */
    public static String getCarrierName(Context mContext) {
        // The default name is kept when the permission is missing, when the subscriber id is null
        // or empty, or when no listed prefix matches.
        String carrierName = "其他";
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Every return gives the URL-encoded name.
            return encodeCarrierName(carrierName);
        }
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = telephonyManager.getSubscriberId();
        if (IMSI == null || IMSI.equals("")) {
            return encodeCarrierName(carrierName);
        }
        // The start of the subscriber id picks the name, and two of the prefixes map to the same
        // name.
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            carrierName = "中国移动";
        } else if (IMSI.startsWith("46001")) {
            carrierName = "中国联通";
        } else if (IMSI.startsWith("46003")) {
            carrierName = "中国电信";
        }
        return encodeCarrierName(carrierName);
    }

    /**
     * Every Java platform must support UTF-8, so the fallback that returns the raw name is not
     * reached in practice.
     */
    private static String encodeCarrierName(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return name;
        }
    }

    /**
     * devNet is returned when no network is connected or when the active one is neither Wi-Fi nor
     * mobile.
     */
    public static String getNetworkType(Context mContext) {
        String strNetworkType = "devNet";

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String _strSubTypeName = networkInfo.getSubtypeName();

                // TD-SCDMA   networkType is 17
                int networkType = networkInfo.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        strNetworkType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;
                    default:
                        // Subtypes outside the listed cases are judged by their subtype name.
                        // Three names, compared without case, map to 3G; any other name is
                        // returned as is.
                        if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                || _strSubTypeName.equalsIgnoreCase("WCDMA")
                                || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else {
                            strNetworkType = _strSubTypeName;
                        }
                        break;
                }
            }
        }
        return strNetworkType;
    }

    /**
     * Checks if Bluetooth LE is supported on the device.
     *
     * @return Returns true if Bluetooth LE is supported. False otherwise.
     */
    @SuppressLint("NewApi")
    public static boolean isBluetoothLeSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Returns false when the device has no Bluetooth adapter.
     */
    @SuppressLint("NewApi")
    public static boolean isBluetoothEnabled(Context context) {
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Does nothing when there is no adapter. enable() only requests the switch and does not wait
     * for Bluetooth to come on.
     */
    @SuppressLint("NewApi")
    public static void enableBluetooth(Context context) {
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE, hence the check. Without the
     * permission, only a toast appears and no call starts.
     */
    public static void callPhone(Context context, String phone) {
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(Intent.ACTION_CALL);
            i.setData(Uri.parse("tel:" + phone));
            context.startActivity(i);
        } else {
            ToastUtil.show(context, "当前无拨打电话的权限,请到设置中手动设置本应用权限!");
        }
    }

    /**
     * Tracks the confirm or cancel click before acting, and dismisses the dialog in both cases.
     */
    public static void showCallDialog(Context context, String phone) {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setTitleString("联系门店");
        dialog.setContentString("拨打" + phone);
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                ShareUtils.trackClickEvent(context, "CommunityDetail_enableLink");
                DeviceUtils.callPhone(context, phone);
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                ShareUtils.trackClickEvent(context, "CommunityDetail_CancelLink");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
