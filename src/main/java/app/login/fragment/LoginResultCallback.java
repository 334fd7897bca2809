/*
 * Binder callback passed to the login activity: on a successful login it runs the stored runnable
 * if one was given, and on a failed login it does nothing.
 */
package app.login.fragment;

import login.OnLoginResult;

public class LoginResultCallback extends OnLoginResult.Stub {
    public final Runnable runnable;

    public LoginResultCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onLoginSuccess() {
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onLoginFailed() {

    }
}
