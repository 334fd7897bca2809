package app.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.IPackageDataObserver;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.install.Device;
import app.navigation.SettingModuleUtils;
import app.settings.fragment.AppClearFragment;
import app.ui.holder.AppClearHolder;
import app.user.Pages;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The cleaner scans the phone, finds an installation package left on the SD card and deletes
 * it when the user cleans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CleanerJobTest.AnsweringPackageManager.class)
public class CleanerJobTest {

    /**
     * The system frees the apps' caches it is asked to and answers the cleaner.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class AnsweringPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        protected void freeStorageAndNotify(String volumeUuid, long freeStorageSize, IPackageDataObserver observer) {
            try {
                observer.onRemoveCompleted(volumeUuid, true);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The app has no external cache folder (the external storage is not available to it).
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class NoExternalCache extends ShadowContextImpl {
        @Implementation
        protected File getExternalCacheDir() {
            return null;
        }
    }

    /** Puts a leftover APK in Download and opens the cleaner once its scan is done. */
    private static AppClearFragment scannedWith(File leftover) throws Exception {
        Device.grantStorage();
        Device.freeSpace();
        leftover.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/game/version/download/1010"), leftover.toPath());

        SettingModuleUtils.m(LibApplication.instance);
        AppClearFragment cleaner = Pages.page();
        AppClearHolder screen = (AppClearHolder) cleaner.binding;
        String clean = cleaner.getString(com.dalbera.lib.R.string.playmods_text_app_clear_btn_clear);
        Screens.until(() -> clean.equals(String.valueOf(screen.clearButton.getText())));
        return cleaner;
    }

    @Test
    public void theCleanerFindsAndDeletesALeftoverPackage() throws Exception {
        File leftover = new File(Environment.getExternalStorageDirectory(), "Download/skyracer.apk");
        AppClearFragment cleaner = scannedWith(leftover);
        AppClearHolder screen = (AppClearHolder) cleaner.binding;
        assertTrue(leftover.exists());
        Screens.drawn("cleaner", cleaner.getView(), screen.clearButton);

        TaskExecutor.clearClickRecords();
        screen.clearButton.performClick();
        Screens.until(() -> screen.clearButton.getVisibility() == View.GONE);
        assertFalse(leftover.exists());
        assertEquals(View.INVISIBLE, cleaner.recyclerView.getVisibility());
    }

    @Test
    @Config(shadows = NoExternalCache.class)
    public void theCleanerFinishesWithoutAnExternalCacheFolder() throws Exception {
        File leftover = new File(Environment.getExternalStorageDirectory(), "Download/skyracer.apk");
        AppClearFragment cleaner = scannedWith(leftover);
        AppClearHolder screen = (AppClearHolder) cleaner.binding;
        TaskExecutor.clearClickRecords();
        screen.clearButton.performClick();
        Screens.until(() -> screen.clearButton.getVisibility() == View.GONE);
        assertFalse(leftover.exists());
    }
}
