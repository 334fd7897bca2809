/*
 * A file-backed profile cache stored as "playmods.user.inf" that follows login state from
 * UserManager2. The constructor subscribes the cache to state changes, so logout resets and saves
 * the profile and login copies the display name. Listener add and remove, login, token and session
 * calls go straight to UserManager2. setUserInfo replaces the profile, tells RefreshCache and then
 * saves.
 */
package user.cache;

import android.text.TextUtils;

import com.dalbera.plugin.user.bean.UserInfoBean;

import app.base.lib.cache.FileBeanCache;
import app.callback4.StateListener;
import app.util.Logger2;
import app.login.UserManager2;

public class UserCache extends FileBeanCache<UserInfoBean, StateListener> implements StateListener {

    private static volatile UserCache instance;

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private UserCache() {
        super();
        UserManager2.getInstance().addListener(this);
    }

    @Override
    public String getFileName() {
        return "playmods.user.inf";
    }

    @Override
    public void onStateChanged(int state) {
        if (UserManager2.STATE_LOGOUT == state) {
            // Logout replaces the profile with an empty bean and saves it, so stale data is not
            // read back from the file.
            bean = new UserInfoBean();
            saveToFile();
        } else if (UserManager2.STATE_LOGIN == state) {
            // On login only the nickname is updated, and it is not saved here.
            bean.nickName = UserManager2.getInstance().getUserLogin().displayName;
            Logger2.debugWithTag("dev","登录成功---1");
        }
    }

    @Override
    public void onLoaded() {
        if (bean == null) {
            bean = new UserInfoBean();
        }
    }

    @Override
    public void add(StateListener stateListener){
        // Listeners go to UserManager2, not to this cache's own list, so they receive login state
        // changes.
        UserManager2.getInstance().addListener(stateListener);
    }

    public boolean login(String from,Boolean hideNoLogin,Runnable successRun){
        return UserManager2.getInstance().requireLogin(from,hideNoLogin,successRun);
    }

    public String getToken() {
        return UserManager2.getInstance().getToken();
    }

    public UserInfoBean getUserInfo() {
        return bean;
    }

    public String getEmail() {
        return bean != null ? bean.email : "";
    }

    public String getUserId() {
        // The cached userId wins when it is non-empty; otherwise the id comes from UserManager2.
        return bean != null && !TextUtils.isEmpty(bean.userId) ? bean.userId : UserManager2.getInstance().getUserId();
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(bean.email);
    }

    public boolean isLoggedIn() {
        return UserManager2.getInstance().isLoggedIn();
    }

    public boolean isVip(){
        return bean.vipFlag;
    }

    public void logout(){
        UserManager2.getInstance().logout();
    }

    public void reloadSession(){
        UserManager2.getInstance().logout();
    }

    @Override
    public void remove(StateListener l){
        UserManager2.getInstance().removeListener(l);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        // Listeners are told about the change before the file write.
        this.bean = userInfo;
        RefreshCache.getInstance().onUserInfoChanged();
        saveToFile();
    }

}
