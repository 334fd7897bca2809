/*
 * Same end page as the V6 variant, but isCompact always returns true, so the base class treats
 * this page as compact.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import androidx.annotation.NonNull;

import sg.bigo.ads.ad.core.AdContext;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageController;
import sg.bigo.ads.api.core.AdConfig;

public final class RichVideoEndPageV6Compact extends RichVideoEndPageV6 {
    public RichVideoEndPageV6Compact(@NonNull AdContext adContext, int i, @NonNull AdConfig adConfig, @NonNull MultiImageController controller) {
        super(adContext, i, adConfig, controller);
    }

    @Override
    public final boolean isCompact() {
        return true;
    }
}
