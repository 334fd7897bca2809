/*
 * Bridges a WebView page to native code, and only the @JavascriptInterface methods are callable
 * from JavaScript. gotoAction parses a JSON request and routes it to the module registered under
 * its code. The constructor registers the modules, the setters store the context, WebView and
 * fragment, and init copies them into every module, so init must run after the setters. onDestroy
 * forwards teardown to each module, and openBrowser hands urls to an external app.
 */
package com.dalbera.lib.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.module.checkGameInfoStatus;
import com.dalbera.lib.js.module.closeWindow;
import com.dalbera.lib.js.module.copyAndInvite;
import com.dalbera.lib.js.module.formatReplyTime;
import com.dalbera.lib.js.module.getBaseUrl;
import com.dalbera.lib.js.module.goHome;
import com.dalbera.lib.js.module.gotoDownload;
import com.dalbera.lib.js.module.gotoScheme;
import com.dalbera.lib.js.module.payResult;
import com.dalbera.lib.js.module.shareInfo;

import app.util.Logger2;
import app.ui.fragment2.WebViewBaseFragment;
import app.network.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class PlaymodsJs {

    /**
     * Keyed by each module's enum constant name, which matches JsActionBean.code.
     */
    private HashMap<String, BaseModule> mModuleHashMap = new HashMap<>();

    private Context mContext;

    private WebView mWebView;

    private WebViewBaseFragment mWebViewBaseFragment;

    public PlaymodsJs() {

        addBaseModule(new gotoScheme());
        addBaseModule(new gotoDownload());
        addBaseModule(new checkGameInfoStatus());
        addBaseModule(new shareInfo());
        addBaseModule(new payResult());
        addBaseModule(new formatReplyTime());
        addBaseModule(new getBaseUrl());
        addBaseModule(new copyAndInvite());
        addBaseModule(new closeWindow());
        addBaseModule(new goHome());
    }
    /**
     * Picks a package to open links with: the system's default https handler if one is set,
     * otherwise one chosen from all activities that can handle https.
     */
    public static  String getDefaultBrowser() {
        List<String> browserPackageList = new ArrayList<>();
        String tempBorwserPakage = null;
        Context context = LibApplication.instance;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://"));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String defaultBowserPackage = resolveInfo != null && resolveInfo.activityInfo != null ? resolveInfo.activityInfo.packageName : null;
        String ret = defaultBowserPackage; //有默认的则跳转时带上
        // A null result or the package android means no single default is set, so every candidate
        // is scanned.
        if (defaultBowserPackage == null || defaultBowserPackage.equals("android")) {

            String otherBrowserPackage = null;
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo temResule : resolveInfoList) {
                ActivityInfo activityInfo = temResule.activityInfo;
                // For system-flagged handlers only the last one seen is kept; non-system handlers
                // are all collected, and the last of them is also remembered.
                if ((activityInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {//判断是否是系统自带应用  是--> 备选方案
                    tempBorwserPakage = activityInfo.packageName;
                } else {
                    otherBrowserPackage = activityInfo.packageName; //  非系统应用的浏览器默认作为最终备选项
                    browserPackageList.add(otherBrowserPackage);
                }
            }
            // The preferred package named here wins if it is installed as a non-system app;
            // otherwise a non-system browser overrides a system one. Candidates sysA (system), b,
            // c give c.
            if (browserPackageList.contains("com.android.chrome")) { //判断是否包含chrome  是--> 最终选项
                ret = "com.android.chrome";
            } else {
                if (tempBorwserPakage != null) // 判断是否有自带浏览器
                    ret = tempBorwserPakage;
                if (otherBrowserPackage != null) //判断是否含有非自带跟chrome 浏览器
                    ret = otherBrowserPackage;
            }
        }

        // If the scan finds nothing, the resolved value is returned unchanged, which may be null
        // or android.
        return ret;

}  public void addBaseModule(BaseModule module) {
        // A module with the same name replaces the earlier one.
        mModuleHashMap.put(module.getName().name(), module);
    }

    /**
     * Finishes the hosting screen; mContext must be an Activity, or the cast throws.
     */
    @JavascriptInterface
    public void close() {
        ((Activity) mContext).finish();
        Logger2.debugWithTag("wxx", "关闭互动广告");
    }

    @JavascriptInterface
    public String getGameSubscript() {
        return LibApplication.instance.getGameSubscriptJson();
    }

    @JavascriptInterface
    public String gotoAction(String param_json) {
        // Expects JSON such as {"code":"getBaseUrl","data":"...","sync":true,"return":true}; code
        // picks the module and the other fields go to invoke.
        JsActionBean jsActionBean = JsonParser.getInstance().fromJson(param_json, JsActionBean.class);
        // Unparsable JSON and unknown codes both return null to the page.
        if (jsActionBean == null) {
            return null;
        }

        BaseModule module = mModuleHashMap.get(jsActionBean.code);
        if (module == null) {
            return null;
        }

        return module.invoke(jsActionBean.data, jsActionBean.sync, jsActionBean.needReturn);
    }

    /**
     * Copies the current context, WebView and fragment into every registered module; values set
     * after this call, and modules added later, do not receive them.
     */
    public PlaymodsJs init() {

        try {
            Collection<BaseModule> baseModuleCollection = mModuleHashMap.values();
            for (BaseModule module :
                    baseModuleCollection) {
                module.setContext(mContext);
                module.setWebView(mWebView);
                module.setWebViewBaseFragment(mWebViewBaseFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * Only reports the url and event to the application's tracker; nothing here loads the url.
     */
    @JavascriptInterface
    public void loadUrl(String url, String event) {
        LibApplication.instance.trackEvent(mContext, event, url);
    }

    public void onDestroy() {

        // The try wraps the whole loop, so an exception from one module stops the remaining
        // modules from being notified.
        try {
            Collection<BaseModule> baseModuleCollection = mModuleHashMap.values();
            for (BaseModule module :
                    baseModuleCollection) {
                module.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        try {
            Intent intent;

            // Urls starting with intent are parsed as intent URIs; anything else becomes a plain
            // VIEW intent.
            if (url.startsWith("intent"))
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            else
                intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

            if (intent != null) {
                // On devices whose manufacturer matches this check, the intent is pinned to the
                // package from getDefaultBrowser.
                if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                    intent.setPackage(getDefaultBrowser());
                }

                intent.addCategory("android.intent.category.BROWSABLE");
                // Clearing the component and selector drops any explicit target a parsed intent
                // URI may carry, so the system resolves the intent from action, category, data and
                // package.
                intent.setComponent(null);
                intent.setSelector(null);
                // setFlags replaces all flags with NEW_TASK, which the start below needs because
                // it uses the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
                // Failures such as a null url or no matching activity are caught and only printed.
                LibApplication.instance.startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * The setters return this so calls can be chained before init.
     */
    public PlaymodsJs setContext(Context context) {
        mContext = context;
        return this;
    }

    public PlaymodsJs setWebView(WebView webView) {
        mWebView = webView;
        return this;
    }

    public PlaymodsJs setWebViewBaseFragment(WebViewBaseFragment fragment) {
        mWebViewBaseFragment = fragment;
        return this;
    }
}
