package app.virtual.account;

/**
 * 用户信息接口
 */
public interface UserSession {

    /**
     * 是否是vip
     */
    boolean isVip();

    /**
     * 获取用户id
     */
    String getUserId();

    /**
     * 获取token
     */
    String getToken();

    /**
     * 昵称
     */
    String getNickname();

    /**
     * token是否有效
     */
    boolean isTokenValid();
}
