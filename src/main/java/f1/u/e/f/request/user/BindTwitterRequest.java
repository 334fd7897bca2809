/*
 * Binds a Twitter account at bindTwitter and carries both a token and a secret, each stored
 * unchanged.
 */
package f1.u.e.f.request.user;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;

/**
 * 绑定Twitter请求
 */
public class BindTwitterRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return "bindTwitter";
    }

    public void setToken(String token) {
        this.params.token = token;
    }

    public void setSecret(String secret) {
        this.params.secret = secret;
    }
}
