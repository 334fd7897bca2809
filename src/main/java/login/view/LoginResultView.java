package login.view;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;

import login.OnLoginResult;

/**
 * The email login page: hands its action (sent as invite code) and hears the server's reply.
 */
public interface LoginResultView extends LoginActionView, OnLoginResult {

    String getAction();

    void onLoginResult(EntityResponseBean<UserLoginBean> responseBean);
}
