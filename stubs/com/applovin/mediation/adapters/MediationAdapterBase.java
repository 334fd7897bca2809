// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapters.MediationAdapterBase): the base
// of mediated networks' adapters.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    public MediationAdapterBase(AppLovinSdk sdk) {
    }
}
