package permission.storage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.ui.launch.ActivityLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The overlay permission page (BehindPermissionFragment): its dialog shows what the permission is for;
 * refusing in it reports a denial;
 * a grant made in the system settings is reported when the page comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> ran = new ArrayList<>();

    @Before
    public void noOverlayGrant() {
        TaskExecutor.clearClickRecords();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void refusingInTheDialogReportsADenial() {
        ActivityController<Activity> page = openPage();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied]", ran.toString());
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void aGrantInTheSettingsIsReportedWhenThePageComesBack() {
        ActivityController<Activity> page = openPage();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ran.isEmpty());

        page.pause().stop();
        ShadowSettings.setCanDrawOverlays(true);
        page.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[granted]", ran.toString());
        assertTrue(page.get().isFinishing());
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> openPage() {
        BehindPermissionFragment.launchWithCallback(app, () -> ran.add("granted"), () -> ran.add("denied"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BehindPermissionFragment.class.getName(), intent.getStringExtra(ActivityLauncher.EXTRA_CLASS));
        try {
            Class<Activity> host = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<Activity> page = Robolectric.buildActivity(host, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            Screens.drawn("overlay-permission", dialog.getWindow().getDecorView(),
                    dialog.findViewById(R.id.dlg_vs_check_floating_permission_content),
                    dialog.findViewById(R.id.dlg_vs_two_btn_cancel), dialog.findViewById(R.id.dlg_vs_two_btn_sure));
            assertEquals(app.getString(R.string.playmods_250_dlg_vs_permission_desc),
                    ((TextView) dialog.findViewById(R.id.dlg_vs_check_floating_permission_content)).getText().toString());
            return page;
        } catch (ClassNotFoundException | IOException e) {
            throw new AssertionError(e);
        }
    }
}
