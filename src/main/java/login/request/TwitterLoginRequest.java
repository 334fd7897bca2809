package login.request;

import com.dalbera.plugin.login.bean.UserLoginBean;

import request.ObjectRequest;

/**
 * Signs in with a Twitter token and its secret.
 */
public class TwitterLoginRequest extends ObjectRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "doLoginByTwitter";
    }

    public void setInviteCode(String inviteCode) {
        this.params.inviteCode = inviteCode;
    }

    public void setToken(String token) {
        this.params.token = token;
    }

    public void setSecret(String secret) {
        this.params.secret = secret;
    }
}
