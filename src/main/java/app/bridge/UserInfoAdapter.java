/*
 * Registered by SdkBootstrap as the UserSessionProxy delegate; every answer is read from the
 * UserCache singleton at call time, so nothing is cached here and a change in UserCache shows on
 * the next call.
 */
package app.bridge;

import user.cache.UserCache;
import app.virtual.account.UserSession;

/**
 * 用户信息适配器
 * <p>
 * 将 {@link UserCache} 适配为 {@link UserSession} 接口。
 *
 * @see UserCache
 */
public class UserInfoAdapter implements UserSession {

    @Override
    public boolean isVip() {
        return UserCache.getInstance().isLoggedIn();
    }

    @Override
    public boolean isTokenValid() {
        return UserCache.getInstance().isVip();
    }

    @Override
    public String getNickname() {
        return UserCache.getInstance().getEmail();
    }

    @Override
    public String getToken() {
        return UserCache.getInstance().getToken();
    }

    @Override
    public String getUserId() {
        return UserCache.getInstance().getUserId();
    }
}
