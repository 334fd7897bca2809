package app.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.PlaymodsJs;

import app.activity.launch.ActivityLauncher;
import app.download.core.DownloadManager;
import app.home.Screens;
import app.network.ApiConfig;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * A banner's inner link opens the web page; a call from the page through the "playmods" bridge
 * reaches its module, and a playmods:// link goes to the browser launcher. The page's WebView reads
 * no local files.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void thePageCallsItsModulesThroughTheBridge() throws Exception {
        AdBean banner = new AdBean();
        banner.type = "inner_link";
        banner.name = "Help";
        banner.objValue = ApiConfig.getApiBaseUrl() + "page/help.html";
        AdBean.checkAndGoto(LibApplication.instance, banner);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment page = (WebViewFragment) host.fragment;
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(banner.objValue, web.getLastLoadedUrl());
        // Robolectric's WebView measures no content: the frame that it fills holds the page.
        Screens.drawn("webpage", host.getWindow().getDecorView(), (View) page.webView.getParent());

        PlaymodsJs bridge = (PlaymodsJs) web.getJavascriptInterface("playmods");
        assertNotNull(bridge);
        String reply = bridge.gotoAction("{\"code\":\"getBaseUrl\",\"sync\":true}");
        assertTrue(reply, reply.contains("getBaseUrl") && reply.contains(server.getBaseUrl()));

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "playmods://game/detail?id=101"));
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("playmods://game/detail?id=101"), link.getData());
    }

    @Test
    public void thePageHasNoFileAccess() {
        WebViewFragment.start(RuntimeEnvironment.getApplication(), server.getBaseUrl() + "page/help.html", "Help");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((WebViewFragment) host.fragment).webView.getSettings().getAllowFileAccess());
    }

    @Test
    public void theBaseStartOpensThePlainWebPage() {
        String url = server.getBaseUrl() + "page/help.html";
        WebViewBaseFragment.start(RuntimeEnvironment.getApplication(), url, "Help");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(((WebViewFragment) host.fragment).webView).getLastLoadedUrl());
    }

    @Test
    public void thePageHearsOfADownloadOnlyWhileItIsOpen() throws Exception {
        AdBean banner = new AdBean();
        banner.type = "inner_link";
        banner.objValue = ApiConfig.getApiBaseUrl() + "page/help.html";
        AdBean.checkAndGoto(LibApplication.instance, banner);
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf(((WebViewFragment) host.get().fragment).webView);

        DownloadFileBean download = new DownloadFileBean();
        download.url = server.getBaseUrl() + "files/tiles.apk";
        download.pkgName = "com.example.tiles";
        DownloadManager.getInstance().onDownloadPaused(download);
        assertTrue(String.valueOf(web.getLastEvaluatedJavascript()),
                String.valueOf(web.getLastEvaluatedJavascript()).contains("com.example.tiles"));

        host.destroy();
        download.pkgName = "com.example.closed";
        DownloadManager.getInstance().onDownloadPaused(download);
        assertFalse(web.getLastEvaluatedJavascript().contains("com.example.closed"));
    }
}
