/*
 * Login page driven from another component. The caller passes a binder in the launch bundle, and
 * the presenter reports back through it whether a login happened, then closes. Account login uses
 * the inherited loginCallback. A successful reply reaches onLoginSuccess(responseBean), which
 * forwards to the no-argument onLoginSuccess; that one notifies the caller and finishes. onDestroy
 * reports failure when no user is logged in, so the caller still hears an outcome when the page is
 * left without a login.
 */
package app.login.ui;

import android.os.Bundle;
import android.os.IBinder;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.activity.launch.ActivityLauncher;
import app.login.UserManager2;
import login.OnLoginResult;
import login.request.LoginRequest;
import login.view.LoginResultView;

public class RemoteLoginPresenter extends ThirdPartyLoginPresenter<LoginResultView> implements OnLoginResult {
    /**
     * Null when the bundle carried no binder. Every call through it is null-checked and wrapped in
     * try, so a remote exception does not skip finish.
     */
    private OnLoginResult remoteCallback;

    @Override
    public void onLoginSuccess() {
        try {
            if (this.remoteCallback != null) {
                this.remoteCallback.onLoginSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.finish();
    }

    @Override
    public void handleLoginResult(EntityResponseBean<UserLoginBean> responseBean) {
        super.handleLoginResult(responseBean);
        this.view.onLoginResult(responseBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a user who is already logged in when the page comes back to the foreground.
        if (UserManager2.getInstance().isLoggedIn()) {
            this.onLoginSuccess();
        }
    }

    @Override
    public String getInviteCode() {
        // The view's invite code is sent on third-party requests.
        return this.view.getInviteCode();
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        IBinder actionBinder = ActivityLauncher.getBinder(bundle);
        if (actionBinder != null) {
            this.remoteCallback = OnLoginResult.Stub.asInterface(actionBinder);
        }
    }

    public void loginWithAccount(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setEmail(username);
        request.setPassword(password);
        this.sendRequest(request, this.loginCallback);
    }

    @Override
    public void onLoginFailed() {
        try {
            if (this.remoteCallback != null) {
                this.remoteCallback.onLoginFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.finish();
    }

    @Override
    public void onLoginSuccess(EntityResponseBean<UserLoginBean> responseBean) {
        super.onLoginSuccess(responseBean);
        this.onLoginSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!UserManager2.getInstance().isLoggedIn()) {
            this.onLoginFailed();
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
