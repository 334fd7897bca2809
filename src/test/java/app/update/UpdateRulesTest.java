package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.navigation.ManagerModuleUtils;
import app.settings.fragment.SettingFragment;
import app.user.Pages;
import server.ApiServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app update rules: a version the user closed is not offered again by the check at
 * start, though asking in the settings still offers it; a version not newer than the installed one
 * is never offered, and asking in the settings says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {

    private static final String PATH = "content/release/getLastestVersionByChannel";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        SettingConfigHelper.getInstance().setAppUpdateVersion(0);
        // Windows and clicks an earlier test left would hold this test's back.
        DialogManager.getInstance().dismissDialog();
        TaskExecutor.clearClickRecords();
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        SettingConfigHelper.getInstance().setAppUpdateVersion(0);
    }

    private static Dialog offered() throws InterruptedException {
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aClosedOrOlderVersionIsNotOffered() throws Exception {
        ManagerModuleUtils.openSettings(LibApplication.instance);
        SettingFragment settings = Pages.page();
        settings.binding.boxUpdate.performClick();
        UpdateDialog first = (UpdateDialog) offered();
        Screens.drawn("app-update", first.getWindow().getDecorView(), first.binding.dlgAppUpdateClose);
        first.binding.dlgAppUpdateClose.performClick();
        assertFalse(first.isShowing());

        AtomicInteger asked = new AtomicInteger();
        server.route(PATH, call -> {
            asked.incrementAndGet();
            return server.answerFromData(call);
        });
        UpdateChecker.getInstance().checkUpdate(settings.activity, true);
        Screens.until(() -> asked.get() == 1);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertSame(first, ShadowDialog.getLatestDialog());

        TaskExecutor.clearClickRecords();
        settings.binding.boxUpdate.performClick();
        Dialog again = offered();
        again.dismiss();

        JSONObject installed = JSONObject.parseObject(JSONObject.toJSONString(server.data(PATH)));
        installed.put("versionCode", LibApplication.instance.getClientVersionCode());
        server.keep(PATH, installed);
        TaskExecutor.clearClickRecords();
        settings.binding.boxUpdate.performClick();
        String upToDate = LibApplication.instance.getString(com.dalbera.lib.R.string.playmods_toast_is_last_version);
        Screens.until(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()));
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(3, asked.get());
    }
}
