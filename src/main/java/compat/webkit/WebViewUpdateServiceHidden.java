/*
 * Loads the WebView update service interface by name and wraps one of its instance methods, which
 * is invoked on a service object the caller passes in.
 */
package compat.webkit;

import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class WebViewUpdateServiceHidden {
    public static final Class webViewUpdateServiceClass =
            ReflectLookup.loadClass("android.webkit.IWebViewUpdateService");
    public static final MethodRefBuilder waitForAndGetProvider = new MethodRefBuilder<>()
            .setTargetClass(webViewUpdateServiceClass)
            .setMethodName("waitForAndGetProvider");
}
