package login.request;

import com.dalbera.plugin.login.bean.UserLoginBean;

import request.ObjectRequest;

/**
 * Creates an account from an email, its verification code and a password.
 */
public class RegisterRequest extends ObjectRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "register";
    }

    public void setInviteCode(String inviteCode) {
        this.params.inviteCode = inviteCode;
    }

    public void setEmail(String email) {
        this.params.email = email;
    }

    public void setVerifyCode(String verifyCode) {
        this.params.verifyCode = verifyCode;
    }

    public void setPassword(String password) {
        this.params.password = password;
    }
}
