/*
 * Contract for the interstitial page, combining list-page callbacks with the ad event callbacks
 * that InterstitialFragment implements.
 */
package app.ad.interstitial;

import ad.base.event.AdEventHandler;
import app.list.BaseListCallback;

public interface InterstitialView extends BaseListCallback, AdEventHandler {

}
