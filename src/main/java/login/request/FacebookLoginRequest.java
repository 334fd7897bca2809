package login.request;

import com.dalbera.plugin.login.bean.UserLoginBean;

import request.ObjectRequest;

/**
 * Signs in with a Facebook access token.
 */
public class FacebookLoginRequest extends ObjectRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByFacebook";
    }

    public void setInviteCode(String inviteCode) {
        this.params.inviteCode = inviteCode;
    }

    public void setToken(String token) {
        this.params.token = token;
    }
}
