/*
 * Installed by SdkBootstrap as the AccountServiceProxy delegate.
 */
package app.bridge;

import app.virtual.account.AccountService;

/**
 * 默认 SDK 回调实现
 * <p>
 * 总是认为用户已登录，登录检查直接执行成功回调。
 */
public class DefaultSdkCallback implements AccountService {

    @Override
    public void checkLogin(Runnable onSuccess, Runnable onFail, Runnable onError, boolean force) {
        // Runs on the caller's thread whatever force is; onFail and onError are never run, and a
        // null onSuccess throws NullPointerException.
        onSuccess.run();
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public void logout() {
        // 默认实现不执行任何操作
    }
}
