package login.request;

import request.ObjectRequest;

/**
 * Sets a new password for an email, given its verification code.
 */
public class ResetPasswordRequest extends ObjectRequest<String> {

    @Override
    public String getPath() {
        return "resetPassword";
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
