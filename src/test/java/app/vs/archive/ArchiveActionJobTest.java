package app.vs.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.vs4floating.widget.VSInputView;
import com.dalbera.plugin.vs.activity.VirtualArchiveActivity;

import aidl.app.OnVirtualArchiveInputResult;
import app.archive.support.Pages;
import app.archive2.ArchiveManager;
import app.aspect.TaskExecutor;
import app.dialog.archive.DlgArchiveEdit;
import app.dialog.archive.DlgArchiveShare;
import app.dialog.archive.DlgArchiveUploadChoice;
import app.dialog.archive.DlgArchiveUploadCover;
import app.download.task.unzip.UnzipTask;
import app.home.Screens;
import app.vhost.VirtualHostManager;
import server.ApiServer;
import virtualspace.dialog.NoticeDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * From a game's floating menu in the virtual space (normal rules) the user uploads the
 * game's save (packed by the app, sent through the Qiniu stand-in to the stand-in server), shares
 * it, renames it, downloads it again and uses it: the save is back in the game's folder, and the
 * app offers to start the game. With five saves or more, the user first chooses the save the upload
 * replaces.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveActionJobTest {

    private static final String GAME = "com.example.farm";

    private ApiServer server;
    private Pages.FileServer files;

    @Before
    public void startServers() throws Exception {
        // A fresh process: the rules of the game are cached by an earlier test in this JVM.
        ReflectionHelpers.setStaticField(ArchiveManager.class, "instance", null);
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
    public void aSaveIsUploadedSharedEditedDownloadedAndUsed() throws Exception {
        byte[] content = "day=7;cows=3".getBytes(StandardCharsets.UTF_8);
        File save = gameSave(content);

        // The game's screen, over which its floating menu shows.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        // Upload: the floating menu opens the app's archive page, which asks for a name.
        VirtualHostManager.getInstance().uploadArchive(game, GAME, "", 0, false);
        Pages.openNext();
        Dialog cover = dialog("the upload dialog", DlgArchiveUploadCover.class);
        EditText name = cover.findViewById(R.id.dlg_vs_archive_upload_cover_input);
        name.setText("Day 7");
        Screens.drawn("vs-archive-upload", cover.getWindow().getDecorView(), name,
                cover.findViewById(R.id.dlg_vs_archive_upload_cover_notice), cover.findViewById(R.id.dlg_vs_two_btn_cancel),
                cover.findViewById(R.id.dlg_vs_two_btn_sure), cover.findViewById(R.id.dlg_vs_archive_upload_cover_normal_share_select));
        cover.findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        JSONObject uploaded = userArchive("the uploaded save", a -> "Day 7".equals(a.getString("archiveName")));
        assertEquals(GAME, uploaded.getString("packageName"));
        assertEquals(0, uploaded.getIntValue("shareFlag"));
        assertTrue(uploaded.getString("archiveUrl").startsWith(server.getBaseUrl() + "qiniu/files/uploads/"));

        // Share: a title and a description.
        VirtualHostManager.getInstance().shareArchive(game, GAME, uploaded.toJSONString(), 0, false);
        Pages.openNext();
        Dialog share = dialog("the share dialog", DlgArchiveShare.class);
        ((EditText) share.findViewById(R.id.dlg_vs_archive_share_title)).setText("Seven days on the farm");
        ((EditText) share.findViewById(R.id.dlg_vs_archive_share_desc)).setText("Three cows, no debts.");
        TextView shareButton = share.findViewById(R.id.dlg_vs_two_btn_sure);
        assertEquals("Share", shareButton.getText().toString());
        shareButton.performClick();
        JSONObject shared = userArchive("the shared save", a -> a.getIntValue("shareFlag") == 1);
        assertEquals("Seven days on the farm", shared.getString("archiveName"));
        assertEquals("Three cows, no debts.", shared.getString("description"));

        // Edit: a new name.
        TaskExecutor.clearClickRecords();
        VirtualHostManager.getInstance().editArchive(game, GAME, shared.toJSONString(), 0, false);
        Pages.openNext();
        Dialog edit = dialog("the edit dialog", DlgArchiveEdit.class);
        ((EditText) edit.findViewById(R.id.dlg_vs_archive_edit_input)).setText("Day 7, sunny");
        edit.findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        JSONObject edited = userArchive("the renamed save", a -> "Day 7, sunny".equals(a.getString("archiveName")));
        assertEquals(shared.getString("id"), edited.getString("id"));

        // Download it again and use it: the save comes back into the game's folder.
        assertTrue(save.delete());
        TaskExecutor.clearClickRecords();
        VirtualHostManager.getInstance().downloadArchive(game, GAME, edited.toJSONString(), 0, false);
        Pages.openNext();
        Dialog useNotice = dialog("the download and the use notice", NoticeDialog.class);
        Screens.drawn("vs-archive-use-notice", useNotice.getWindow().getDecorView(), Screens.pictures(useNotice.getWindow().getDecorView()));
        useNotice.findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        Pages.waitFor("the save in the game's folder", () -> save.length() == content.length);
        assertArrayEquals(content, Files.readAllBytes(save.toPath()));
        Pages.waitFor("the start-game notice", () -> ShadowDialog.getLatestDialog() != useNotice
                && ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        // Both notices' buttons are the same click listener class, and the click aspect drops a
        // second click of one listener within 500 ms: the user's next tap comes later than that.
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        Pages.waitFor("the game started", () -> {
            Intent next = shadowOf(Pages.app()).peekNextStartedActivity();
            return next != null && GAME.equals(next.getStringExtra("package_name"));
        });
    }

    @Test
    public void withFiveSavesTheUserChoosesWhichOneTheUploadReplaces() throws Exception {
        gameSave("day=9".getBytes(StandardCharsets.UTF_8));
        JSONArray saves = new JSONArray();
        for (int i = 1; i <= 5; i++) {
            saves.add(JSONObject.parseObject("{\"id\":\"80" + i + "\",\"packageName\":\"" + GAME
                    + "\",\"archiveName\":\"Farm save " + i + "\",\"archiveSize\":2048,\"updateDatetime\":1700000000000,"
                    + "\"archiveUrl\":\"" + server.getBaseUrl() + "qiniu/files/uploads/old" + i + "\"}"));
        }
        server.keep("v3.archive.userArchiveList", saves);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        VirtualHostManager.getInstance().uploadArchive(game, GAME, "", 0, false);
        Pages.openNext();
        Dialog choice = dialog("the choice of the save to replace", DlgArchiveUploadChoice.class);
        View third = choice.findViewById(R.id.dlg_vs_archive_upload_choice_item_3);
        Screens.drawn("vs-archive-upload-choice", choice.getWindow().getDecorView(), choice.findViewById(R.id.dlg_vs_archive_upload_choice_item_1),
                choice.findViewById(R.id.dlg_vs_archive_upload_choice_item_5), third.findViewById(R.id.dlg_vs_archive_upload_choice_item_name));
        assertTrue(Screens.shows(choice.getWindow().getDecorView(), "Farm save 5"));
        third.performClick();
        assertTrue(third.findViewById(R.id.dlg_vs_archive_upload_choice_item_select).isSelected());
        TaskExecutor.clearClickRecords();
        choice.findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        Dialog cover = dialog("the upload dialog", DlgArchiveUploadCover.class);
        assertEquals("Farm save 3", ((EditText) cover.findViewById(R.id.dlg_vs_archive_upload_cover_input)).getText().toString());
        TaskExecutor.clearClickRecords();
        cover.findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        JSONObject replaced = userArchive("the replaced save", a -> "803".equals(a.getString("id")) && !a.getString("archiveUrl").endsWith("/old3"));
        assertTrue(replaced.getString("archiveUrl").startsWith(server.getBaseUrl() + "qiniu/files/uploads/"));
        assertEquals(5, ((JSONArray) server.data("v3.archive.userArchiveList")).size());
    }

    @Test
    public void theBackKeyWhileTypingClosesTheGamesInputPage() throws Exception {
        VirtualArchiveActionConfigBean config = new VirtualArchiveActionConfigBean();
        config.title = VirtualArchiveActionConfigBean.ACTION_SHOW_INPUT;
        config.chooserListener = new OnVirtualArchiveInputResult.Stub() {
            public void onInput(String text) {
            }

            public void setSelection(int start, int end) {
            }

            public int[] getSelection() {
                return new int[]{-1, -1};
            }

            public void onCancel() {
            }
        };
        Intent intent = new Intent(Pages.app(), VirtualArchiveActivity.class).putExtra("data", config);
        Activity page = Robolectric.buildActivity(VirtualArchiveActivity.class, intent).setup().get();
        Pages.idle();
        VSInputView input = page.findViewById(R.id.fragment_vs_4_floating_input_layout_2);
        input.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /**
     * The game's save in its files folder, and its save rules: everything under that folder.
     */
    private File gameSave(byte[] content) throws Exception {
        File save = new File(new UnzipTask(GAME).vStoragePath, "Android/data/" + GAME + "/files/farm.sav");
        save.getParentFile().mkdirs();
        Files.write(save.toPath(), content);
        files.put("configs/farm.json", "{\"sdcard\":{\"include\":[\"Android/data/%s/files\"]}}".getBytes(StandardCharsets.UTF_8));
        JSONObject config = (JSONObject) server.data("v3.archive.setDetail");
        config.put("configUrl", files.url("configs/farm.json"));
        server.keep("v3.archive.setDetail", config);
        return save;
    }

    private static Dialog dialog(String what, Class<? extends Dialog> type) throws InterruptedException {
        Pages.waitFor(what, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private JSONObject userArchive(String what, Predicate<JSONObject> test) throws InterruptedException {
        JSONObject[] found = new JSONObject[1];
        Pages.waitFor(what, () -> {
            Object list = server.data("v3.archive.userArchiveList");
            for (Object item : list instanceof JSONArray ? (JSONArray) list : new JSONArray()) {
                if (test.test((JSONObject) item)) {
                    found[0] = (JSONObject) item;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
