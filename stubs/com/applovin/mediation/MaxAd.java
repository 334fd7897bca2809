// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAd): an ad the stand-in has loaded.
package com.applovin.mediation;

public interface MaxAd {
}
