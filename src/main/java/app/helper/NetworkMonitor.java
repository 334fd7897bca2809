package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.app.LibApplication;

import app.host.util.NetworkState;

/**
 * The network the downloads run on, and whether the user still wants to be asked before a download
 * runs on mobile data while Wi-Fi-only downloading is on.
 */
public class NetworkMonitor {

    private static final String PREFS_NAME = "download_network";
    private static final String KEY_SHOW_NOTICE = "show_notice";

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * The active network's ConnectivityManager.TYPE_* value (0 is mobile data), or -1 with none.
     */
    public int getNetworkType() {
        return NetworkState.getInstance().getActiveNetworkType();
    }

    public boolean isWifiAvailable(Context context) {
        return NetworkState.getNetworkType(context) == NetworkState.STATE_WIFI;
    }

    public boolean isShowNotice() {
        return prefs().getBoolean(KEY_SHOW_NOTICE, true);
    }

    public void setShowNotice(boolean showNotice) {
        prefs().edit().putBoolean(KEY_SHOW_NOTICE, showNotice).apply();
    }

    private SharedPreferences prefs() {
        return LibApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
