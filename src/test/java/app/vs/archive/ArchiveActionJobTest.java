package app.vs.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.SimpleOnArchiveActionListener;

import app.archive.down.action.ArchivePathCollector;
import app.archive.model.ArchiveInfo;
import app.archive.support.Pages;
import app.archive2.ArchiveFileUtils;
import app.archive2.ArchiveType;
import app.aspect.TaskExecutor;
import app.download.task.unzip.UnzipTask;
import server.ApiServer;
import virtualspace.dialog.NoticeDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J32: an archive action page of the virtual space (normal rules) downloads a shared archive,
 * uses it into the game's folder after the user agrees, and offers to start the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveActionJobTest {

    private static final String GAME = "com.example.farm";

    private ApiServer server;
    private Pages.FileServer files;

    @Before
    public void startServers() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        files = new Pages.FileServer();
        Pages.grantStorage();
    }

    @After
    public void stopServers() {
        files.stop();
        server.stop();
    }

    @Test
    public void aSharedArchiveIsDownloadedAndUsed() throws Exception {
        // The shared archive: the game's save packed by the app's own collector.
        UnzipTask pack = new UnzipTask(GAME);
        pack.sourceName = GAME;
        File save = new File(pack.vStoragePath, "Android/data/" + GAME + "/files/farm.sav");
        save.getParentFile().mkdirs();
        byte[] content = "day=7;cows=3".getBytes(StandardCharsets.UTF_8);
        Files.write(save.toPath(), content);
        pack.sourcePaths.add(save.getAbsolutePath());
        pack.destFile = File.createTempFile("shared", ".archive");
        assertTrue(ArchivePathCollector.getInstance().packArchive(pack, "jp.garud.ssimulator.shiba", GAME));
        byte[] archiveFile = Files.readAllBytes(pack.destFile.toPath());
        assertTrue(save.delete());

        files.put("archives/7", archiveFile).put("configs/farm.json", "{}".getBytes(StandardCharsets.UTF_8));
        JSONObject config = new JSONObject();
        config.put("configUrl", files.url("configs/farm.json"));
        config.put("redirecteGameFile", 1);
        server.keep("v3.archive.setDetail", config);

        ArchiveInfo archive = new ArchiveInfo();
        archive.shareId = "7";
        archive.packageName = GAME;
        archive.archiveName = "Day 7";
        archive.archiveUrl = files.url("archives/7");
        archive.archiveSize = archiveFile.length;
        AtomicBoolean gameStarted = new AtomicBoolean();
        ArchiveActionFragment.startArchiveAction(Pages.app(), GAME, ArchiveType.TYPE_DOWN, archive,
                new SimpleOnArchiveActionListener() {
                    @Override
                    public void startGame() {
                        gameStarted.set(true);
                    }
                });
        Pages.openNext();

        File downloaded = ArchiveFileUtils.getArchiveFile(archive);
        Pages.waitFor("the download and the use notice", () -> downloaded.length() == archiveFile.length
                && ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(archiveFile, Files.readAllBytes(downloaded.toPath()));
        Dialog useNotice = ShadowDialog.getLatestDialog();
        useNotice.findViewById(R.id.dlg_vs_two_btn_sure).performClick();

        Pages.waitFor("the save in the game's folder", save::isFile);
        assertArrayEquals(content, Files.readAllBytes(save.toPath()));
        Pages.waitFor("the start-game notice", () -> ShadowDialog.getLatestDialog() != useNotice
                && ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        // Both notices' buttons are the same click listener class, and the click aspect drops a
        // second click of one listener within 500 ms: the user's next tap comes later than that.
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        Pages.waitFor("the game started", gameStarted::get);
        assertEquals(archive.archiveSize, downloaded.length());
    }
}
