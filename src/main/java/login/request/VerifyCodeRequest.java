package login.request;

import request.ObjectRequest;

/**
 * Has a verification code mailed to an email; the type tells what it is for (1 register, 2 password reset).
 */
public class VerifyCodeRequest extends ObjectRequest<String> {

    @Override
    public String getPath() {
        return "sendVerifyCode";
    }

    public void setEmail(String email) {
        this.params.email = email;
    }

    public void setType(int type) {
        this.params.type = String.valueOf(type);
    }
}
