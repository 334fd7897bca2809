/*
 * Funnels every bridge call into one provider call: the request bean is packed under "data", the
 * action name goes as the argument, and the reply is read from the entry keyed by that same action
 * name.
 */
package app.bridge2;

import android.os.Bundle;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;
import com.dalbera.plugin.virtual_space.bean.ResultBean;

import app.provider.ProviderCalls;

public class BaseVsBridge {

    private static final String methodName = "method_cc_4_vs";

    public static <T> T invokeMethod(String method) {
        RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
        return invokeMethodWithBean(method, cc4VSBean);
    }

    public static <T> T invokeMethodWithBean(String method, RequestCC4VSBean cc4VSBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", cc4VSBean);
        Bundle result = ProviderCalls.callDefault("net.pro.playmods.lib.PM_4_VS_PROVIDER", methodName, method, bundle);
        if (result != null) {
            // The class loader must be set before reading the parcelable, or the bean class cannot
            // be resolved when the bundle is unparcelled.
            result.setClassLoader(BaseVsBridge.class.getClassLoader());
            ResultBean resultBean = result.getParcelable(method);
            // The cast is unchecked, so a wrong type only fails where the caller assigns the
            // result.
            return (T) resultBean.value;
        }
        return null;
    }

}
