/*
 * Base class for JavaScript-callable actions. PlaymodsJs injects the context, WebView and fragment
 * and dispatches requests by getName. A module answers either through invoke's return value or by
 * pushing JSON back to the page with evaluateJavascript.
 */
package com.dalbera.lib.js;

import android.content.Context;
import android.webkit.WebView;

import app.util.Logger2;
import app.ui.fragment2.WebViewBaseFragment;
import app.network.JsonParser;

public abstract class BaseModule {

    public Context mContext;

    public WebView mWebView;

    public WebViewBaseFragment mWebViewBaseFragment;

    /**
     * The constant's name is the registry key, so it must equal the code the page sends.
     */
    public abstract PlaymodsJsEnum getName();

    public abstract String invoke(String params, boolean sync, boolean needReturn);

    public void onDestroy() {

    }

    public void evaluateJavascript(Object data) {

        // Backslashes are doubled first so the escapes added afterwards are not doubled again; for
        // example, it's becomes it\'s inside the single-quoted argument.
        String script = String.format("javascript:window.playmodws_callback('%s');",
                packedData(data).replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'"));
        Logger2.infoChunked("js", script);
        // Until setWebView is called, the script is only logged.
        if (mWebView != null) {
            mWebView.evaluateJavascript(script, null);
        }
    }

    public String packedData(Object data) {

        JsActionBean dataBean = new JsActionBean();
        dataBean.code = getName().name();

        // Strings pass through unchanged; any other object becomes JSON text that is stored as the
        // data string, so it ends up encoded twice.
        if (data instanceof String) {
            dataBean.data = data.toString();
        } else {
            dataBean.data = JsonParser.getInstance().toJson(data);
        }

        return JsonParser.getInstance().toJson(dataBean);
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setWebViewBaseFragment(WebViewBaseFragment fragment) {
        mWebViewBaseFragment = fragment;
    }
}
