/*
 * Passes user session values from UserSessionProxy back as handler results. None of these handlers
 * takes a parameter, so dispatch calls them without the request bean.
 */
package app.virtual.handler;

import app.virtual.account.UserSessionProxy;
import app.virtual.annotation.HandlerMethod;

public class UserHandlers {
    /**
     * 获取用户Id
     */
    @HandlerMethod(name = "getUserId")
    public static String getUserId() {
        return UserSessionProxy.getInstance().getUserId();
    }

    @HandlerMethod(name = "getUserEmail")
    public static String getUserEmail() {
        // The value returned under this handler name is the session's nickname.
        return UserSessionProxy.getInstance().getNickname();
    }

    @HandlerMethod(name = "isVIP")
    public static boolean isVip() {
        return UserSessionProxy.getInstance().isVip();
    }

    @HandlerMethod(name = "isLogin")
    public static boolean isLogin() {
        // Login status here is whether the session token is valid.
        return UserSessionProxy.getInstance().isTokenValid();
    }
}
