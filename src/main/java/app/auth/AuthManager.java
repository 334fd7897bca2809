/*
 * Lazily created singleton that forwards auth and login questions to bridge singletons. The auth
 * bean comes from AuthBridge, user details and login state from LoginBridge, and one flag from
 * GuideBridge, while login and auth-update screens open through UIApp. It keeps no state of its
 * own besides the instance.
 */
package app.auth;

import android.content.Context;

import app.bridge2.AuthBridge;
import app.bridge2.GuideBridge;
import app.bridge2.LoginBridge;
import com.dalbera.plugin.virtual_space.bean.RequestAuthBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class AuthManager {
    private static final String TAG = "a";
    /**
     * volatile, so a thread that reads a non-null instance also sees it fully constructed.
     */
    private volatile static AuthManager instance;

    private AuthManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating one.
     */
    public static final AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    public RequestAuthBean getAuthBean(String packageName, boolean forceFlag) {
        return AuthBridge.getInstance().getAuthInfo(packageName, forceFlag);
    }

    /**
     * Returns the e-mail value reported by LoginBridge.
     */
    public String getUserName() {
        return LoginBridge.getInstance().getUserEmail();
    }

    /**
     * Returns the user id reported by LoginBridge.
     */
    public String getUserToken() {
        return LoginBridge.getInstance().getUserId();
    }

    public boolean isLoggedIn() {
        return LoginBridge.getInstance().isLogin();
    }

    public boolean isVipActive() {
        return GuideBridge.getInstance().isUploadByQiNiu();
    }

    public void gotoLogin2(Context context) {
        UIApp.getInstance().gotoLogin(context);
    }

    public void gotoUpdateAuth2(Context context) {
        UIApp.getInstance().gotoUpdateAuth(context);
    }
}
