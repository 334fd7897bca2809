package app.install;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * What a phone gives the downloads, installs and imports: storage access and free space.
 */
public final class Device {

    private Device() {
    }

    /**
     * Storage access as the user grants it: the runtime permissions and, from Android 11, all-files
     * access.
     */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Binder.getCallingUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * A mounted SD card, and about 4 GB free on it and on the data partition.
     */
    public static void freeSpace() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File[] roots = {Environment.getExternalStorageDirectory(), Environment.getDataDirectory(),
                RuntimeEnvironment.getApplication().getFilesDir()};
        for (File root : roots) {
            ShadowStatFs.registerStats(root, 2_000_000, 1_000_000, 1_000_000);
        }
    }
}
