/*
 * Holds no state; each call forwards straight to a host component. Ad requests build a fresh
 * AdPresenter per call and translate its view callbacks into AdListener events, while
 * photo-picking requests resolve a result listener from the caller's binder, falling back to a
 * local one that feeds the picked paths into PictureSelectScheme on the main thread.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;

import ad.base.AdType2;
import ad.base.listener.AdViewListenerAdapter;
import app.ad.view.AdPresenter;
import app.aidl.callback.PhotoChoiceResultListener;
import app.login.fragment.LoginFragment;
import app.navigation.ManagerModuleUtils;
import app.plugin.ads.AdListener;
import app.core.plugin.space.ui.scheme.resume.PictureSelectScheme;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认应用导航实现
 * <ul>
 *   <li>登录页面</li>
 *   <li>游戏详情页</li>
 *   <li>专题页</li>
 *   <li>VIP 页面</li>
 *   <li>广告请求</li>
 *   <li>权限更新页面</li>
 *   <li>照片选择</li>
 * </ul>
 */
public class AppNavigator implements app.navigation.api.AppNavigator {

    @Override
    public void gotoLogin(Context context) {
        LoginFragment.startLogin(context);
    }

    @Override
    public void gotoGameDetail(Context context, String gameId, String referInfo) {
    }

    @Override
    public void gotoSubject(Context context, String subjectId) {
    }

    @Override
    public void gotoVIP(Context context) {
        // MainAdClickListener passes 3 instead of 2 to this same call for member-center ads.
        LibApplication.instance.openTaskCenter(context, 2);
    }

    @Override
    public void requestAd(final Activity activity, Handler handler, String adType, final AdListener listener) {
        final AdPresenter adPresenter = new AdPresenter();

        // The adType argument is not read; both the availability check and the configured slot use
        // AdType2.SPACE_START.
        if(AudienceApp.instance.isAdAvailable(AdType2.SPACE_START)) {
            // Adapter events map onto the listener: an item click reports onAdClosed, attachment
            // passes the shown view to onAdShown, and a refresh reports onAdLoaded.
            adPresenter.setActivity(activity)
                    .setHandler(handler)
                    .setAdType(AdType2.SPACE_START)
                    .setCallback(new AdViewListenerAdapter() {
                        @Override
                        public void onItemClick(View item) {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onViewAttached(View view) {
                            listener.onAdShown(view);
                        }

                        @Override
                        public void onRefresh() {
                            listener.onAdLoaded();
                        }
                    });
            adPresenter.build();
        } else {
            adPresenter.onRefresh();
        }
    }

    @Override
    public void gotoUpdateAuth(Context context) {
    }

    @Override
    public void startChoicePhotoActivity(Context context, int maxCount, ArrayList<String> selected, IBinder client) throws NoSuchMethodException {
        PhotoChoiceResultListener listener = null;

        try {
            // asInterface yields null for a null binder, the local object for an in-process stub
            // and a proxy otherwise; any exception is swallowed, so a bad binder also leads to the
            // local fallback.
            listener = PhotoChoiceResultListener.PhotoChoiceResultStub.asInterface(client);
        } catch (Exception e) {
        }

        if (listener == null) {
            // Fallback for callers without a usable binder: chosen paths go to PictureSelectScheme
            // rather than to a remote callback.
            listener = new PhotoChoiceResultListener.PhotoChoiceResultStub() {
                @Override
                public void onPhotosChosen(final List<String> photos) throws RemoteException {
                    // Posted to the main thread because binder calls can arrive on a binder
                    // thread.
                    DalberaApplication.instance2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            PictureSelectScheme.getInstance().onFilesSelected(photos);
                        }
                    });
                }
            };
        }

        // listener is non-null here, being either the caller's or the local fallback.
        ManagerModuleUtils.p(context, selected, maxCount, true, listener);
    }
}
