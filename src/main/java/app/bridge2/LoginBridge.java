/*
 * Reads login state, token, user id and email from the provider behind BaseVsBridge and caches
 * each in a field of one lazily created shared instance.
 */
package app.bridge2;

import com.dalbera.plugin.virtual_space.bean.RequestAuthBean;

public class LoginBridge extends BaseVsBridge {

    private static final String isLoginAction = "isLogin";
    private static final String getTokenAction = "getToken";
    private static final String getUserIdAction = "getUserId";
    private static final String getUserEmailAction = "getUserEmail";
    private static volatile LoginBridge instance;

    /**
     * Each field keeps the last value read; a failed read leaves it unchanged, so a getter can
     * return a stale value or the initial false or null.
     */
    private boolean loggedIn = false;
    private String token;
    private String userId;
    private String userEmail;
    private RequestAuthBean authBean;

    public static LoginBridge getInstance() {
        if (instance == null)
            synchronized (LoginBridge.class) {
                if (instance == null)
                    instance = new LoginBridge();
            }
        return instance;
    }

    /**
     * Exceptions are dropped silently here, unlike in isLogin, which prints them; a null reply is
     * simply stored as null.
     */
    public String getToken() {
        try {
             token = BaseVsBridge.invokeMethod(getTokenAction);
        } catch (Exception e) {
        }
        return token;
    }

    public String getUserId() {
        try {
             userId = BaseVsBridge.invokeMethod(getUserIdAction);
        } catch (Exception e) {
        }
        return userId;
    }

    public String getUserEmail() {
        try {
            userEmail = BaseVsBridge.invokeMethod(getUserEmailAction);
        } catch (Exception e) {
        }
        return userEmail;
    }

    public boolean isLogin() {
        try {
            // A null reply throws when unboxed and is caught, so the cached flag is returned.
            loggedIn = BaseVsBridge.invokeMethod(isLoginAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggedIn;
    }
}
