package app.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dalbera.android.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.activity.BaseActivity;

import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Back on a web page goes back in its history and closes the page at the first entry; a download
 * status reaches the download button by its code (16 and 32 paused, 129 ready to open), and a status
 * of another download is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBackAndDownloadStatusTest {

    private static final String PACKAGE = "com.example.skyracer";
    private static final String APK = "https://example.com/skyracer.apk";
    private ApiServer server;
    private BaseActivity host;

    @Before
    public void openPage() throws Exception {
        server = ApiServer.startForApp();
        WebViewFragment.start(RuntimeEnvironment.getApplication(), server.getBaseUrl() + "page/help.html", "Help");
        host = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void backGoesBackInThePageHistoryThenClosesThePage() {
        WebViewFragment page = (WebViewFragment) host.fragment;
        ShadowWebView web = shadowOf(page.webView);
        web.pushEntryToHistory("https://example.com/first.html");
        web.pushEntryToHistory("https://example.com/second.html");
        host.onBackPressed();
        assertEquals("https://example.com/first.html", page.webView.getOriginalUrl());
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aStatusReachesTheDownloadButtonByItsCode() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = PACKAGE;
        installed.versionCode = 1;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = PACKAGE;
        shadowOf(host.getPackageManager()).installPackage(installed);
        GameDownloadHorizontalIBtn button = new GameDownloadHorizontalIBtn(host, null);
        button.downloadBean.url = APK;
        button.downloadBean.pkgName = PACKAGE;
        for (int code : new int[]{16, 32}) {
            button.setText("");
            assertEquals(host.getString(R.string.playmods_text_goon), deliver(button, APK, code));
        }
        // Ready to open (129), over an older installed version, the button offers the update.
        String update = host.getString(R.string.playmods_text_update);
        assertEquals(update, deliver(button, APK, 129));
        assertEquals(update, deliver(button, "https://example.com/other.apk", 16));
    }

    private static String deliver(GameDownloadHorizontalIBtn button, String url, int status) {
        DownloadFileBean bean = new DownloadFileBean();
        bean.url = url;
        bean.pkgName = PACKAGE;
        bean.versionCode = 2;
        bean.status = status;
        button.statusHelper.downloadBean = bean;
        button.statusHelper.run();
        return button.getText().toString();
    }
}
