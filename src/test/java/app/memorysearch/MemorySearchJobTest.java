package app.memorysearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.archive.support.Pages;
import app.home.Screens;
import app.memorysearch.fragment.VSMemorySearchFragment;
import app.update.check.EnvManager;
import server.ApiServer;
import virtualspace.dialog.InstallMemorySearchDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The memory search page downloads the plugin the environment config names and installs it
 * into the virtual space.
 */
@RunWith(RobolectricTestRunner.class)
public class MemorySearchJobTest {

    private static final String PLUGIN = "net.pro.jalvotia";

    private ApiServer server;
    private Pages.FileServer files;

    @Before
    public void startServers() throws Exception {
        server = ApiServer.startForApp();
        files = new Pages.FileServer();
        Pages.grantStorage();
    }

    @After
    public void stopServers() {
        files.stop();
        server.stop();
    }

    @Test
    public void thePluginIsDownloadedAndInstalled() throws Exception {
        byte[] apk;
        try (InputStream in = getClass().getResourceAsStream("/apk/memorysearch.apk")) {
            apk = in.readAllBytes();
        }
        files.put("plugins/memorysearch.apk", apk);
        // The server's environment config (space/getPluginInfo) names the plugin; the app fetches it.
        JSONObject config = (JSONObject) server.data("space/getPluginInfo");
        config.put("memorySearch", JSON.parse("{\"packageName\":\"" + PLUGIN + "\",\"versionCode\":3,\"downloadUrl\":\""
                + files.url("plugins/memorysearch.apk") + "\"}"));
        server.keep("space/getPluginInfo", config);
        EnvManager.getInstance().getEnvResponse().applied = false;
        EnvManager.getInstance().fetchConfig();
        Pages.waitFor("the environment config", () -> EnvManager.getInstance().getEnvResponse().applied);

        VSMemorySearchFragment.launchSearch(Pages.app(), "com.example.game");
        Pages.openNext();
        Pages.waitFor("the install dialog", () -> ShadowDialog.getLatestDialog() instanceof InstallMemorySearchDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.drawn("memory-search", dialog, dialog.findViewById(R.id.dlg_vs_install_memory_search_progress));
        Pages.waitFor("the plugin in the virtual space", () -> UIApp.getInstance().getInstallAppData(PLUGIN) != null);

        File download = VSMemorySearchFragment.getInstallFile(PLUGIN, 3);
        assertArrayEquals(apk, Files.readAllBytes(download.toPath()));
        assertEquals(3, UIApp.getInstance().getInstallAppData(PLUGIN).versionCode);
    }
}
