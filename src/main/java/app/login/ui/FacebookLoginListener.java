/*
 * Receives the outcome of the Facebook sign-in started by startFacebookFlow. A success becomes a
 * server login request that carries the token and the presenter's invite code. Cancel and failure
 * only report a message through the presenter's hooks.
 */
package app.login.ui;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.google.R;

import login.callback.LoginListenerAdapter;
import model.LoginInfo;
import login.request.FacebookLoginRequest;

public class FacebookLoginListener extends LoginListenerAdapter {
    public final ThirdPartyLoginPresenter presenter;

    public FacebookLoginListener(ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginInfo info) {
        FacebookLoginRequest request = new FacebookLoginRequest();
        request.setInviteCode(this.presenter.getInviteCode());
        request.setToken(info.facebookToken);
        // The one-argument LoginCallback constructor passes true, so the activity finishes once a
        // user id comes back.
        ThirdPartyLoginPresenter.requestFacebookLogin(this.presenter, request, this.presenter.new LoginCallback("doLoginByFacebook"));
    }

    @Override
    public void onCancel() {
        this.presenter.onLoginFailed(LibApplication.instance.getResources().getString(R.string.playmods_toast_facebook_login_fail));
    }

    @Override
    public void onLoginFailed() {
        this.presenter.onLoginCancelled(LibApplication.instance.getResources().getString(R.string.playmods_toast_facebook_login_cancel));
    }
}
