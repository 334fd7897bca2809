package permission.storage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dalbera.plugin.virtual_space.ui.R;

import java.util.ArrayList;
import java.util.List;

import app.aspect.TaskExecutor;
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
 * The overlay permission page (BehindPermissionFragment): refusing in its dialog reports a denial;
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
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
