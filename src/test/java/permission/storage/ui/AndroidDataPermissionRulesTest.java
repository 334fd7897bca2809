package permission.storage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.plugin.virtual_space.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.aspect.TaskExecutor;
import app.storage.saf.SafStorage;
import app.ui.launch.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Android/data grant: on Android 11 and 12 only the Android/data folder itself counts and a
 * grant is kept for later requests; on 13 and later a missing game folder needs no grant in the
 * fallback flavour, and all-files access comes before the folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidDataPermissionRulesTest {
    private static final String GAME = "com.example.game";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> ran = new ArrayList<>();

    @Test
    public void onAndroid12ASubfolderIsRefusedAndAndroidDataIsKept() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 31);
        try {
            onAndroid12();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    private void onAndroid12() {
        TransparentActivity host = askAndPick(SafStorage.treeUri("Android/data/" + GAME));
        assertEquals("[denied]", ran.toString());
        assertTrue(host.isFinishing());

        ran.clear();
        askAndPick(SafStorage.dataTreeUri);
        assertEquals("[granted]", ran.toString());
        // The kept grant answers the next request without a page.
        ran.clear();
        shadowOf(app).clearNextStartedActivities();
        AndroidDataPermissionFragment.checkAndRequest(app, () -> ran.add("again"), true, false, GAME);
        assertEquals("[again]", ran.toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onAndroid13AMissingGameFolderSkipsThePageOnlyInTheFallbackFlavour() {
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
        AndroidDataPermissionFragment.checkAndRequestWithFallback(app, () -> ran.add("granted"), true, false, GAME, () -> ran.add("denied"));
        assertEquals("[granted]", ran.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        AndroidDataPermissionFragment.checkAndRequest(app, () -> ran.add("asked"), true, false, GAME);
        assertEquals(AndroidDataPermission13Fragment.class.getName(),
                shadowOf(app).getNextStartedActivity().getStringExtra(ActivityLauncher.EXTRA_CLASS));
        assertEquals("[granted]", ran.toString());
    }

    @Test
    public void onAndroid13WithoutAllFilesAccessTheSettingsComeFirstAndComingBackWithoutItRefuses() {
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/" + GAME).mkdirs());
        AndroidDataPermissionFragment.checkAndRequestWithFallback(app, () -> ran.add("granted"), true, false, GAME, () -> ran.add("denied"));
        TransparentActivity host = Robolectric.buildActivity(TransparentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.intent.getAction());

        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied]", ran.toString());
        assertTrue(host.isFinishing());
    }

    private TransparentActivity askAndPick(Uri picked) {
        AndroidDataPermissionFragment.checkAndRequestWithFallback(app, () -> ran.add("granted"), true, false, GAME, () -> ran.add("denied"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AndroidDataPermissionFragment.class.getName(), page.getStringExtra(ActivityLauncher.EXTRA_CLASS));
        TransparentActivity host = Robolectric.buildActivity(TransparentActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A second click on the same button within the click interval would be dropped.
        TaskExecutor.clearClickRecords();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        Intent result = new Intent().setData(picked)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }
}
