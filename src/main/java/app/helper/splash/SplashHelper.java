package app.helper.splash;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;

/**
 * Opens the splash page: the app's launcher activity.
 */
public class SplashHelper {

    private static final SplashHelper INSTANCE = new SplashHelper();

    public static SplashHelper getInstance() {
        return INSTANCE;
    }

    public void openSplash(Context context) {
        ActivityLauncher.startActivity(context, new Intent(context, LibApplication.instance.getMainActivityClass()));
    }
}
