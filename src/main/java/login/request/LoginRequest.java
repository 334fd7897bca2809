package login.request;

import com.dalbera.plugin.login.bean.UserLoginBean;

import request.ObjectRequest;

/**
 * Signs in with email and password.
 */
public class LoginRequest extends ObjectRequest<UserLoginBean> {

    @Override
    public String getPath() {
        return "login";
    }

    public void setEmail(String email) {
        this.params.email = email;
    }

    public void setPassword(String password) {
        this.params.password = password;
    }
}
