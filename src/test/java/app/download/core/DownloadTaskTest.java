package app.download.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalbera.android.network.download.DownloadFileBean;

import app.analytics.SettingConfigHelper;
import app.download.body.ProgressRequestBody;
import app.home.Screens;
import app.install.Device;
import server.ApiServer;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * How one game download ends when it can't finish: no room on the card, a server that can't be
 * reached, a pause.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    private ApiServer server;
    private final List<Map<String, String>> errorReports = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private boolean wifiOnly;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        server.route("error/download", call -> {
            errorReports.add(call.params);
            return "ok";
        });
        server.serveFile("game/version/download/77", new byte[64 * 1024]);
        Device.grantStorage();
        Device.freeSpace();
        wifiOnly = SettingConfigHelper.getInstance().getConfig().downByWifi;
    }

    @After
    public void stopServer() {
        SettingConfigHelper.getInstance().setDownByWifi(wifiOnly);
        server.stop();
    }

    @Test
    public void tooLittleRoomFailsBeforeFetching() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        DownloadFileBean bean = bean(server.getBaseUrl() + "game/version/download/77");

        new DownloadTask(RuntimeEnvironment.getApplication(), bean, new Recorder()).download(true);

        assertEquals(DownloadFileBean.TYPE_DOWN_FAIL, bean.status);
        assertEquals("Not enough storage space", bean.errorMsg);
        assertEquals("[wait, failed]", events.toString());
        assertFalse(new File(bean.savePath).exists());
    }

    @Test
    public void anUnreachableServerOnWifiOnlyFailsAndIsReported() throws Exception {
        // The setting allows downloads on Wi-Fi only and the phone is on mobile data: one try, no
        // retries.
        SettingConfigHelper.getInstance().setDownByWifi(true);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        DownloadFileBean bean = bean("http://127.0.0.1:" + closedPort + "/game.apk");

        new DownloadTask(RuntimeEnvironment.getApplication(), bean, new Recorder()).download(true);

        assertEquals(DownloadFileBean.TYPE_DOWN_FAIL, bean.status);
        assertEquals("Network error", bean.errorMsg);
        assertEquals("[wait, start, failed]", events.toString());
        Screens.until(() -> !errorReports.isEmpty());
        assertEquals("77", errorReports.get(0).get("versionId"));
        assertEquals("5", errorReports.get(0).get("gameId"));
    }

    @Test
    public void aPauseEndsTheDownloadPausedNotFinished() throws Exception {
        DownloadFileBean bean = bean(server.getBaseUrl() + "game/version/download/77");
        Recorder recorder = new Recorder();
        DownloadTask task = new DownloadTask(RuntimeEnvironment.getApplication(), bean, recorder);
        recorder.pauseOnStart = task;

        task.download(true);

        assertEquals(DownloadFileBean.TYPE_DOWN_PAUSE, bean.status);
        assertEquals("[wait, start, paused]", events.toString());
        assertEquals(DownloadFileBean.TYPE_DOWN_PAUSE, DownloadManager.getInstance().getDownload(bean.url).status);
        assertTrue(new File(bean.savePath).length() < 64 * 1024);
    }

    @Test
    public void aResumeFromAServerThatSendsTheWholeFileLeavesTheFileWhole() throws Exception {
        // This server ignores the Range header and answers 200 with the whole file.
        server.route("game/whole", call -> "the game's bytes");
        DownloadFileBean bean = bean(server.getBaseUrl() + "game/whole");
        byte[] whole;
        try (InputStream in = new URL(bean.url).openStream()) {
            whole = in.readAllBytes();
        }
        File file = new File(bean.savePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(whole, 10));
        bean.currentBytes = 10;
        bean.setTotalBytes(whole.length);

        new DownloadTask(RuntimeEnvironment.getApplication(), bean, new Recorder()).download(true);

        assertEquals(DownloadFileBean.TYPE_DOWN_SUCCESS, bean.status);
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aBodyWrittenAgainGoesToTheNewSink() throws Exception {
        // OkHttp writes a request body again on a retry or redirect, each time to a new sink.
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(null, "the game's bytes"), null);
        Buffer second = new Buffer();

        body.writeTo(new Buffer());
        body.writeTo(second);

        assertEquals("the game's bytes", second.readUtf8());
    }

    private DownloadFileBean bean(String url) {
        DownloadFileBean bean = new DownloadFileBean();
        bean.url = url;
        bean.gameId = "5";
        bean.ext.versionId = 77;
        bean.pkgName = "com.example.skyracer";
        bean.savePath = new File(Environment.getExternalStorageDirectory(), "Download/skyracer.apk").getAbsolutePath();
        bean.setTotalBytes(64 * 1024);
        return bean;
    }

    /**
     * Writes down what the download tells its listener.
     */
    private class Recorder extends EmptyDownloadListener {
        DownloadTask pauseOnStart;

        @Override
        public void onDownloadWait(DownloadFileBean bean) {
            events.add("wait");
        }

        @Override
        public void onDownloadStart(DownloadFileBean bean) {
            events.add("start");
            if (pauseOnStart != null) {
                pauseOnStart.pause();
            }
        }

        @Override
        public void onDownloadFailed(DownloadFileBean bean) {
            events.add("failed");
        }

        @Override
        public void onDownloadPaused(DownloadFileBean bean) {
            events.add("paused");
        }

        @Override
        public void onDownloadEnd(DownloadFileBean bean) {
            events.add("end");
        }
    }
}
