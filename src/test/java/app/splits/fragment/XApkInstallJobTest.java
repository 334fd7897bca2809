package app.splits.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInstaller;
import android.os.Environment;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.activity.SplitsActivity;

import app.home.Screens;
import app.ui.holder.ApkInstallHolder;
import app.ui.holder.ApkInstallSuccessBinding;
import app.install.Device;
import app.user.Pages;
import app.xapk.presenter.GameRecommendPresenter;
import app.xapk.presenter.XApkInstallPresenter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import server.ApiServer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * An XAPK (a base APK and a config split) opened in the installer page goes into one system
 * install session, and a finished install shows the success page with the games the user may
 * like.
 */
@RunWith(RobolectricTestRunner.class)
public class XApkInstallJobTest {

    private static final String PACKAGE = "com.example.tiletown";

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
    public void anXapkIsUnpackedAndInstalled() throws Exception {
        Device.grantStorage();
        Device.freeSpace();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        byte[] apk = Files.readAllBytes(Paths.get("stubs/server/data/game/version/download/1010"));
        File xapk = new File(Environment.getExternalStorageDirectory(), "Download/tiletown.xapk");
        xapk.getParentFile().mkdirs();
        ZipFile zip = new ZipFile(xapk);
        add(zip, "manifest.json", ("{\"package_name\":\"" + PACKAGE + "\",\"name\":\"Tile Town\",\"version_code\":3,"
                + "\"version_name\":\"1.3\",\"xapk_version\":2}").getBytes(StandardCharsets.UTF_8));
        add(zip, PACKAGE + ".apk", apk);
        add(zip, "config.arm64_v8a.apk", apk);

        SplitsActivity.launch(LibApplication.instance, xapk.getAbsolutePath(), null, "Tile Town", null);
        XApkInstallFragment unpacking = Pages.page();

        ApkInstallerFragment installer = Pages.page();
        XApkInstallPresenter presenter = (XApkInstallPresenter) installer.presenter;
        assertEquals("Tile Town", presenter.getDisplayName());
        Screens.drawn("xapk-installer", installer.getView(), Screens.pictures(installer.getView()));
        Screens.notStretched("xapk-installer", ((ApkInstallHolder) installer.binding).iconView);
        PackageInstaller packageInstaller = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();
        Screens.until(() -> !packageInstaller.getAllSessions().isEmpty());
        PackageInstaller.SessionInfo session = packageInstaller.getAllSessions().get(0);
        // The APKs are written on a worker thread; the session can finish only once it is committed.
        Map<Integer, PackageInstaller.Session> sessions = ReflectionHelpers.getField(shadowOf(packageInstaller), "sessions");
        Screens.until(() -> sessions.get(session.getSessionId()) != null
                && ReflectionHelpers.getField(Shadow.extract(sessions.get(session.getSessionId())), "statusReceiver") != null);
        shadowOf(packageInstaller).setSessionSucceeds(session.getSessionId());

        ApkInstallSucFragment success = Pages.page();
        assertEquals(PACKAGE, ((GameRecommendPresenter) success.presenter).getPackageName());
        ApkInstallSuccessBinding done = (ApkInstallSuccessBinding) success.binding;
        // The server's "You may like" games lie side by side, each on its card.
        Screens.until(() -> success.recyclerView.getChildCount() == 2);
        Screens.drawn("xapk-installed", success.getView(), done.doneButton, done.openButton,
                success.recyclerView.getChildAt(0), success.recyclerView.getChildAt(1));
        assertTrue(success.recyclerView.getChildAt(1).getRight() <= success.recyclerView.getWidth());
        assertTrue(unpacking.activity.isFinishing());
    }

    private static void add(ZipFile zip, String name, byte[] bytes) throws Exception {
        ZipParameters parameters = new ZipParameters();
        parameters.setFileNameInZip(name);
        zip.addStream(new ByteArrayInputStream(bytes), parameters);
    }
}
