/*
 * Fluent builder for a presenter: each with method sets one input and returns a PresenterBuilder
 * so calls can chain, and build ends the chain.
 */
package app.base.presenter;

import android.app.Activity;
import android.os.Handler;

import ad.base.AdType2;
import ad.base.PlacementAd;

public interface PresenterBuilder extends PlacementAd {

    PresenterBuilder withConfig(AdType2 options);

    PresenterBuilder withActivity(Activity activity);

    PresenterBuilder withHandler(Handler handler);

    PresenterBuilder withViewCallback(ViewBinder callback);

    PresenterBuilder build();
}
