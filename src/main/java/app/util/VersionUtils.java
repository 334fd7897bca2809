package app.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

/**
 * Version-name formatting and the device values sent with each request.
 */
public class VersionUtils {

    private static DeviceIds deviceIds;

    /**
     * Values go into HTTP headers, which take printable ASCII only: other characters are dropped
     * and null becomes an empty string.
     */
    public static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * "2.6.12" becomes "V2.6.12"; a name that already starts with v or V is kept, an empty one
     * stays empty.
     */
    public static String formatVersionName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        if (versionName.startsWith("v") || versionName.startsWith("V")) {
            return versionName;
        }
        return "V" + versionName;
    }

    public static String getVersionText(String versionName) {
        return formatVersionName(versionName);
    }

    public static synchronized DeviceIds getDeviceInfo() {
        if (deviceIds == null) {
            deviceIds = new DeviceIds();
        }
        return deviceIds;
    }

    /**
     * Apps cannot read the MAC address, IMEI or IMSI on current Android versions, so those are
     * empty; the device number is the Android id.
     */
    public static class DeviceIds {

        public String getMacCode() {
            return "";
        }

        public String getDeviceNo() {
            String androidId = Settings.Secure.getString(LibApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        }

        public String getImei() {
            return "";
        }

        public String getImsi() {
            return "";
        }
    }
}
