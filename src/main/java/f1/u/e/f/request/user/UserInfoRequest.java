/*
 * Fetches the user's info, taking its path from ApiPaths.USER_INFO.
 */
package f1.u.e.f.request.user;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;
import f1.u.e.f.request.ApiPaths;

/**
 * 用户信息请求
 */
public class UserInfoRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return ApiPaths.USER_INFO;
    }
}
