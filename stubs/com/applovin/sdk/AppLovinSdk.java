// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinSdk): initialises at once (on the main
// thread, as the real SDK reports) and serves the stand-in ads of com.applovin.mediation.ads.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.StandIn;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    private String mediationProvider;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                sdk.initialized = true;
                if (listener != null) {
                    listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                    });
                }
            }
        });
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** The stand-in has no mediated networks to debug; it logs its state. */
    public void showMediationDebugger() {
        Log.i(TAG, "mediation provider " + mediationProvider + ", initialized " + initialized + ", no mediated networks");
    }
}
