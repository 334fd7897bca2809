/*
 * Exported as "link2VS": stores the incoming bean in the shared VSBeanRegistry under its package
 * name.
 */
package app.virtual.jalvotia;

import com.market.jalvotia.virtual.bean.RequestVS4JalvoTiaBean;

import app.virtual.annotation.ExportMethod;

public class VSLinkHandler {
    private static final String TAG = "b";

    @ExportMethod(name = "link2VS")
    public static void linkToVS(RequestVS4JalvoTiaBean bean) {
        VSBeanRegistry.getInstance().register(bean);
    }
}
