/*
 * Compact form of RichVideoEndCard: it keeps all of that class's behaviour and only changes
 * isCompact to return true.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import androidx.annotation.NonNull;

import sg.bigo.ads.ad.core.AdContext;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageController;
import sg.bigo.ads.api.core.AdConfig;

public final class RichVideoEndPageVariant extends RichVideoEndCard {
    public RichVideoEndPageVariant(@NonNull AdContext adContext, int i, @NonNull AdConfig adConfig, @NonNull MultiImageController controller) {
        super(adContext, i, adConfig, controller);
    }

    @Override
    public final boolean isCompact() {
        return true;
    }
}
