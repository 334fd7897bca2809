/*
 * Declares reflective handles on the WebView factory class, which is loaded by name: a static
 * method that returns its update service and a static support field. Both handles are raw types,
 * so callers cast the results.
 */
package compat.webkit;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

public final class WebViewFactoryHidden {
    public static final Class webViewFactoryClass =
            ReflectLookup.loadClass("android.webkit.WebViewFactory");
    public static final StaticMethodRefBuilder getUpdateService = new StaticMethodRefBuilder<>()
            .setTargetClass(webViewFactoryClass)
            .setMethodName("getUpdateService");
    public static final StaticFieldRefBuilder sWebViewSupported = new StaticFieldRefBuilder<>()
            .setTargetClass(webViewFactoryClass)
            .setFieldName("sWebViewSupported");
}
