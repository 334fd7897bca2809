package com.dalbera.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.main.ui.UnOpenFragment;
import app.navigation.ManagerModuleUtils;
import app.navigation.UnOpenLauncher;
import app.tools.ImageViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * J2: a page opened by class in its host with its title and extras, and a page started for a
 * result that hands it back.
 */
@RunWith(RobolectricTestRunner.class)
public class PageHostTest {

    @Test
    public void aPageOpensInItsHostAndAResultComesBack() {
        UnOpenLauncher.openUnOpen(LibApplication.instance);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnOpenActivity.class.getName(), opened.getComponent().getClassName());
        UnOpenActivity caller = Robolectric.buildActivity(UnOpenActivity.class, opened).setup().get();
        assertTrue(caller.fragment instanceof UnOpenFragment);
        assertEquals("unOpen", caller.getTitle().toString());
        assertEquals(false, caller.fragment.getArguments().getBoolean(ActivityLauncher.HAS_TITLE, true));

        ManagerModuleUtils.openCameraSelect(caller, "/sdcard/photo.jpg", 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.fragment instanceof ImageViewFragment);
        assertEquals("/sdcard/photo.jpg", picker.fragment.getArguments().getString(ActivityLauncher.FILE_PATH));

        picker.fragment.onOptionsItemSelected(new RoboMenuItem());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
