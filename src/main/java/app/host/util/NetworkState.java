/*
 * Reports the device's connectivity: whether a network is connected, whether it is Wi-Fi or mobile
 * data, whether a VPN interface or HTTP proxy is active, and which proxy the current APN uses.
 * Static helpers take a Context on each call, while instance methods go through a lazily created
 * singleton that caches the system services and default SharedPreferences of the UIApp
 * application. refreshWorkState reduces connectivity to 0 or 1 and stores it under WORK_STATE_KEY,
 * so listeners added through registerPreferenceListener hear when it changes. Carrier table column
 * names and the table URI are read by reflection from Telephony.Carriers.
 */
package app.host.util;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkState {

    /**
     * Codes returned by getNetworkType, which only ever returns STATE_NONE, STATE_WIFI or
     * STATE_OTHER.
     */
    public final static int STATE_NONE = 0;
    public final static int STATE_WIFI = 1;
    public final static int STATE_MOBILE = 1;
    public final static int STATE_OTHER = 2;

    public final static String WORK_STATE_KEY = "new_work_state_";

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly constructed object.
     */
    private static volatile NetworkState instance = null;
    private ConnectivityManager connectivityManager = null;
    private TelephonyManager telephonyManager = null;
    private Application application;
    private SharedPreferences preferences;

    private NetworkState() {
        // Every service here comes from the UIApp application object, not from a caller's Context.
        application = UIApp.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return STATE_NONE;
        } else {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null) {
                return STATE_NONE;
            } else {
                if (!networkInfo.isAvailable()) {
                    return STATE_NONE;
                } else {
                    // The active network only has to be available; Wi-Fi wins if its own info is
                    // connected or connecting, and any other available network, mobile included,
                    // is reported as STATE_OTHER.
                    NetworkInfo wifiNwkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiNwkInfo != null) {
                        NetworkInfo.State wifiState = wifiNwkInfo.getState();
                        if (wifiState != null) {
                            if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                                return STATE_WIFI;
                            }
                        }
                    }
                }
                return STATE_OTHER;
            }
        }
    }

    /**
     * The key is looked up by reflection on Telephony.Carriers by class name; any failure surfaces
     * as one of the declared exceptions.
     */
    public static String getApnKey() throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        return (String) getStaticFieldValue("android.provider.Telephony$Carriers", "APN");
    }

    public static Uri getCarrierUri() throws ClassNotFoundException, SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, InstantiationException {
        return (Uri) getStaticFieldValue("android.provider.Telephony$Carriers", "CONTENT_URI");
    }

    public static String getProxyKey() throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        return (String) getStaticFieldValue("android.provider.Telephony$Carriers", "PROXY");
    }

    public static NetworkState getInstance() {
        if (instance == null) {
            synchronized (NetworkState.class){
                if (instance == null){
                    instance = new NetworkState();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the address in the platform's packed int form; any exception, such as a null
     * WifiManager or connection info, yields 0.
     */
    public static int getWifiIpAddress(Context context) {
        try {
            WifiManager wifiMgr = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            return wifiInfo.getIpAddress();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Object getStaticFieldValue(String clazz, String fieldName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        // get(null) works only for a static field; Class.forName also initializes the class if it
        // is not already loaded.
        return Class.forName(clazz).getDeclaredField(fieldName).get(null);
    }

    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if(niList != null) {
                // Interfaces that are down or have no address are skipped, and only the names tun0
                // and ppp0 count as a VPN; a null interface list or any thrown error ends in
                // false.
                for (NetworkInterface intf : Collections.list(niList)) {
                    if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }

                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return false;
    }

    public boolean isNetworkConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            // isConnected is stricter than the connected-or-connecting checks used elsewhere, so a
            // network still connecting counts as not connected here.
            return networkInfo.isConnected();
        }
        return false;
    }

    public int getActiveNetworkType() {
        // -1 means no active network, or one neither connected nor connecting; otherwise the value
        // is a ConnectivityManager TYPE_ constant.
        int networkType = -1;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            networkType = networkInfo.getType();
        }
        return networkType;
    }

    public int getActiveExtraType() {
        int extraType = -1;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            String extraInfo = networkInfo.getExtraInfo();
            if (extraInfo != null) {
                if (extraInfo.equals("cmnet")) {

                } else if (extraInfo.equals("cmwap")) {

                } else if (extraInfo.equals("3gwap")) {

                } else if (extraInfo.equals("3gnet")) {

                } else if (extraInfo.equals("uniwap")) {

                } else if (extraInfo.equals("uninet")) {

                } else {

                }
            }
        }
        return extraType;
    }

    public String getExtraInfo() {
        // "unknown" is returned only when no active network is connected or connecting; otherwise
        // the platform's extra info, which can itself be null.
        String extraInfo = "unknown";
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            extraInfo = networkInfo.getExtraInfo();
        }
        return extraInfo;
    }

    public String getCurrentApn() {
        // First scans the carrier table for an APN whose name contains the active network's extra
        // info, compared case-insensitively, and returns that row's proxy.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            try {
                String extraInfo = networkInfo.getExtraInfo();
                if (extraInfo != null) {
                    ContentResolver resover = application.getContentResolver();
                    Cursor cur = resover.query(getCarrierUri(), null, null, null, null);
                    try {
                        if (cur.moveToFirst()) {
                            do {
                                int colApn = cur.getColumnIndex(getApnKey());
                                int colProxy = cur.getColumnIndex(getProxyKey());
                                String currentApn = cur.getString(colApn);
                                String currentProxy = cur.getString(colProxy);
                                if (currentApn.toUpperCase().contains(extraInfo.toUpperCase())) {
                                    return currentProxy;
                                }
                            } while (cur.moveToNext());
                        }
                    } finally {
                        if (cur != null) {
                            cur.close();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in the scan, such as a reflection error, a null cursor or a missing
                // column, returns null without trying the preferred APN.
                return null;
            }
        }
        // 未找到匹配的APN时，读取首选APN的代理
        ContentResolver resolver = application.getContentResolver();
        Cursor cursor = resolver.query(Uri.parse("content://telephony/carriers/preferapn"), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                try {
                    // Reflection or column lookup failures here are caught and give null, while
                    // the finally block still closes the cursor.
                    return cursor.getString(cursor.getColumnIndex(getProxyKey()));
                } catch (Exception e) {
                    return null;
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public boolean isMobileDataNetwork() {
        // The permission is checked first because the TelephonyManager call below requires
        // READ_PHONE_STATE on newer Android versions; without it the method returns false.
        boolean isHas = ContextCompat.checkSelfPermission(UIApp.getInstance(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!isHas) {
            return false;
        }
        // Only the listed 3G and LTE types return true; any type not listed, including unknown,
        // gives false.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
        }

        return false;
    }

    public boolean isNetworkAvailable() {
        boolean isConnected = isNetworkConnected();
        if (!isConnected) {
            //让一让，在次判断一次
            isConnected = isNetworkConnected();
        }
        return isConnected;
    }

    /**
     * 判断WIFI网络是否可用
     */
    public boolean isWifiConnected() {
        if (connectivityManager != null) {
            // Matches on the type name "WIFI" rather than a type constant, and returns true at the
            // first connected entry.
            NetworkInfo allNetworkInfos[] = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfos != null) {
                for (int i = 0; i < allNetworkInfos.length; i++) {
                    if (allNetworkInfos[i].getTypeName().equals("WIFI") && allNetworkInfos[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isProxyEnabled(Context context) {
        String proxyAddress;
        int proxyPort;
        // On ICE_CREAM_SANDWICH and later the proxy comes from JVM system properties; a missing
        // port property becomes -1 so the check below fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            if (portStr == null) {
                portStr = "-1";
            }
            proxyPort = Integer.parseInt(portStr);
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        // Enabled only when a host is set and a port is known; for example a host with no port
        // property gives false.
        return (!TextUtils.isEmpty(proxyAddress) && (proxyPort != -1));
    }

    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void saveWorkState(int state) {
        // apply writes to disk asynchronously, but the in-memory value and change listeners update
        // right away.
        preferences.edit().putInt(WORK_STATE_KEY, state).apply();
    }

    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public int refreshWorkState(){
        boolean isConnected = isNetworkConnected();
        // 0 means disconnected and 1 connected; the network type does not change the stored value.
        int connectType = 0;
        if (isConnected) {
            connectType = 1;
            int networkType = getActiveNetworkType();
            if (networkType != ConnectivityManager.TYPE_WIFI && getActiveNetworkType() == ConnectivityManager.TYPE_MOBILE) {
                isMobileDataNetwork();
            }
        }
        // A change in the stored value reaches listeners registered through
        // registerPreferenceListener.
        saveWorkState(connectType);
        return connectType;
    }
}
