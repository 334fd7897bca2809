/*
 * Turns a Twitter sign-in result from startTwitterFlow into a server login request. The request
 * carries the token, the secret and the presenter's invite code. It is sent with a LoginCallback
 * that finishes the activity once a user id comes back.
 */
package app.login.ui;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.google.R;

import login.callback.LoginListenerAdapter;
import model.LoginInfo;
import login.request.TwitterLoginRequest;

public class TwitterLoginListener extends LoginListenerAdapter {
    public final ThirdPartyLoginPresenter presenter;

    public TwitterLoginListener(ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginInfo info) {
        TwitterLoginRequest request = new TwitterLoginRequest();
        request.setInviteCode(this.presenter.getInviteCode());
        request.setToken(info.twitterToken);
        request.setSecret(info.twitterSecret);
        ThirdPartyLoginPresenter.requestTwitterLogin(this.presenter, request, this.presenter.new LoginCallback("doLoginByTwitter"));
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onCancel() {
        // Through onLoginCancelled this clears the view's loading state and shows the message.
        this.presenter.onLoginCancelled(LibApplication.instance.getResources().getString(R.string.playmods_toast_twitter_login_fail));
    }
}
