/*
 * Drives a countdown button from a timer that fires every 1000 ms. Each tick pushes the remaining
 * time to the button. On finish the template is marked finished, the button shows its finished
 * state, and the template's controller is notified if one is set.
 */
package sg.bigo.ads.ad.interstitial.pager;

import sg.bigo.ads.ad.interstitial.AdCountDownButton;
import sg.bigo.ads.ad.interstitial.InterstitialController;
import sg.bigo.ads.common.utils.CountdownTimer;

public final class AClosure11 extends CountdownTimer {
    public final AdTemplate template;
    public final AdCountDownButton countDownButton;

    @Override
    public final void onTick(long j) {
        this.countDownButton.setRemainingTime(j);
    }

    @Override
    public final void onFinish() {
        // The flag is set first, so it already holds by the time the button and the controller
        // react.
        this.template.countDownFinished = true;
        this.countDownButton.showFinished();
        InterstitialController interstitialController = this.template.controller;
        // The controller may be absent, and then finishing only updates the template flag and the
        // button.
        if (interstitialController != null) {
            interstitialController.onCountDownFinished();
        }
    }

    public AClosure11(AdTemplate adTemplate, long j, AdCountDownButton adCountDownButton) {
        super(j, 1000L);
        this.template = adTemplate;
        this.countDownButton = adCountDownButton;
    }
}
