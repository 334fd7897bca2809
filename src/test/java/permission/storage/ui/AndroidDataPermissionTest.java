package permission.storage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dalbera.lib.activity.TransparentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.storage.saf.SafStorage;
import app.ui.launch.ActivityLauncher;
import virtualspace.dialog.AndroidDataPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * On Android 13 and later a game's Android/data folder is asked for on the permission page:
 * its notice dialog, the folder picker, and the job that waited runs once the folder is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidDataPermissionTest {
    private static final String GAME = "com.example.game";

    @Test
    public void theFolderPickedOnThePermissionPageLetsTheWaitingJobRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is granted (Environment reads it for the first storage volume, which
        // Robolectric lists only once one is added); the Android/data folder still needs its own grant.
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/" + GAME);
        assertTrue(folder.mkdirs());
        final List<String> ran = new ArrayList<>();

        AndroidDataPermissionFragment.checkAndRequestWithFallback(app, () -> ran.add("granted"), true, false, GAME, () -> ran.add("denied"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AndroidDataPermission13Fragment.class.getName(), page.getStringExtra(ActivityLauncher.EXTRA_CLASS));
        TransparentActivity host = Robolectric.buildActivity(TransparentActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AndroidDataPermissionDialog dialog = (AndroidDataPermissionDialog) ShadowDialog.getLatestDialog();
        Screens.drawn("android-data-permission", dialog.getWindow().getDecorView(),
                dialog.findViewById(com.dalbera.plugin.virtual_space.ui.R.id.dlg_vs_android_data_permission_notice),
                dialog.findViewById(com.dalbera.plugin.virtual_space.ui.R.id.dlg_vs_two_btn_cancel),
                dialog.findViewById(com.dalbera.plugin.virtual_space.ui.R.id.dlg_vs_two_btn_sure));
        TaskExecutor.clearClickRecords();
        dialog.findViewById(com.dalbera.plugin.virtual_space.ui.R.id.dlg_vs_two_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", picker.intent.getAction());
        assertTrue(ran.isEmpty());

        Intent picked = new Intent().setData(SafStorage.treeUri(folder.getAbsolutePath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[granted]", ran.toString());
        assertTrue(host.isFinishing());
        assertTrue(SafStorage.hasPersistedReadUri(app, SafStorage.treeUri(folder.getAbsolutePath())));
    }
}
