/*
 * Holds a WebView weakly. It does not keep the WebView alive, and get() returns null after
 * collection.
 */
package app.view.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewWeakRef extends WeakReference<WebView> {
    public WebViewWeakRef(WebView referent) {
        super(referent);
    }
}
