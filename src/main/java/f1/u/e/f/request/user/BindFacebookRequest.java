/*
 * Binds a Facebook account at bindFacebook and carries only the token passed to setToken.
 */
package f1.u.e.f.request.user;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;

/**
 * 绑定Facebook请求
 */
public class BindFacebookRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return "bindFacebook";
    }

    public void setToken(String token) {
        this.params.token = token;
    }
}
