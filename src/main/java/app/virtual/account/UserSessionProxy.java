/*
 * Applies the same delegate-forwarding pattern to session data: one shared instance passes each
 * call to a registered UserSession. With no delegate, both flags report false and the three string
 * getters return an empty string instead of null.
 */
package app.virtual.account;

/**
 * 用户信息接口代理，未设置 delegate 时返回默认值
 */
public class UserSessionProxy implements UserSession {

    private static volatile UserSessionProxy instance;
    private UserSession delegate;

    private UserSessionProxy() {
    }

    public static final UserSessionProxy getInstance() {
        if (instance == null) {
            synchronized (UserSessionProxy.class) {
                if (instance == null) {
                    instance = new UserSessionProxy();
                }
            }
        }
        return instance;
    }

    public void setDelegate(UserSession delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isVip() {
        if (delegate != null) {
            return delegate.isVip();
        }
        return false;
    }

    @Override
    public boolean isTokenValid() {
        if (delegate != null) {
            return delegate.isTokenValid();
        }
        return false;
    }

    @Override
    public String getNickname() {
        if (delegate != null) {
            return delegate.getNickname();
        }
        // The empty-string default differs from AccountServiceProxy.getUserName, which returns
        // null when no delegate is set.
        return "";
    }

    @Override
    public String getToken() {
        if (delegate != null) {
            return delegate.getToken();
        }
        return "";
    }

    @Override
    public String getUserId() {
        if (delegate != null) {
            return delegate.getUserId();
        }
        return "";
    }
}
