/*
 * Contract for an ad that is initialised with activity, handler, id and listener, then loaded,
 * resumed and destroyed.
 */
package app.ad.listener;

import android.app.Activity;
import android.os.Handler;

public interface AdLoader {

    void init(Activity activity, Handler handler, String id, AdListener listener);

    void load(Activity activity);

    void resume(Activity activity);

    void onDestroy();
}
