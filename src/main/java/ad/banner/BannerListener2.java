/*
 * Banner events: hidden and loaded carry the ad view, failure carries nothing.
 */
package ad.banner;

import android.view.View;

public interface BannerListener2 {
    void onAdHidden(View view);
    void onAdLoaded(View view);
    void onAdFailed();
}
