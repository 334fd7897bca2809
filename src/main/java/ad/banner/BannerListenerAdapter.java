/*
 * No-op implementation of every BannerListener2 callback, so a subclass overrides only the events
 * it handles.
 */
package ad.banner;

import android.view.View;

public class BannerListenerAdapter implements BannerListener2 {
    @Override
    public void onAdHidden(View view) {

    }

    @Override
    public void onAdLoaded(View view) {

    }

    @Override
    public void onAdFailed() {

    }
}
