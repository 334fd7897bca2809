package app.local.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;

import com.dalbera.lib.app.LibApplication;

import app.download.task.AppData;
import app.home.Screens;
import app.install.Device;
import app.provider2.PackageHolder;
import app.user.Pages;
import server.ApiServer;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which of the phone's apps the import page offers: user apps, no system apps and none that the
 * space already holds at the same version.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportListTest {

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
    public void thePageOffersUserAppsNotYetInTheSpace() throws Exception {
        Device.grantStorage();
        Device.freeSpace();
        install("com.example.settings", 1, ApplicationInfo.FLAG_SYSTEM);
        install("com.example.tiletown", 3, 0);
        install("com.example.puzzle", 1, 0);
        PackageHolder.get().installLocalPackage("com.example.tiletown", false, 0, false);

        LocalImportPagerFragment.startImport(LibApplication.instance);
        LocalImportPagerFragment pager = Pages.page();
        Screens.until(() -> localTab(pager) != null && offered(localTab(pager)).containsKey("com.example.puzzle"));
        // Package: whether it is offered as a new import.
        assertEquals("{com.example.puzzle=true}", offered(localTab(pager)).toString());
    }

    private static void install(String packageName, int versionCode, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.versionName = String.valueOf(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static LocalImportFragment localTab(LocalImportPagerFragment pager) {
        for (Fragment child : pager.getChildFragmentManager().getFragments()) {
            if (child instanceof LocalImportFragment && child.getView() != null) {
                return (LocalImportFragment) child;
            }
        }
        return null;
    }

    private static Map<String, Boolean> offered(LocalImportFragment local) {
        Map<String, Boolean> offered = new TreeMap<>();
        for (AppData data : local.items) {
            if (data.packageName != null && data.packageName.startsWith("com.example.")) {
                offered.put(data.packageName, data.isInstallLink);
            }
        }
        return offered;
    }
}
