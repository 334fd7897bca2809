/*
 * Fetches the Wi-Fi and Wi-Fi peer-to-peer system services from the application when init is
 * called. Nothing else uses them, and release performs no cleanup.
 */
package app.support;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;

public class WifiHelper {

    private WifiManager wifiManager;
    private WifiP2pManager wifiP2pManager;

    public void init(Application application) {
        wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        wifiP2pManager = (WifiP2pManager) application.getSystemService(Context.WIFI_P2P_SERVICE);
    }

    public void release() {
    }

}
