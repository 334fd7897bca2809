package login.request;

import com.dalbera.plugin.login.bean.UserLoginBean;

import request.ObjectRequest;

/**
 * Signs in with a Google account id and its ID token.
 */
public class GoogleLoginRequest extends ObjectRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByGoogle";
    }

    public void setInviteCode(String inviteCode) {
        this.params.inviteCode = inviteCode;
    }

    public void setId(String id) {
        this.params.id = id;
    }

    public void setToken(String token) {
        this.params.token = token;
    }
}
