package app.msg.request;

import com.dalbera.lib.bean.EntityResponseBean;

import app.analytics.SettingConfigHelper;
import callback.CallbackDispatcher;
import request.ObjectRequest;

/**
 * Reports login or logout token status, but only while the saved tokenLog is below STATUS_LOGIN.
 */
public class TokenLogRequest extends ObjectRequest<String> {

    public static final int STATUS_LOGIN = 2;

    public static final int STATUS_LOGOUT = 3;

    /**
     * A successful report stores STATUS_LOGOUT, which is at least STATUS_LOGIN, so later reports
     * are skipped.
     */
    public static void reportLogout() {
        if (SettingConfigHelper.getInstance().getConfig().tokenLog < STATUS_LOGIN) {
            TokenLogRequest request = new TokenLogRequest();
            request.setStatus(STATUS_LOGOUT);
            request.withCallback(new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> bean) {
                    SettingConfigHelper.getInstance().setTokenLog(STATUS_LOGOUT);
                }
            });
            request.execute();
        }
    }

    /**
     * A successful report stores STATUS_LOGIN, so later login and logout reports are skipped.
     */
    public static void reportLogin() {
        if (SettingConfigHelper.getInstance().getConfig().tokenLog < STATUS_LOGIN) {
            TokenLogRequest request = new TokenLogRequest();
            request.setStatus(STATUS_LOGIN);
            request.withCallback(new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> bean) {
                    SettingConfigHelper.getInstance().setTokenLog(STATUS_LOGIN);
                }
            });
            request.execute();
        }
    }

    public void setStatus(int status) {
        params.status = status;
    }

    @Override
    public String getPath() {
        return "account/tokenLog";
    }
}
