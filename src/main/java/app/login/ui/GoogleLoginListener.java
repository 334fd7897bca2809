/*
 * Receives the Google sign-in result started by startGoogleFlow. On success it sends a login
 * request with the account id, the id token and the presenter's invite code. It uses a
 * LoginCallback that finishes the activity once a user id comes back. Failure and cancel only pass
 * a message to the presenter.
 */
package app.login.ui;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.google.R;

import login.callback.LoginListenerAdapter;
import model.LoginInfo;
import login.request.GoogleLoginRequest;

public class GoogleLoginListener extends LoginListenerAdapter {
    public final ThirdPartyLoginPresenter presenter;

    public GoogleLoginListener(ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginInfo info) {
        GoogleLoginRequest request = new GoogleLoginRequest();
        // This is null unless the presenter subclass overrides getInviteCode, as
        // RemoteLoginPresenter does.
        request.setInviteCode(this.presenter.getInviteCode());
        request.setId(info.googleId);
        request.setToken(info.googleIdToken);
        ThirdPartyLoginPresenter.requestGoogleLogin(this.presenter, request, this.presenter.new LoginCallback("doLoginByGoogle"));
    }

    @Override
    public void onLoginFailed() {
        this.presenter.onLoginFailed(LibApplication.instance.getResources().getString(R.string.playmods_toast_google_login_fail));
    }

    @Override
    public void onCancel() {
        this.presenter.onLoginCancelled(LibApplication.instance.getResources().getString(R.string.playmods_toast_google_login_fail));
    }
}
