/*
 * Calls a fixed provider authority with a RequestCC4VSBean packed under the key data, and unwraps
 * the ResultBean stored under the method name.
 */
package f1.u.e.i.h.p.provider_call;

import android.os.Bundle;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;
import com.dalbera.plugin.virtual_space.bean.ResultBean;

import app.provider.ProviderCalls;

public class ProviderCaller {

    private static final String EXT_METHOD = "method_vs_4_ext";

    public static <T> T invoke(String method) {
        return callProvider(method, new RequestCC4VSBean());
    }


    public static <T> T callProvider(String method, RequestCC4VSBean request) {
        String authority = "net.pro.playmods.space_ap.lib.FOZA_4_EXT_PROVIDER";
        Bundle data = new Bundle();
        data.putParcelable("data", request);
        Bundle result = ProviderCalls.callSafe(authority, EXT_METHOD, method, data, 1);
        if (result != null) {
            // The result Bundle needs this class loader to unparcel ResultBean; without it,
            // reading the parcelable can fail with a class-not-found error.
            result.setClassLoader(ProviderCaller.class.getClassLoader());
            ResultBean bean = result.getParcelable(method);
            // This is an unchecked cast, so a wrong T shows up as a ClassCastException at the
            // caller's assignment, not here.
            return (T) bean.value;
        }
        return null;
    }

    public static void killProcess(boolean kill) {
        RequestCC4VSBean request = new RequestCC4VSBean();
        // The flag travels as the string true or false, and the reply is ignored.
        request.message = String.valueOf(kill);
        callProvider("killProcess", request);
    }
}
