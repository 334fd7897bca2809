package com.dalbera.android.bean.ad;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.dalbera.lib.app.LibApplication;

import app.dialog2.NoticeDialog;
import app.home.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jump dispatcher's rules for types it has no page for: a type this version doesn't know asks
 * the user to update, and the type "none" does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpRulesTest {

    @Test
    public void anUnknownTypeAsksToUpdateAndNoneDoesNothing() throws Exception {
        AdBean none = new AdBean();
        none.type = AdType.none.name();
        AdBean.checkAndGoto(LibApplication.instance, none);
        Screens.until(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AdBean unknown = new AdBean();
        unknown.type = "lucky_wheel";
        AdBean.checkAndGoto(LibApplication.instance, unknown);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((NoticeDialog) dialog).binding.titleText.getText().toString().startsWith("This version cannot open this content."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
