package app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.callback4.StateListener;
import app.login.fragment.LoginFragment;
import app.network.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account: the login the server handed back (user id, token, display name), kept in
 * preferences, and the listeners told when it changes (state 1 signed in, 3 signed out).
 */
public class UserManager2 {

    public static final int STATE_LOGIN = 1;
    public static final int STATE_LOGOUT = 3;

    private static final String PREFS = "playmods.login";
    private static final String KEY_LOGIN = "user_login";

    private static volatile UserManager2 instance;

    private final List<StateListener> listeners = new ArrayList<>();
    private UserLoginBean userLogin;

    public static UserManager2 getInstance() {
        if (instance == null) {
            synchronized (UserManager2.class) {
                if (instance == null) {
                    instance = new UserManager2();
                }
            }
        }
        return instance;
    }

    private UserManager2() {
        userLogin = JsonParser.getInstance().fromJson(prefs().getString(KEY_LOGIN, null), UserLoginBean.class);
        if (userLogin == null) {
            userLogin = new UserLoginBean();
        }
    }

    private SharedPreferences prefs() {
        return LibApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addListener(StateListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(StateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void notifyState(int state) {
        List<StateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (StateListener listener : copy) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Keeps the login the server accepted and tells the listeners the user signed in.
     */
    public void saveUserLogin(UserLoginBean bean) {
        if (bean == null) {
            return;
        }
        userLogin = bean;
        prefs().edit().putString(KEY_LOGIN, JsonParser.getInstance().toJson(bean)).apply();
        notifyState(STATE_LOGIN);
    }

    public UserLoginBean getUserLogin() {
        return userLogin;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userLogin.userToken);
    }

    public String getToken() {
        return userLogin.userToken;
    }

    public String getUserId() {
        return userLogin.userId;
    }

    /**
     * Runs successRun now when the user is signed in; otherwise opens the login page, which runs it
     * once the user signs in. from is the text the login page shows, later whether it offers to
     * sign in later.
     */
    public boolean requireLogin(String from, Boolean later, Runnable successRun) {
        if (isLoggedIn()) {
            if (successRun != null) {
                successRun.run();
            }
            return true;
        }
        LoginFragment.w9(LibApplication.instance, from, later, successRun);
        return false;
    }

    /**
     * Drops the session whose token the server no longer takes (after a password reset, or when the
     * user signs out): the app goes on without a user.
     */
    public void loginWithTestToken() {
        logout();
    }

    /**
     * Signs the user out: the kept login is cleared and the listeners are told.
     */
    public void logout() {
        userLogin = new UserLoginBean();
        prefs().edit().remove(KEY_LOGIN).apply();
        notifyState(STATE_LOGOUT);
    }
}
