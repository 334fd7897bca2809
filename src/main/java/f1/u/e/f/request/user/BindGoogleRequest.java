/*
 * Binds a Google account at bindGoogle with an id and a token, each stored unchanged.
 */
package f1.u.e.f.request.user;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;

/**
 * 绑定Google请求
 */
public class BindGoogleRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return "bindGoogle";
    }

    public void setId(String id) {
        this.params.id = id;
    }

    public void setToken(String token) {
        this.params.token = token;
    }

}
