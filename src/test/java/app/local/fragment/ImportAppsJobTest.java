package app.local.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.TabWidgetItemBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.aspect.TaskExecutor;
import app.download.task.AppData;
import app.home.Screens;
import app.install.Device;
import app.install.helper.InstallTaskCache;
import app.user.Pages;
import server.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The import page lists an app installed on the phone; choosing it and importing puts it into
 * the virtual space.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportAppsJobTest {

    private static final String PACKAGE = "com.example.tiletown";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        // An install that an earlier test left unfinished would keep the app from installing again.
        InstallTaskCache.getInstance().removeTask(PACKAGE, false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anInstalledAppIsImportedIntoTheVirtualSpace() throws Exception {
        Device.grantStorage();
        Device.freeSpace();
        File apk = new File(Environment.getExternalStorageDirectory(), "tiletown/base.apk");
        apk.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/game/version/download/1010"), apk.toPath());
        PackageInfo installed = new PackageInfo();
        installed.packageName = PACKAGE;
        installed.versionCode = 3;
        installed.versionName = "1.3";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = PACKAGE;
        installed.applicationInfo.sourceDir = apk.getAbsolutePath();
        installed.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        LocalImportPagerFragment.startImport(LibApplication.instance);
        LocalImportPagerFragment pager = Pages.page();
        Screens.until(() -> localTab(pager) != null && indexOf(localTab(pager), PACKAGE) >= 0);
        LocalImportFragment local = localTab(pager);
        assertFalse(UIApp.getInstance().isInstall(PACKAGE));

        RecyclerView list = local.recyclerView;
        Screens.until(() -> list.findViewHolderForAdapterPosition(indexOf(local, PACKAGE)) != null);
        Screens.drawn("import-apps", pager.getView(), list.findViewHolderForAdapterPosition(indexOf(local, PACKAGE)).itemView,
                LocalImportFragment.getBinding(local).installButton, pager.tabWidget);
        // The tab strip's data: both labels lie on the strip (it was once as narrow as their texts).
        assertEquals(2, pager.tabWidget.items.size());
        for (TabWidgetItemBean label : pager.tabWidget.items) {
            assertTrue(label.mItem, label.mRectF.width() > 0 && label.mRectF.right <= pager.tabWidget.getWidth());
        }
        Screens.marksTab(pager, 0);
        list.findViewHolderForAdapterPosition(indexOf(local, PACKAGE)).itemView.performClick();
        assertTrue(local.isSelectedVersion(PACKAGE, 3));
        LocalImportFragment.getBinding(local).installButton.performClick();

        Screens.until(() -> UIApp.getInstance().isInstall(PACKAGE));
    }

    private static LocalImportFragment localTab(LocalImportPagerFragment pager) {
        for (Fragment child : pager.getChildFragmentManager().getFragments()) {
            if (child instanceof LocalImportFragment && child.getView() != null) {
                return (LocalImportFragment) child;
            }
        }
        return null;
    }

    private static int indexOf(LocalImportFragment local, String packageName) {
        for (int i = 0; i < local.items.size(); i++) {
            AppData data = local.items.get(i);
            if (packageName.equals(data.packageName)) {
                return i;
            }
        }
        return -1;
    }
}
