/*
 * Routes the two outcomes of the game-type dialog into the request page: success opens the network
 * game search, and failure opens AppChoiceAppFragment with the presenter's current package name.
 * Both pickers report back through a callback, and each result is posted to the fragment before it
 * reaches the presenter, so the presenter update runs from the fragment's queue rather than inside
 * the picker's callback.
 */
package settings.fragment.mods;

import android.os.RemoteException;

import app.callback5.DualCallback;
import app.callback5.SilentServiceCallback;
import app.callback5.SilentStringListener;
import app.settings.bridge.AppChoiceAppFragment;

/**
 * 根据选择结果选择游戏
 */
public class AppSelectCallback implements DualCallback {

    public final AddAppClickListener listener;

    public AppSelectCallback(AddAppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed() {
        // The anonymous callback goes to NetGameSearchFragment.launch, which stores its binder in
        // the launch intent; the chosen game's id, versions, package, icon and name are copied to
        // the presenter unchanged.
        NetGameSearchFragment.launch(RequestModsDetailFragment.getActivityForSelect(listener.fragment), new SilentServiceCallback() {
            @Override
            public void onNetAppChosen(final String appId, final int versionCode, final String versionName, final String packageName, final String appIcon, final String appName) throws RemoteException {
                // 设置
                listener.fragment.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestModsDetailFragment.getPresenterForSelect(listener.fragment).setAppInfo(appId, packageName, versionCode, versionName, appIcon, appName);
                    }
                });
            }
        });
    }

    @Override
    public void onFail() {
        // 添加应用
        AppChoiceAppFragment.startChoiceWithMode(RequestModsDetailFragment.getActivityOf(listener.fragment), RequestModsDetailFragment.getPresenterForLink(listener.fragment).getPackageName(), true, new SilentStringListener() {
            @Override
            public void onPackageChosen(final String packageName) {
                // 设置
                listener.fragment.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestModsDetailFragment.getPresenterForAppSelect(listener.fragment).setPackageName(packageName);
                    }
                });
            }
        });
    }
}
