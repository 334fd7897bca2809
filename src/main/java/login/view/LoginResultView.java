package login.view;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;

import login.OnLoginResult;

/**
 * The email login page: hands its invite code and hears the server's reply.
 */
public interface LoginResultView extends LoginActionView, OnLoginResult {

    String getInviteCode();

    void onLoginResult(EntityResponseBean<UserLoginBean> responseBean);
}
