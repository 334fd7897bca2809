package app.virtual.account;

/**
 * 账号相关接口
 */
public interface AccountService {

    /**
     * 用户是否登录
     */
    boolean isLoggedIn();

    /**
     * 获取用户昵称
     */
    String getUserName();

    /**
     * 获取用户头像
     */
    String getAvatarUrl();

    /**
     * 是否是vip
     */
    boolean isVerified();

    /**
     * 检测是否登录
     */
    void checkLogin(Runnable authAction, Runnable degradeAction, Runnable cancelAction, boolean forceToTop);

    /**
     * 登出
     */
    void logout();
}
