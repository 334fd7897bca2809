// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters).
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters {
    String getThirdPartyAdPlacementId();

    Bundle getCustomParameters();
}
