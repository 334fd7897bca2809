/*
 * Reports a fixed event pair through the template's event reporter each time the view flow is
 * swiped.
 */
package sg.bigo.ads.ad.interstitial.pager;

import sg.bigo.ads.common.view.ViewFlow;

public final class AClosure4 implements ViewFlow.OnSwipeListener {
    public final AdTemplate template;

    public AClosure4(AdTemplate adTemplate) {
        this.template = adTemplate;
    }

    @Override
    public final void onSwipe() {
        this.template.eventReporter.report(8, 29);
    }
}
