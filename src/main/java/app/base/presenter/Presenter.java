/*
 * Contract for an ad presenter: init with activity, handler, placement id, options and listener,
 * then pause, resume and destroy.
 */
package app.base.presenter;

import android.app.Activity;
import android.os.Handler;

import ad.base.AdType2;

public interface Presenter {

    void init(
            Activity activity,
            Handler handler,
            String id,
            AdType2 options,
            PresenterListener listener
    );

    void onPause();

    void onResume();

    void onDestroy();
}
