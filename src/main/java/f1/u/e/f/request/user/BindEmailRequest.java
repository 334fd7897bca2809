/*
 * Binds an email account through bindEmail, storing email, password and verification code exactly
 * as given.
 */
package f1.u.e.f.request.user;

import android.text.TextUtils;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;

/**
 * 绑定邮箱请求
 */
public class BindEmailRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return "bindEmail";
    }

    public void setEmail(String email) {
        this.params.email = email;
    }

    public void setPassword(String password) {
        this.params.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.params.verifyCode = verifyCode;
    }

    public void setInviteCode(String inviteCode) {
        // A null or empty invite code is left out instead of overwriting the field.
        if (!TextUtils.isEmpty(inviteCode)) {
            this.params.inviteCode = inviteCode;
        }
    }
}
