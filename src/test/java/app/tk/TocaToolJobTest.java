package app.tk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.activity.BaseActivity;

import app.archive.support.Pages;
import app.archive.tk.fragment.archive.ArchiveNewFragment;
import app.archive.toca.KeyProvider;
import app.tk.main.fragment.MainArchiveFragment;
import app.tk.main.fragment.TkMainFragment;
import archive.helper.action.ArchiveConfigCache;
import archive.helper.action.ArchiveFiles;
import server.ApiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * J33: the Toca tool opens with the game's config from the server, its archive browser lists the
 * newest shared archives, and one of them is downloaded as an archive file (a size header and a
 * zip, XOR-ed with the game's package name) and used: once the user grants access to the game's
 * folder under Android/data, its files are written there.
 */
@RunWith(RobolectricTestRunner.class)
public class TocaToolJobTest {

    private static final String TOCA = "com.tocaboca.tocalifeworld";

    private ApiServer server;
    private Pages.FileServer files;

    @Before
    public void startServers() throws Exception {
        // A fresh process: earlier tests in this JVM leave the game's config cached with their own file URLs.
        ReflectionHelpers.setStaticField(ArchiveConfigCache.class, "instance", null);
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
    public void theToolListsArchivesAndDownloadsOne() throws Exception {
        byte[] plain = Pages.archive("Android/data/" + TOCA + "/files/world/house.json", "{\"rooms\":4}");
        byte[] archiveFile = plain.clone();
        KeyProvider.getInstance().applyXor(archiveFile);
        files.put("archives/toca-101", archiveFile)
                .put("configs/toca.json", ("{\"dir\":\"Android/data/" + TOCA + "/files\",\"exclude_dir\":[],"
                        + "\"exclude_file\":[],\"include_dir\":[\"world\"],\"include_file\":[]}").getBytes(StandardCharsets.UTF_8));
        Pages.rebase(server, files, "archive/getArchiveInfo", "archive/getArchiveList");
        JSONObject page = (JSONObject) server.data("archive/getArchiveList");
        page.getJSONArray("list").getJSONObject(0).put("fileSize", archiveFile.length);
        server.keep("archive/getArchiveList", page);
        // The game is installed and has its folder under Android/data; the storage picker's provider.
        android.content.pm.PackageInfo game = new android.content.pm.PackageInfo();
        game.packageName = TOCA;
        game.versionCode = 180;
        shadowOf(Pages.app().getPackageManager()).installPackage(game);
        File gameFolder = new File(android.os.Environment.getExternalStorageDirectory(), "Android/data/" + TOCA);
        gameFolder.mkdirs();
        Pages.externalStorageDocuments();

        TkMainActivity.start(Pages.app());
        Activity host = Pages.openNext();
        assertTrue(host instanceof TkMainActivity);
        TkMainFragment main = (TkMainFragment) ((BaseActivity) host).fragment;
        Pages.waitFor("the game's config", () -> ArchiveConfigCache.getInstance().getCachedBean(TOCA) != null);
        assertEquals("Toca Life World", ArchiveConfigCache.getInstance().getCachedBean(TOCA).packageTitles);

        Pages.waitFor("the archive tab", () -> {
            MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
            return list != null && list.isAdded();
        });
        MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
        list.onItemClick(null, 4, 4);
        Pages.waitFor("the newest archives", () -> {
            ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
            return newest != null && newest.getItems() != null && newest.getItems().size() == 3;
        });
        ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
        ArchiveBean archive = newest.getItems().get(0);
        assertEquals("Seaside apartment", archive.archiveName);

        newest.gotoDownload(host, archive);
        File downloaded = ArchiveFiles.getArchiveFile(archive);
        Pages.waitFor("the archive file", () -> downloaded.length() == archiveFile.length);
        byte[] read = Files.readAllBytes(downloaded.toPath());
        assertArrayEquals(archiveFile, read);
        KeyProvider.getInstance().applyXor(read);
        assertArrayEquals(plain, read);
        assertEquals('P', read[4]);
        assertEquals('K', read[5]);

        // Using it follows the download: the notice asks for access to the game's folder, the user
        // picks that folder in the storage picker, and the save's files are written into it.
        Activity access = Pages.openNext();
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        android.widget.TextView cancel = notice.findViewById(com.dalbera.lib.R.id.dlg_two_btn_cancel);
        android.widget.TextView sure = notice.findViewById(com.dalbera.lib.R.id.dlg_two_btn_sure);
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals("OK", sure.getText().toString());
        app.home.Screens.drawn("toca-use-access", notice.getWindow().getDecorView(), cancel, sure);
        app.aspect.TaskExecutor.clearClickRecords();
        sure.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(access).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        android.content.Intent picked = new android.content.Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(
                com.android.externalstorage.ExternalStorageProvider.AUTHORITY, "primary:Android/data/" + TOCA));
        picked.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | android.content.Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        shadowOf(access).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        Pages.waitFor("the use notice", () -> ShadowDialog.getLatestDialog() instanceof app.tk.archive.dialog.ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog useNotice = ShadowDialog.getLatestDialog();
        app.aspect.TaskExecutor.clearClickRecords();
        useNotice.findViewById(com.dalbera.archive.R.id.dlg_tk_two_btn_sure).performClick();
        Pages.waitFor("the save used", () -> ShadowDialog.getLatestDialog() != useNotice
                && ShadowDialog.getLatestDialog() instanceof app.tk.archive.dialog.ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        File house = new File(gameFolder, "files/world/house.json");
        assertEquals("{\"rooms\":4}", new String(Files.readAllBytes(house.toPath()), StandardCharsets.UTF_8));
    }
}
