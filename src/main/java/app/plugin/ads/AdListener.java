/*
 * Callbacks for an ad loading, being clicked, closing, and being shown with its view.
 */
package app.plugin.ads;

import android.view.View;

public interface AdListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdShown(View adView);

}
