/*
 * Hosts a WebView inside a refreshable, presenter-driven fragment and gives subclasses empty hooks
 * to adjust it. initView reads settings, lets the subclass tweak them, installs the page and
 * chrome clients, and registers a JavaScript bridge; initData then loads the presenter's URL, so
 * initView must run first. HTML5 fullscreen content moves through enterFullscreen and
 * exitFullscreen, which share customView, customViewContainer and customViewCallback; a non-null
 * customView marks fullscreen as active. onDestroy tears down the WebView and the bridge, and
 * isLazyLoad walks back through web history before finishing the activity.
 */
package app.ui.fragment2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.dalbera.android.widget.custom.CustomWebView;
import com.dalbera.lib.R;
import com.dalbera.lib.js.PlaymodsJs;
import com.dalbera.lib.js.bean.PayResultJsBean;

import app.activity.launch.ActivityLauncher;
import app.dialog.share.ShareDialog;
import app.list.WebViewContract;
import app.network.JsonParser;
import app.settings.bean.ShareInfoBean;
import app.ui.holder.ViewBinder;
import app.ui.page.web.WebViewBasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.BrowserLauncher;
import app.util.Logger2;

@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewBaseFragment<Presenter extends WebViewBasePresenter, VB extends ViewBinder>
        extends BaseRefreshBindingFragment<Presenter, VB> implements WebViewContract {

    /**
     * Assigned in initView and null before it, which is why initData and onDestroy check it before
     * use.
     */
    public CustomWebView webView;
    private WebSettings webSettings;
    private FrameLayout customViewContainer;
    /**
     * Saved by enterFullscreen and invoked by exitFullscreen to tell the page the custom view is
     * gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    /**
     * One shared instance is passed to both addView calls in enterFullscreen, sizing the content
     * and its container to fill the parent.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Built at the end of initView and destroyed in onDestroy after the WebView.
     */
    public PlaymodsJs jsBridge;

    @Override
    public int getRefreshTargetId() {
        // The WebView itself is the refresh target, so pull-to-refresh wraps the page content.
        return R.id.layout_webview;
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // Skipped if the view was never built, so a call before initView loads nothing instead of
        // throwing.
        if (binding != null && webView != null) {
            webView.loadUrl(presenter.getUrl());
        }
    }

    /**
     * On API 19 and above, the result comes back through the callback; below it, the script goes
     * through loadUrl and the callback is never called. Any exception is printed and swallowed, so
     * callers cannot rely on the callback running.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void evaluateScript(String script, ValueCallback<String> callback) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, callback);
            } else {
                webView.loadUrl(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        webView = this.rootView.findViewById(R.id.layout_webview);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        // Pages cannot read local files, and the next two settings also stop file URLs from
        // reaching other files or other origins.
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Every load goes to the network and skips the HTTP cache, even though app cache is
        // enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The subclass hook runs after the defaults above, so it can override them. The layout
        // algorithm is set afterwards, so any value the hook gives for it is replaced.
        configureSettings(webSettings);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Runs before the clients and the bridge are installed and before any URL is loaded.
        onBeforeLoad();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger2.infoChunked(getClass(), "onLoadResource---url:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires on every finished navigation, not only the first load.
                onPageLoaded();
                Logger2.infoChunked(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger2.infoChunked(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger2.infoChunked(getClass(), "onReceivedError---errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the base class; routing rules live in the String overload below.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Custom-scheme links go to BrowserLauncher and the WebView does not navigate.
                // This check comes first, so shouldOverrideUrl never sees these URLs.
                if (url.startsWith("playmods://")) {
                    BrowserLauncher.getInstance().openUrl(url);
                    return true;
                } else if (shouldOverrideUrl(url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Logger2.infoChunked(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while video loads.
                FrameLayout frameLayout = new FrameLayout(getActivity(WebViewBaseFragment.this));
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                hideCustomView(WebViewBaseFragment.this);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger2.infoChunked(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                Logger2.infoChunked(getClass(), "onShowCustomView");
                // The static helpers let this anonymous client reach the fragment's private
                // fullscreen methods.
                showCustomView(WebViewBaseFragment.this, view, callback);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Logger2.infoChunked(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        jsBridge = new PlaymodsJs() {

        }.setContext(activity).setWebView(webView).setWebViewBaseFragment(this).init();
        webView.addJavascriptInterface(jsBridge, "playmods");
    }

    /**
     * Hooks from here to shouldOverrideUrl do nothing by default; subclasses override only the
     * ones they need.
     */
    public void onPageLoaded() {

    }

    public void onBeforeLoad() {

    }

    public void onAfterLoad() {

    }

    public void onWebViewReady() {

    }

    public void onTitleChanged(String title) {
    }

    public void onPayResult(PayResultJsBean resultBean) {
    }

    /**
     * The page's share info (a ShareInfoBean as JSON) opens the share dialog.
     */
    public void onShareInfo(String data) {
        // The JSON is parsed straight into a ShareInfoBean and handed to the dialog with the
        // current activity.
        ShareDialog.shareWithRender(activity, JsonParser.getInstance().fromJson(data, ShareInfoBean.class));
    }

    public boolean shouldOverrideUrl(String url) {
        // False leaves navigation to the WebView.
        return false;
    }

    public static void showCustomView(WebViewBaseFragment fragment, View view, WebChromeClient.CustomViewCallback callback) {
        fragment.enterFullscreen(view, callback);
    }

    public static Activity getActivity(WebViewBaseFragment fragment) {
        return fragment.activity;
    }

    public static void hideCustomView(WebViewBaseFragment fragment) {
        fragment.exitFullscreen();
    }

    private void exitFullscreen() {
        // No-op unless enterFullscreen has shown a view, so a stray hide request is ignored.
        if (customView == null) {
            return;
        }
        // Returns to portrait and clears the fullscreen window flag, undoing both changes made on
        // entry.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullscreenFlag(true);
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // Fields are cleared before the page is notified, so a re-entrant show call is accepted
        // instead of being declined.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setFullscreenFlag(boolean fullScreen) {
        // setFlags changes only bits in the mask. For example, fullScreen false writes
        // FLAG_FULLSCREEN and sets the flag, while true writes 0 and clears it.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (fullScreen) {
            flags = 0;
        }
        activity.getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void enterFullscreen(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show request while one is active is declined at once through its own callback,
        // and the first stays on screen.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // The container is added to the decor view, so it covers the whole window above the
        // fragment's layout.
        customViewContainer = new FullscreenContainer(activity);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setFullscreenFlag(false);
        // Kept for exitFullscreen, which calls onCustomViewHidden on it.
        customViewCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null && webView != null) {
            // Blanks the page, drops child views and stops loading before destroy, so nothing
            // keeps running on a destroyed view.
            webView.loadUrl("");
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
        }
        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
    }

    public static class FullscreenContainer extends FrameLayout {
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            // Consumes every touch so taps do not fall through to views under the fullscreen
            // content.
            return true;
        }

        public FullscreenContainer(Context context) {
            super(context);
            // The black background fills any area the video does not cover.
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }
    }

    public void configureSettings(WebSettings settings) {
    }

    /**
     * Opens WebViewFragment with the URL in its extras. For example, a title of "" sets has_title
     * to false, and "Help" sets it to true.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", !TextUtils.isEmpty(title));
        ActivityLauncher.startWithTitleIntent(context, WebViewFragment.class, title, intent);
    }

    public void loadUrl(String url) {
        // Needs initView to have run; webView is null before then.
        webView.loadUrl(url);
    }

    @Override
    public boolean isLazyLoad() {
        // With back history, it steps back one page and returns true; otherwise it finishes the
        // host activity and returns false.
        if (binding != null && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        activity.finish();
        return false;
    }
}
