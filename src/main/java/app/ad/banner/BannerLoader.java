/*
 * Contract for a banner that is loaded into a container with an id, timeout and listener, then
 * started, resumed, paused, released and destroyed by its host.
 */
package app.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerLoader {

    void load(
            Activity activity,
            String id,
            long timeout,
            ViewGroup container,
            BannerListener2 listener
    );

    void start(Activity activity);

    void release();

    void resume(Activity activity);

    void onResume();

    void onPause();

    void onDestroy();
}
