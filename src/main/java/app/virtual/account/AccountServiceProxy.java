/*
 * Forwards every AccountService call to one delegate set at runtime, so callers can hold the
 * single shared instance before any implementation is registered. Until setDelegate runs, queries
 * answer false or null and checkLogin and logout do nothing. After that, each call goes straight
 * through to the delegate.
 */
package app.virtual.account;

/**
 * 账号接口代理，未设置 delegate 时返回默认值
 */
public class AccountServiceProxy implements AccountService {

    private static volatile AccountServiceProxy instance;
    private AccountService delegate;

    private AccountServiceProxy() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check skip
     * synchronization once the instance exists, and the second check inside the lock stops two
     * threads from each creating one.
     */
    public static final AccountServiceProxy getInstance() {
        if (instance == null) {
            synchronized (AccountServiceProxy.class) {
                if (instance == null) {
                    instance = new AccountServiceProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any earlier delegate; passing null puts the proxy back on its default answers.
     */
    public void setDelegate(AccountService delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isLoggedIn() {
        return delegate == null ? false : delegate.isLoggedIn();
    }

    @Override
    public String getUserName() {
        return delegate == null ? null : delegate.getUserName();
    }

    @Override
    public String getAvatarUrl() {
        return delegate == null ? null : delegate.getAvatarUrl();
    }

    @Override
    public boolean isVerified() {
        return delegate == null ? false : delegate.isVerified();
    }

    @Override
    public void checkLogin(Runnable authAction,
                           Runnable degradeAction,
                           Runnable cancelAction,
                           boolean forceToTop) {
        if (delegate == null) return;
        delegate.checkLogin(authAction, degradeAction, cancelAction, forceToTop);
    }

    @Override
    public void logout() {
        if (delegate == null) return;
        delegate.logout();
    }
}
