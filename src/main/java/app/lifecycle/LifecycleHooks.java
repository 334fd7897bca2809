package app.lifecycle;

import android.app.Application;
import android.content.Context;

/**
 * The steps FozaApp runs before and after attachBaseContext and onCreate, one pair for each kind of
 * process it starts in.
 */
public interface LifecycleHooks {
    void attachBaseContextFozaServerBefore(Context context);

    void attachBaseContextFozaServerAfter(Context context);

    void attachBaseContextFozaMainBefore(Context context);

    void attachBaseContextFozaMainAfter(Context context);

    void attachBaseContextFozaHelperBefore(Context context);

    void attachBaseContextFozaHelperAfter(Context context);

    void attachBaseContextFozaChildBefore(Context context);

    void attachBaseContextFozaChildAfter(Context context);

    void attachBaseContextFozaAppBefore(Context context);

    void attachBaseContextFozaAppAfter(Context context);

    void onCreateFozaMainBefore(Application application);

    void onCreateFozaMainAfter(Application application);

    void onCreateFozaServerBefore(Application application);

    void onCreateFozaServerAfter(Application application);

    void onCreateFozaHelperBefore(Application application);

    void onCreateFozaHelperAfter(Application application);

    void onCreateFozaChildBefore(Application application);

    void onCreateFozaChildAfter(Application application);

    void onCreateFozaAppBefore(Application application);

    void onCreateFozaAppAfter(Application application);
}
