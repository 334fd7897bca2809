/*
 * Listener contract for a rewarded ad: start, placement, success, close and failure.
 */
package app.ad.callback;

import ad.base.AdType2;

public interface RewardCallback {
    void onStart();

    void setPlacement(AdType2 placement);

    void onSuccess();

    void onClose();

    void onFailure();
}
