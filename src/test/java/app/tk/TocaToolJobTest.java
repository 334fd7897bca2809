package app.tk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.archive.support.Pages;
import app.archive.tk.fragment.archive.ArchiveNewFragment;
import app.archive.tk.fragment.archive.ArchiveSearchFragment;
import app.archive.tk.fragment.archive.TkArchiveTopFragment;
import app.archive.toca.KeyProvider;
import app.archive.user.ui.ArchiveUserDownloadFragment;
import app.archive.user.ui.ArchiveUserMainFragment;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import app.tk.archive.dialog.DlgTkGameNotice;
import app.tk.main.fragment.MainArchiveFragment;
import app.tk.main.fragment.TkMainFragment;
import app.ui.holder.ArchiveSearchHolder;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Toca tool opens with the game's config from the server, its archive browser's tabs list
 * the top and the newest shared archives, the newest tab's search finds archives by name, and one
 * of them is downloaded as an archive file (a size header and a zip, XOR-ed with the game's
 * package name) and used: once the user grants access to the game's folder under Android/data,
 * its files are written there.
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

        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        TkMainActivity.start(Pages.app());
        Activity host = Pages.openNext();
        assertTrue(host instanceof TkMainActivity);
        TkMainFragment main = (TkMainFragment) ((BaseActivity) host).fragment;
        // The tool's first open shows its notice, a title and a text over Got it, which closes it.
        Pages.waitFor("the tool's notice", () -> ShadowDialog.getLatestDialog() instanceof DlgTkGameNotice);
        android.app.Dialog toolNotice = ShadowDialog.getLatestDialog();
        TextView noticeTitle = toolNotice.findViewById(R.id.tk_dlg_game_notice_title);
        TextView noticeText = toolNotice.findViewById(R.id.tk_dlg_game_notice_notice);
        assertFalse(noticeTitle.getText().toString().isEmpty() || noticeText.getText().toString().isEmpty());
        Screens.drawn("toca-notice", toolNotice.getWindow().getDecorView(), noticeTitle, noticeText,
                toolNotice.findViewById(R.id.tk_dlg_game_notice_btn));
        TaskExecutor.clearClickRecords();
        toolNotice.findViewById(R.id.tk_dlg_game_notice_btn).performClick();
        assertFalse(toolNotice.isShowing());
        Pages.waitFor("the game's config", () -> ArchiveConfigCache.getInstance().getCachedBean(TOCA) != null);
        assertEquals("Toca Life World", ArchiveConfigCache.getInstance().getCachedBean(TOCA).packageTitles);

        Pages.waitFor("the archive tab", () -> {
            MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
            return list != null && list.isAdded();
        });
        MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
        // The tabs are the children 0, 2 and 4 of the tab bar (a divider between each). A tap on the
        // selected first tab opens its choice of the user's archives: Downloads.
        ViewGroup tabs = list.getView().findViewById(R.id.tk_main_archive_tab_layout);
        Pages.waitFor("the user's archives", () -> {
            ArchiveUserMainFragment mine = ReflectionHelpers.getField(list, "firstFragment");
            return mine != null && mine.isAdded();
        });
        TaskExecutor.clearClickRecords();
        tabs.getChildAt(0).performClick();
        PopupWindow choice = ReflectionHelpers.getField(list, "popupWindow");
        assertTrue(choice.isShowing());
        TaskExecutor.clearClickRecords();
        ((ViewGroup) choice.getContentView()).getChildAt(1).performClick();
        Pages.idle();
        assertFalse(choice.isShowing());
        assertEquals(Pages.app().getString(R.string.tk_velrovan_main_tab_archive_down_text),
                ((TextView) list.getView().findViewById(R.id.tk_main_archive_tab_layout_user_tv)).getText().toString());
        ArchiveUserMainFragment mine = ReflectionHelpers.getField(list, "firstFragment");
        assertTrue(((Fragment) ReflectionHelpers.getField(mine, "downloadFragment")).isAdded());
        // The signed-in user's downloads: each row shows its delete mark.
        ArchiveUserDownloadFragment<?> downloads = ReflectionHelpers.getField(mine, "downloadFragment");
        Pages.waitFor("the downloads", () -> downloads.getItems() != null && !downloads.getItems().isEmpty());
        Screens.until(() -> ((RecyclerView) downloads.getView().findViewById(R.id.layout_recycleview)).getChildCount() > 1);
        View myRow = ((RecyclerView) downloads.getView().findViewById(R.id.layout_recycleview)).getChildAt(1);
        Screens.drawn("toca-downloads", host.getWindow().getDecorView(), myRow.findViewById(R.id.tk_archive_user_down_item_layout_del));
        // Then Top and Newest.
        TaskExecutor.clearClickRecords();
        tabs.getChildAt(2).performClick();
        Pages.waitFor("the top archives", () -> {
            TkArchiveTopFragment top = ReflectionHelpers.getField(list, "secondFragment");
            return top != null && top.getItems() != null && top.getItems().size() == 3;
        });
        TaskExecutor.clearClickRecords();
        tabs.getChildAt(4).performClick();
        Pages.waitFor("the newest archives", () -> {
            ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
            return newest != null && newest.isVisible() && newest.getItems() != null && newest.getItems().size() == 3;
        });
        ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
        ArchiveBean archive = newest.getItems().get(0);
        assertEquals("Seaside apartment", archive.archiveName);
        Screens.until(() -> ((RecyclerView) newest.getView().findViewById(R.id.layout_recycleview)).getChildCount() > 0
                && Screens.shows(((RecyclerView) newest.getView().findViewById(R.id.layout_recycleview)).getChildAt(0), archive.archiveName));
        View row = ((RecyclerView) newest.getView().findViewById(R.id.layout_recycleview)).getChildAt(0);
        Screens.drawn("toca-newest", host.getWindow().getDecorView(), list.getView().findViewById(R.id.tk_main_archive_tab_layout_user_tv),
                tabs.getChildAt(2), tabs.getChildAt(4),
                row.findViewById(R.id.tk_archive_user_down_item_layout_name), row.findViewById(R.id.tk_archive_user_down_item_layout_desc),
                row.findViewById(R.id.tk_archive_user_down_item_layout_user_name));
        // The row's texts stand under the cover and under each other.
        View name = row.findViewById(R.id.tk_archive_user_down_item_layout_name);
        View desc = row.findViewById(R.id.tk_archive_user_down_item_layout_desc);
        assertTrue(row.findViewById(R.id.tk_archive_user_down_item_layout_banner).getBottom() <= name.getTop());
        assertTrue(name.getBottom() <= desc.getTop());
        assertTrue(desc.getBottom() <= row.findViewById(R.id.tk_archive_user_down_item_layout_user_name).getTop());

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
        // picks that folder in the storage picker, and the save's files are written into it. The
        // page opens once the finished download is handed on, after its file is complete.
        Pages.waitFor("the access page", () -> shadowOf(Pages.app()).peekNextStartedActivity() != null);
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
        Screens.drawn("toca-use-notice", useNotice.getWindow().getDecorView(),
                useNotice.findViewById(com.dalbera.archive.R.id.dlg_tk_two_btn_cancel), useNotice.findViewById(com.dalbera.archive.R.id.dlg_tk_two_btn_sure));
        app.aspect.TaskExecutor.clearClickRecords();
        useNotice.findViewById(com.dalbera.archive.R.id.dlg_tk_two_btn_sure).performClick();
        Pages.waitFor("the save used", () -> ShadowDialog.getLatestDialog() != useNotice
                && ShadowDialog.getLatestDialog() instanceof app.tk.archive.dialog.ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        File house = new File(gameFolder, "files/world/house.json");
        assertEquals("{\"rooms\":4}", new String(Files.readAllBytes(house.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theNewestTabSearchesArchivesByName() throws Exception {
        TkMainActivity.start(Pages.app());
        TkMainFragment main = (TkMainFragment) ((BaseActivity) Pages.openNext()).fragment;
        Pages.waitFor("the archive tab", () -> {
            MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
            return list != null && list.isAdded();
        });
        MainArchiveFragment list = ReflectionHelpers.getField(main, "listFragment");
        ViewGroup tabs = list.getView().findViewById(R.id.tk_main_archive_tab_layout);
        TaskExecutor.clearClickRecords();
        tabs.getChildAt(4).performClick();
        Pages.waitFor("the newest archives", () -> ReflectionHelpers.getField(list, "thirdFragment") != null);
        ArchiveNewFragment newest = ReflectionHelpers.getField(list, "thirdFragment");
        Pages.idle();

        TaskExecutor.clearClickRecords();
        newest.getView().findViewById(R.id.tk_archive_top_header_layout_search_layout).performClick();
        BaseActivity page = (BaseActivity) Pages.openNext();
        ArchiveSearchFragment search = (ArchiveSearchFragment) page.fragment;
        ((EditText) page.findViewById(R.id.tk_archive_search_layout_input)).setText("apartment");
        TaskExecutor.clearClickRecords();
        page.findViewById(R.id.tk_archive_search_layout_btn).performClick();
        Pages.waitFor("the archive found", () -> search.getItems() != null && search.getItems().size() == 1);
        assertEquals("Seaside apartment", search.getItems().get(0).archiveName);
        Screens.until(() -> ((RecyclerView) page.findViewById(R.id.layout_recycleview)).getChildCount() > 0
                && Screens.shows(((RecyclerView) page.findViewById(R.id.layout_recycleview)).getChildAt(0), "Seaside apartment"));
        View row = ((RecyclerView) page.findViewById(R.id.layout_recycleview)).getChildAt(0);
        Screens.drawn("toca-search", page.getWindow().getDecorView(), page.findViewById(R.id.tk_archive_search_layout_btn),
                page.findViewById(R.id.tk_archive_search_layout_hot), page.findViewById(R.id.tk_archive_search_layout_new),
                row.findViewById(R.id.tk_archive_user_down_item_layout_name), row.findViewById(R.id.tk_archive_user_down_item_layout_desc));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSearchPageDrawsItsRoundedBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(new ArchiveSearchHolder().inflate(activity.getLayoutInflater()).root);
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 400, 800);
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        // Under the empty result list the page shows its content shape (#FFF8E1).
        assertEquals(0xFFFFF8E1, bitmap.getPixel(200, 700));
    }
}
