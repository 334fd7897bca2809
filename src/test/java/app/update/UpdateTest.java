package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.navigation.ManagerModuleUtils;
import app.settings.fragment.SettingFragment;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J23: "check for updates" in the settings asks the server for the latest app version and, newer
 * than the installed one, offers it in the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        ManagerModuleUtils.openSettings(LibApplication.instance);
        SettingFragment settings = Pages.page();
        settings.binding.boxUpdate.performClick();

        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog.binding.dlgAppUpdateVersionName.getText()).contains("2.7.0"));
        assertEquals("Faster downloads and a new virtual space.", String.valueOf(dialog.binding.dlgAppUpdateDesc.getText()));
    }
}
