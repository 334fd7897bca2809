/*
 * Asks the provider behind BaseVsBridge to resync the remaining time, or to return auth info for a
 * package, through one lazily created shared instance; exceptions are printed, not rethrown.
 */
package app.bridge2;

import com.dalbera.plugin.virtual_space.bean.RequestAuthBean;
import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

public class AuthBridge extends BaseVsBridge {

    private static final String TAG = "d";

    private static final String syncRemainTimeAction = "syncRemainTime";

    private static final String getAuthAction = "getAuthInfo";

    private static volatile AuthBridge instance;

    public static AuthBridge getInstance() {
        if (instance == null)
            synchronized (AuthBridge.class) {
                if (instance == null)
                    instance = new AuthBridge();
            }
        return instance;
    }

    public void syncRemainTime() {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            BaseVsBridge.invokeMethodWithBean(syncRemainTimeAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAuthUpdate(String startTs, String accountBind, String remainDay) {
    }


    public RequestAuthBean getAuthInfo(String pkg, boolean isV1) {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            cc4VSBean.targetPackage = pkg;
            // The version flag travels as text in message: "1" when isV1 is true, otherwise "0".
            cc4VSBean.message = isV1 ? "1" : "0";
            // The provider's value is cast unchecked to RequestAuthBean; null is returned when the
            // provider gives no result and also when any exception is caught below.
            return BaseVsBridge.invokeMethodWithBean(getAuthAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
