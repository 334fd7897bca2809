package message.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.util.ExecutorManager;

/**
 * Holds the Google advertising id. The first read starts a lookup off the main thread and returns
 * an empty string until the lookup has finished; a failed lookup leaves it empty.
 */
public class AdvertisingIdHelper {

    private static volatile AdvertisingIdHelper instance;

    private volatile String advertisingId = "";

    private boolean requested;

    private AdvertisingIdHelper() {
    }

    public static AdvertisingIdHelper getInstance() {
        if (instance == null) {
            synchronized (AdvertisingIdHelper.class) {
                if (instance == null) {
                    instance = new AdvertisingIdHelper();
                }
            }
        }
        return instance;
    }

    public String getAdvertisingId() {
        if (TextUtils.isEmpty(advertisingId)) {
            request(com.dalbera.lib.app.LibApplication.instance);
        }
        return advertisingId;
    }

    private synchronized void request(final Context context) {
        if (requested) {
            return;
        }
        requested = true;
        ExecutorManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (info != null && !info.isLimitAdTrackingEnabled() && info.getId() != null) {
                        advertisingId = info.getId();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
