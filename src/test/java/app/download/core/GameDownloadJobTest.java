package app.download.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.services.DownloadServer;
import com.dalbera.android.widget.game.detail.GameDetailDownBtn;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.ad.config.CooperateManager;
import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;
import app.dialog.share.ShareToDownDialog;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.install.Device;
import app.navigation.PageLauncher;
import app.splits.fragment.ApkInstallerFragment;
import app.ui.holder.GameDetailHolder;
import app.user.Pages;
import server.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The download button of a game's page fetches the game's file from the server through the
 * download service; a paused download goes on from the bytes it already has. A game that asks for
 * a share first (Tile Town) opens the share dialog, and a share lets its download go on to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadJobTest {

    private static final String VERSION_PATH = "game/version/download/1010";

    private ApiServer server;
    private final byte[] game = new byte[300 * 1024];

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // The apps of earlier tests are still listeners of DownloadManager, a singleton (on a device
        // there is one app): each would open the installer once more when a download ends.
        synchronized (DownloadManager.getInstance()) {
            DownloadManager.getInstance().listeners.removeIf(listener -> listener instanceof Application
                    && listener != RuntimeEnvironment.getApplication());
        }
        new Random(20).nextBytes(game);
        server.serveFile(VERSION_PATH, game);
        Device.grantStorage();
        Device.freeSpace();
        // The phone is on mobile data; downloads are allowed there.
        SettingConfigHelper.getInstance().setDownByWifi(false);
    }

    @After
    public void stopServer() {
        // A shared game is released from the gate for the rest of the app's life, not for a later test.
        ReflectionHelpers.setStaticField(CooperateManager.class, "instance", null);
        server.stop();
    }

    @Test
    public void theButtonDownloadsTheGameFromTheServer() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = Pages.page();
        Screens.until(() -> detail.pagerEnabled);
        GameDetailDownBtn button = ((GameDetailHolder) detail.binding).header.downButton;
        Screens.drawn("game-download", detail.getView(), button);

        button.performClick();
        DownloadFileBean bean = runDownloadService(button.downloadBean.url);

        assertEquals(server.getBaseUrl() + VERSION_PATH, bean.url);
        assertArrayEquals(game, Files.readAllBytes(new File(bean.savePath).toPath()));
        Screens.until(() -> button.downloadBean.status == DownloadFileBean.TYPE_DOWN_SUCCESS);
        // The finished download's notice names the game.
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.until(() -> shadowOf(notices).getAllNotifications().stream()
                .anyMatch(notice -> String.valueOf(notice.tickerText).startsWith("Sky Racer")));
    }

    @Test
    public void aPausedDownloadGoesOnFromItsBytes() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = Pages.page();
        Screens.until(() -> detail.pagerEnabled);
        GameDetailDownBtn button = ((GameDetailHolder) detail.binding).header.downButton;
        // What a pause leaves: the first part of the file and a paused record. One changed byte
        // in that part shows that it is kept rather than fetched again.
        byte[] kept = Arrays.copyOf(game, game.length);
        kept[10] ^= 1;
        DownloadFileBean paused = button.downloadBean;
        File file = new File(paused.savePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(kept, 100 * 1024));
        paused.currentBytes = 100 * 1024;
        paused.setTotalBytes(game.length);
        paused.status = DownloadFileBean.TYPE_DOWN_PAUSE;
        DownloadManager.getInstance().insertDownload(paused);

        button.performClick();
        runDownloadService(paused.url);

        assertArrayEquals(kept, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aDownloadEndingUnderAnotherAppsScreenStillOpensTheInstaller() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = Pages.page();
        Screens.until(() -> detail.pagerEnabled);
        GameDetailDownBtn button = ((GameDetailHolder) detail.binding).header.downButton;
        button.performClick();
        // A plain activity, not one of the app's pages, is on top as the download ends.
        Robolectric.buildActivity(Activity.class).setup();
        runDownloadService(button.downloadBean.url);
    }

    @Test
    public void aGameThatAsksForAShareDownloadsAfterTheShare() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(LibApplication.instance.getPackageManager()).installPackage(facebook);
        PageLauncher.openDetail(LibApplication.instance, "102");
        GameDetailPagerFragment detail = Pages.page();
        Screens.until(() -> detail.pagerEnabled);
        GameDetailDownBtn button = ((GameDetailHolder) detail.binding).header.downButton;

        button.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof ShareToDownDialog);
        ShareToDownDialog dialog = (ShareToDownDialog) ShadowDialog.getLatestDialog();
        assertEquals("Build a town one tile at a time in Tile Town.", dialog.shareInfo.shareDocument);
        assertEquals("https://example.com/game/102", dialog.shareInfo.shareUrl);
        Screens.drawn("share-to-download", dialog.getWindow().getDecorView(), dialog.binding.facebookItem,
                dialog.binding.whatsappItem, dialog.binding.adFreeButton, dialog.binding.actionButton);

        // The share page hands the text to Facebook and reports back; the download goes on.
        dialog.binding.facebookItem.performClick();
        Pages.openNext();
        Application app = RuntimeEnvironment.getApplication();
        Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals("Build a town one tile at a time in Tile Town. https://example.com/game/102", sent.getStringExtra(Intent.EXTRA_TEXT));
        Screens.until(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(DownloadServer.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        // The file arrives: Tile Town's APK from the stand-in.
        DownloadFileBean bean = runDownloadService(button.downloadBean.url);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/game/version/download/1020").toPath()),
                Files.readAllBytes(new File(bean.savePath).toPath()));
    }

    /**
     * Runs the download service the button started, as the system would, until the file is done.
     */
    private DownloadFileBean runDownloadService(String url) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadServer.class, start).create().startCommand(0, 1);
        Screens.until(() -> DownloadManager.getInstance().getDownload(url).status == DownloadFileBean.TYPE_DOWN_SUCCESS);
        // The finished download opens the installer a moment later, from a worker: waited for here, it
        // does not open in a later test.
        Screens.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && ApkInstallerFragment.class.getName().equals(next.getStringExtra(ActivityLauncher.F_CLASS));
        });
        return DownloadManager.getInstance().getDownload(url);
    }
}
