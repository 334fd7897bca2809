// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.MaxAdapter): what a mediated
// network's adapter offers MAX. The stand-in mediates no networks, so nothing loads adapters.
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZING,
        INITIALIZED_SUCCESS
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }

    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener);

    String getSdkVersion();

    String getAdapterVersion();

    void onDestroy();
}
