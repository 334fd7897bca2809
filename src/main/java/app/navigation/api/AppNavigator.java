package app.navigation.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;

import app.plugin.ads.AdListener;

/**
 * The host pages the virtual space opens through UIApp: set on FozaApp by the Application.
 */
public interface AppNavigator {
    void gotoLogin(Context context);

    void gotoGameDetail(Context context, String gameId, String referInfo);

    void gotoSubject(Context context, String subjectId);

    void gotoVIP(Context context);

    void requestAd(Activity activity, Handler handler, String adType, AdListener listener);

    void gotoUpdateAuth(Context context);

    void startChoicePhotoActivity(Context context, int maxCount, ArrayList<String> selected, IBinder client) throws NoSuchMethodException;
}
