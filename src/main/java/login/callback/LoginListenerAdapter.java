package login.callback;

import app.login.threepart.OnThreePartLoginResult;
import model.LoginInfo;

/**
 * A third-party sign-in result callback that can travel to the sign-in page as a binder; the
 * listeners override the outcomes they handle.
 */
public abstract class LoginListenerAdapter extends OnThreePartLoginResult.Stub {

    @Override
    public void onSuccess(LoginInfo info) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLoginFailed() {
    }
}
