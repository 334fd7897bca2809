package permission.storage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dalbera.plugin.virtual_space.ui.R;

import java.util.ArrayList;
import java.util.List;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.ui.launch.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The notice-and-storage page (CheckNoticeAndStoragePermissionFragment): each tap asks for the
 * first missing permission, notifications before storage, and leaving with one missing refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndStoragePermissionTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachTapAsksForTheFirstMissingPermissionAndCancellingRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        List<String> ran = new ArrayList<>();

        CheckNoticeAndStoragePermissionFragment.launchNoticeAndPermission(app, false, true, () -> ran.add("granted"), () -> ran.add("denied"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckNoticeAndStoragePermissionFragment.class.getName(), page.getStringExtra(ActivityLauncher.EXTRA_CLASS));
        Activity host = Robolectric.buildActivity((Class<Activity>) Class.forName(page.getComponent().getClassName()), page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.drawn("notice-and-storage-permission", dialog.getWindow().getDecorView(), dialog.findViewById(R.id.dlg_title),
                dialog.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_content),
                dialog.findViewById(R.id.dlg_vs_two_btn_cancel), dialog.findViewById(R.id.dlg_vs_two_btn_sure),
                dialog.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_notice),
                dialog.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_external_storage));
        // The floating window was not asked for: its row, mark included, is hidden.
        assertFalse(dialog.findViewById(R.id.dlg_vs_check_notice_and_storage_permission_floating).isShown());

        tap(R.id.dlg_vs_two_btn_sure);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        tap(R.id.dlg_vs_two_btn_sure);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ran.isEmpty());

        tap(R.id.dlg_vs_two_btn_cancel);
        assertEquals("[denied]", ran.toString());
        assertTrue(host.isFinishing());
    }

    private static void tap(int id) {
        // Taps on one button within the click interval would be dropped.
        TaskExecutor.clearClickRecords();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
