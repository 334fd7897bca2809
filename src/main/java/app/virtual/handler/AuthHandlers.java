/*
 * Answers auth and session calls by reading the account service. handleGetAuthInfo fills a result
 * bean through one of three callbacks handed to checkLogin, and returns the bean as soon as
 * checkLogin returns.
 */
package app.virtual.handler;

import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.bean.RequestAuthBean;
import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

import app.util.GameLog;
import app.virtual.account.AccountServiceProxy;
import app.virtual.annotation.HandlerMethod;

public class AuthHandlers {

    private static final String TAG = "c";

    /**
     * 通过账号服务的回调填充授权信息
     */
    @HandlerMethod(name = "getAuthInfo")
    public static RequestAuthBean handleGetAuthInfo(final RequestCC4VSBean info) {
        // The bean's fields are set only by whichever callback checkLogin runs; if none has run by
        // the time checkLogin returns, the bean goes back with its default values.
        final RequestAuthBean authInfo = new RequestAuthBean();

        Runnable notLogInCallBack = new Runnable() {
            @Override
            public void run() {
                authInfo.packageName = AccountServiceProxy.getInstance().getAvatarUrl();
                // authType is 0 when not logged in, 9 after a token failure, and 1 when logged in.
                authInfo.authType = 0;
            }
        };
        Runnable failTokenCallBack = new Runnable() {
            @Override
            public void run() {
                authInfo.authType = 9;
            }
        };
        Runnable logInCallBack = new Runnable() {
            @Override
            public void run() {
                authInfo.packageName = AccountServiceProxy.getInstance().getUserName();
                authInfo.authType = 1;
                authInfo.granted = true;
                authInfo.autoGrant = AccountServiceProxy.getInstance().isVerified();
                authInfo.forced = AccountServiceProxy.getInstance().isLoggedIn();
            }
        };
        String message = info.message;
        // Only the exact string "1" turns active on; a null message or any other text gives false.
        boolean active = TextUtils.equals(message, "1");

        AccountServiceProxy.getInstance().checkLogin(failTokenCallBack, notLogInCallBack, logInCallBack, active);
        // Logs after checkLogin returns, so it shows what the callbacks set up to that point.
        GameLog.infoAll(TAG, "auth", authInfo.authType, authInfo.autoGrant, authInfo.forced);
        return authInfo;
    }

    @HandlerMethod(name = "syncRemainTime")
    public static void handleSyncRemainTime(RequestCC4VSBean info) {
        // The argument is not read; this handler only logs the account out.
        AccountServiceProxy.getInstance().logout();
    }

}
