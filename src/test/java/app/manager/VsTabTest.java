package app.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.android.externalstorage.ExternalStorageProvider;
import com.bradaro.api.compatibility.VFActivityManager;
import com.dalbera.android.app.InitActivity;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.tabwidget.TabWidget;
import com.dalbera.plugin.virtual_space.ui.activity.VSOpenConfigActivity;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadServer;
import com.dalbera.plugin.virtual_space.ui.receiver.VSPackageReceiver;
import com.dalbera.plugin.virtual_space.ui.widget.app.VSAppInstallStatus;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgLinearLayout;

import app.aspect.TaskExecutor;
import app.config7.LightPlayCache;
import app.config7.VirtualConfigCache;
import app.databinding.ItemVsToolBinding;
import app.init.ui.InitFragment;
import app.download.task.AppData;
import app.host.util.ShortcutHelper;
import app.home.Screens;
import app.install.Device;
import app.install.helper.InstallTaskCache;
import app.install.preinstall.PreInstallDao;
import app.install.preinstall.VirtualAppConfigStore;
import app.item.action.AppActions;
import app.local.fragment.LocalImportFragment;
import app.local.fragment.LocalImportPagerFragment;
import app.local.fragment.SdcardApkFragment;
import app.main.ui.MainFragment;
import app.provider2.PackageHolder;
import app.storage.saf.SafStorage;
import app.ui.launch.ActivityLauncher;
import app.user.Pages;
import app.view.action.InstallListFragment;
import app.virtualspace.ui.install.InstallItemHolder;
import app.memorysearch.fragment.FeedbackFragment;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.ui.fragment2.WebViewFragment;
import permission.storage.ui.AndroidDataPermission13Fragment;
import permission.storage.ui.VSShortcutPermissionFragment;
import server.ApiServer;
import virtualspace.dialog.AndroidDataPermissionDialog;
import virtualspace.dialog.NoticeDialog;
import virtualspace.dialog.GameUpdateDialog;
import virtualspace.open.check.VSOpenCheckEnvFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the virtual-space tab a user imports an app of the phone and two APKs of the SD
 * card, sees them in the app apps, launches one, updates one and reaches each action of its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VsTabTest {

    private static final String PHONE_APP = "com.example.tiletown";
    private static final String RACER = "com.example.skyracer";
    private static final String MARBLE = "com.example.marblerun";
    /** The app the space's config authorises: its Android/data is imported too. */
    private static final String MINER = "com.example.starminer";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        // Installs that an earlier test left unfinished would keep these apps from installing again.
        for (String app : new String[]{PHONE_APP, RACER, MARBLE}) {
            InstallTaskCache.getInstance().removeTask(app, false);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void importedAppsShowInTheGridAndAreLaunchedUpdatedAndManaged() throws Exception {
        // Android/data access asks for all-files access, read for the first storage volume (which
        // Robolectric lists once one is added).
        ShadowEnvironment.addExternalDir("emulated/0");
        Device.grantStorage();
        Device.freeSpace();
        // The app's start registers the receiver of the engine's package broadcasts on a worker thread.
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getBroadcastReceiver() instanceof VSPackageReceiver));
        File phoneApk = installOnPhone(PHONE_APP, "Tile Town");
        File minerApk = installOnPhone(MINER, "Star Miner");
        File minerSave = new File(Environment.getExternalStorageDirectory(), "Android/data/" + MINER + "/files/save.dat");
        minerSave.getParentFile().mkdirs();
        Files.write(minerSave.toPath(), new byte[]{7});
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        Files.copy(Paths.get("stubs/server/data/game/version/download/1010"), new File(download, "skyracer.apk").toPath());
        Files.copy(Paths.get("stubs/server/data/game/version/download/1017"), new File(download, "marblerun.apk").toPath());

        // The program's start: the splash asks for the space's config; skipping it opens the main page.
        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup();
        Screens.until(() -> VirtualConfigCache.getInstance().getConfig().issueUrl != null);
        TaskExecutor.clearClickRecords();
        ((InitFragment) splash.get().fragment).binding.jumpText.performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        VSFragment vs = openVsTab();
        // The served config: the description for a user without VIP, the tools' served names, the
        // member-exclusive ones marked VIP; a tool it doesn't list keeps its built-in name, unmarked.
        ItemVsToolBinding speed = tool(vs, 3), connector = tool(vs, 4), split = tool(vs, 5);
        assertEquals("Run two copies of a game in the space; members also get the pro tools.", String.valueOf(vs.binding.desc.getText()));
        assertEquals(Arrays.asList("Turbo Speed", "Dual View", vs.getString(R.string.playmods_250_virtual_floating_connector)),
                Arrays.asList(String.valueOf(speed.name.getText()), String.valueOf(split.name.getText()), String.valueOf(connector.name.getText())));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE),
                Arrays.asList(speed.vipTag.getVisibility(), split.vipTag.getVisibility(), connector.vipTag.getVisibility()));
        Screens.drawn("vs-tab", vs.rootView, vs.binding.desc, speed.name, speed.vipTag, split.name, split.vipTag, connector.name);
        BaseActivity host = (BaseActivity) vs.getActivity();
        Screens.until(() -> vs.binding.price.getVisibility() == View.VISIBLE && vs.binding.price.length() > 0);
        assertEquals("$1.99/week", String.valueOf(vs.binding.price.getText()));

        // The grid loads: with nothing imported yet it holds the "Import app" tile.
        InstallListFragment apps = VSFragment.getAppFragment(vs);
        Screens.until(() -> apps.getView() != null && indexOf(apps.items, AppData.EMPTY.packageName) >= 0);
        // Below the grid it shows its notice, with the link to the download.
        Screens.until(() -> Screens.shows(apps.getView(), apps.getEmptyText()));
        Screens.drawn("vs-grid-notice", vs.rootView, apps.getView().findViewById(R.id.fragment_vs_install_list_bottom_qq));

        // The phone's app, from the import page's first tab.
        tile(apps, AppData.EMPTY.packageName).performClick();
        LocalImportPagerFragment pager = Pages.page();
        LocalImportFragment local = child(pager, LocalImportFragment.class);
        // The app the space's config authorises is listed first, with its mark.
        Screens.until(() -> indexOf(local.items, PHONE_APP) >= 0 && indexOf(local.items, MINER) == 0);
        View phoneItem = item(local.recyclerView, indexOf(local.items, PHONE_APP));
        Screens.drawn("vs-import", pager.getView(), pager.tabWidget, phoneItem, LocalImportFragment.getBinding(local).installButton,
                item(local.recyclerView, 0).findViewById(R.id.fragment_vs_local_item_status));
        Screens.drawn("vs-import", pager.getView(), Screens.pictures(local.recyclerView));
        Screens.notStretched("vs-import", Screens.pictures(local.recyclerView));
        phoneItem.performClick();
        LocalImportFragment.getBinding(local).installButton.performClick();
        Screens.until(() -> UIApp.getInstance().isInstall(PHONE_APP));
        // The import check doesn't know it: the space holds a copy of its APK.
        assertNotEquals(phoneApk, UIApp.getInstance().getInstallAppData(PHONE_APP).apkFile);

        // The authorised app's import asks for its Android/data folder first; the user grants it
        // in the picker. The folder's files are copied into the space, and the app, given a batch
        // import by the check, is linked to the phone's APK.
        tile(apps, AppData.EMPTY.packageName).performClick();
        LocalImportFragment miner = child(Pages.page(), LocalImportFragment.class);
        Screens.until(() -> indexOf(miner.items, MINER) == 0);
        item(miner.recyclerView, 0).performClick();
        LocalImportFragment.getBinding(miner).installButton.performClick();
        BaseActivity access = Pages.openNext();
        assertTrue(access.fragment instanceof AndroidDataPermission13Fragment);
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof AndroidDataPermissionDialog);
        TaskExecutor.clearClickRecords();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(access).getNextStartedActivityForResult();
        shadowOf(access).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(SafStorage.treeUri(minerSave.getParentFile().getParent()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        Screens.until(() -> UIApp.getInstance().isInstall(MINER));
        assertEquals(minerApk, UIApp.getInstance().getInstallAppData(MINER).apkFile);
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(new File(UIApp.getInstance().getVExternalStorageDirectory(MINER),
                "Android/data/" + MINER + "/files/save.dat").toPath()));

        // The two APKs of the SD card, from its tab, one at a time (Android 13 takes one pick).
        for (String apk : new String[]{RACER, MARBLE}) {
            tile(apps, AppData.EMPTY.packageName).performClick();
            LocalImportPagerFragment next = Pages.page();
            Screens.drawn("vs-import-tabs", next.getView(), next.tabWidget);
            tap(next.tabWidget, 1);
            SdcardApkFragment sdcard = child(next, SdcardApkFragment.class);
            Screens.until(() -> indexOf(sdcard.items, apk) >= 0);
            Screens.drawn("vs-import-sdcard", next.getView(), item(sdcard.recyclerView, indexOf(sdcard.items, apk)), sdcard.binding.installButton);
            item(sdcard.recyclerView, indexOf(sdcard.items, apk)).performClick();
            // The picked APK's tile shows its check mark, selected (blue).
            Screens.until(() -> !sdcard.recyclerView.isAnimating() && !sdcard.recyclerView.isLayoutRequested()
                    && sdcard.recyclerView.findViewHolderForAdapterPosition(indexOf(sdcard.items, apk)).itemView.findViewById(R.id.fragment_vs_local_sdcard_item_check).isSelected());
            Screens.drawn("vs-import-sdcard-picked", next.getView(), Screens.pictures(sdcard.recyclerView));
            Screens.notStretched("vs-import-sdcard-picked", Screens.pictures(sdcard.recyclerView));
            TaskExecutor.clearClickRecords();
            sdcard.binding.installButton.performClick();
            Screens.until(() -> UIApp.getInstance().isInstall(apk));
        }

        // Back on the tab the grid shows the three apps, none left under the "Installing…" mask.
        for (String app : new String[]{PHONE_APP, RACER, MARBLE}) {
            Screens.until(() -> indexOf(apps.items, app) >= 0 && !InstallTaskCache.getInstance().containsTask(app));
        }
        InstallItemHolder racerTile = (InstallItemHolder) apps.recyclerView.getChildViewHolder(tile(apps, RACER));
        // The phone's app is read from its own APK: its tile bears its name.
        Screens.until(() -> holder(apps, PHONE_APP) != null && "Tile Town".contentEquals(holder(apps, PHONE_APP).binding.nameText.getText()));
        Screens.drawn("vs-grid", vs.rootView, racerTile.binding.icon, racerTile.binding.nameText, holder(apps, PHONE_APP).binding.nameText);
        assertNotEquals(View.VISIBLE, racerTile.binding.installStatusText.getVisibility());

        // Launch: a tap on a tile opens the environment check, which starts the game in the engine.
        tile(apps, RACER).performClick();
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VSOpenCheckEnvFragment.class.getName(), check.getStringExtra(ActivityLauncher.EXTRA_CLASS));
        Robolectric.buildActivity(TransparentActivity.class, check).setup().get();
        for (int i = 0; i < 500 && !VFActivityManager.get().isAppRunning(RACER); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(VFActivityManager.get().isAppRunning(RACER));
        VFActivityManager.get().killApp(RACER);

        // Update: the server's Marble Run is 1.9, newer than the 1.7 in the space (its APK's layout
        // differs from 1.7's, as an update's does); its Sky Racer is the 2.1.0 in the space. The grid
        // checks its apps when it loads, the next time the user opens the tab: Marble Run's tile is
        // marked for an update, Sky Racer's is not.
        host.finish();
        VSFragment again = openVsTab();
        InstallListFragment grid = VSFragment.getAppFragment(again);
        Screens.until(() -> grid.getView() != null && indexOf(grid.items, MARBLE) >= 0
                && LightPlayCache.getInstance().hasUpdate(MARBLE, 17));
        Screens.until(() -> holder(grid, MARBLE) != null && holder(grid, MARBLE).binding.updateStatusIcon.getVisibility() == View.VISIBLE);
        // Each tile shows the icon kept when its app was installed.
        Screens.until(() -> holder(grid, RACER).binding.icon.getDrawable() != null && holder(grid, MARBLE).binding.icon.getDrawable() != null);
        // The phone's app is still there under its own name.
        Screens.until(() -> holder(grid, PHONE_APP) != null && "Tile Town".contentEquals(holder(grid, PHONE_APP).binding.nameText.getText()));
        Screens.drawn("vs-grid-update", again.rootView, holder(grid, MARBLE).binding.nameText, holder(grid, MARBLE).binding.updateStatusIcon,
                holder(grid, MARBLE).binding.icon, holder(grid, RACER).binding.icon, holder(grid, PHONE_APP).binding.nameText);
        assertNotEquals(View.VISIBLE, holder(grid, RACER).binding.updateStatusIcon.getVisibility());
        tile(grid, MARBLE).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof GameUpdateDialog);
        GameUpdateDialog update = (GameUpdateDialog) ShadowDialog.getLatestDialog();
        Screens.drawn("vs-game-update", update.getWindow().getDecorView(), update.findViewById(R.id.dlg_game_update_sure),
                update.findViewById(R.id.dlg_game_update_close));
        update.findViewById(R.id.dlg_game_update_sure).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Screens.until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VSDownloadServer.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(VSDownloadServer.class, start).create().startCommand(0, 1);
        Screens.until(() -> UIApp.getInstance().getInstallAppData(MARBLE).versionCode == 19);
        assertEquals("1.9", UIApp.getInstance().getInstallAppData(MARBLE).versionName);

        // The menu of an installed app: a long press on its tile offers each action.
        Resources res = app.getResources();
        List<String> labels = labels(menu(grid, RACER));
        assertEquals(Arrays.asList(res.getString(R.string.playmods_250_dlg_install_2_local), res.getString(R.string.playmods_250_dlg_pinned),
                res.getString(R.string.playmods_250_dlg_shortcut), res.getString(R.string.playmods_250_dlg_clear_data),
                res.getString(R.string.playmods_250_dlg_feedback), res.getString(R.string.playmods_250_dlg_uninstall_app)), labels);

        action(grid, RACER, R.string.playmods_250_dlg_pinned);
        Screens.until(() -> PreInstallDao.isPinned(RACER));

        action(grid, RACER, R.string.playmods_250_dlg_shortcut);
        assertEquals(VSShortcutPermissionFragment.class.getName(), nextPage());

        File data = new File(PackageHolder.get().getDataDir(RACER, "0"), "save.dat");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), new byte[]{1});
        action(grid, RACER, R.string.playmods_250_dlg_clear_data);
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_vs_two_btn_sure).performClick();
        Screens.until(() -> !data.exists());

        action(grid, RACER, R.string.playmods_250_dlg_feedback);
        BaseActivity helpHost = Pages.openNext();
        assertEquals(FeedbackPagerFragment.class.getName(), helpHost.fragment.getClass().getName());
        // The help and feedback page opens on its feedback tab, which lists the server's feedback
        // types; its first tab shows the known-issues page the space's config names. Submit sends
        // the chosen type's id.
        FeedbackPagerFragment help = (FeedbackPagerFragment) helpHost.fragment;
        View form = child(help, FeedbackFragment.class).getView();
        Screens.until(() -> Screens.find(form, "No sound or picture in the space") != null);
        Screens.drawn("vs-feedback-types", helpHost.getWindow().getDecorView(), help.tabWidget, Screens.find(form, "The game closes in the space"),
                Screens.find(form, "No sound or picture in the space"), Screens.find(form, "Another problem"));
        tap(help.tabWidget, 0);
        Screens.until(() -> help.viewPager2.getCurrentItem() == 0 && help.tabWidget.fromIndex == 0);
        assertEquals("https://help.example/space/known-issues", shadowOf(child(help, WebViewFragment.class).webView).getLastLoadedUrl());
        tap(help.tabWidget, 1);
        Screens.until(() -> help.viewPager2.getCurrentItem() == 1 && help.tabWidget.fromIndex == 1);
        Screens.find(form, "No sound or picture in the space").performClick();
        ((TextView) form.findViewById(R.id.fragment_vs_feedback_email)).setText("racer@example.com");
        TaskExecutor.clearClickRecords();
        form.findViewById(R.id.fragment_vs_feedback_submit).performClick();
        Screens.until(() -> server.hasData("space/feedback/list"));
        assertEquals("72", ((JSONArray) server.data("space/feedback/list")).getJSONObject(0).getString("spaceFeedbackQuestionId"));

        // The app's settings page (AppActions.showAppOptions): a tap on its Google services row
        // turns the switch on, shows the framework notice and keeps the choice.
        AppActions.showAppOptions(app, RACER);
        BaseActivity settings = Robolectric.buildActivity(VSOpenConfigActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        View gmsRow = settings.findViewById(R.id.fragment_vs_config_layout_gms_check_layout);
        TextView gms = settings.findViewById(R.id.fragment_vs_config_layout_gms_check);
        TaskExecutor.clearClickRecords();
        gmsRow.performClick();
        assertTrue(gms.isSelected());
        assertTrue(VirtualAppConfigStore.getVirtualAppConfig(RACER).needGoogle);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.drawn("vs-app-settings", settings.getWindow().getDecorView(), gmsRow, gms,
                settings.findViewById(R.id.fragment_vs_config_layout_gms_open_notice));

        action(grid, RACER, R.string.playmods_250_dlg_install_2_local);
        // On Android 13 installing on the device first asks for access to Android/data.
        assertEquals(AndroidDataPermission13Fragment.class.getName(), nextPage());

        action(grid, RACER, R.string.playmods_250_dlg_uninstall_app);
        Screens.until(() -> !UIApp.getInstance().isInstall(RACER) && indexOf(grid.items, RACER) < 0);
    }

    @Test
    public void aRemovedShortcutIsDisabledOnTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An app of its own, so the other tests' space stays as they left it.
        String puzzle = "com.example.puzzle";
        installOnPhone(puzzle, "Puzzle");
        PackageHolder.get().installLocalPackage(puzzle, false, 0, false);
        assertTrue(ShortcutHelper.createShortcut(app, UIApp.getInstance().getInstallAppData(puzzle)));
        ShortcutHelper.removeShortcut(app, puzzle);
        // The launcher greys out (or drops) a disabled pinned shortcut; an app cannot unpin one.
        Map<String, ?> disabled = ReflectionHelpers.getStaticField(ShadowShortcutManager.class, "disabledPinnedShortcuts");
        assertEquals("[foza-shortcut-" + puzzle + "]", disabled.keySet().toString());
    }

    @Test
    public void anInstallTileRedrawsItsBandWhenTheProgressMoves() {
        VSAppInstallStatus status = new VSAppInstallStatus(Robolectric.buildActivity(Activity.class).setup().get(), null);
        shadowOf(status).clearWasInvalidated();
        status.setProgress(50);
        assertTrue(shadowOf(status).wasInvalidated());
    }

    @Test
    public void aWrappedDialogContentIsShownAtItsWidth() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity), libText = new TextView(activity);
        text.setText("Uninstall Sky Racer?");
        libText.setText("Clear its data?");
        LinearLayout window = new LinearLayout(activity);
        window.setOrientation(LinearLayout.VERTICAL);
        window.addView(DlgLinearLayout.wrap(text));
        window.addView(com.dalbera.lib.widget.dlg.DlgLinearLayout.wrap(libText));
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 400);
        Screens.drawn("vs-dlg-wrap", window, text, libText);
    }

    /** Installs an app on the phone, its APK in a folder of its own (Tile Town's, from the stand-in's downloads). */
    private static File installOnPhone(String packageName, String label) throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), packageName.substring(packageName.lastIndexOf('.') + 1) + "/base.apk");
        apk.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/game/version/download/1020"), apk.toPath());
        PackageInfo installed = new PackageInfo();
        installed.packageName = packageName;
        installed.versionCode = 202;
        installed.versionName = "2.2.0";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = packageName;
        installed.applicationInfo.nonLocalizedLabel = label;
        installed.applicationInfo.sourceDir = apk.getAbsolutePath();
        installed.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        return apk;
    }

    /** The page class of the activity started next. */
    private static String nextPage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getStringExtra(ActivityLauncher.EXTRA_CLASS);
    }

    /** The menu that a long press on an app's tile shows. */
    private static View menu(InstallListFragment grid, String packageName) throws Exception {
        tile(grid, packageName).performLongClick();
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.drawn("vs-app-menu", menu.getRootView(), menu.findViewById(R.id.layout_long_click_func));
        return menu;
    }

    private static List<String> labels(View menu) {
        ViewGroup items = menu.findViewById(R.id.layout_long_click_func);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            labels.add(String.valueOf(((TextView) items.getChildAt(i)).getText()));
        }
        return labels;
    }

    /** Taps the action with this label in the app's menu. */
    private static void action(InstallListFragment grid, String packageName, int label) throws Exception {
        ViewGroup items = menu(grid, packageName).findViewById(R.id.layout_long_click_func);
        String text = grid.getString(label);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.equals(String.valueOf(((TextView) items.getChildAt(i)).getText()))) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the menu");
    }

    private static VSFragment openVsTab() throws Exception {
        MainFragment.startWithTab(LibApplication.instance, MainFragment.L);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
        MainFragment main = (MainFragment) host.fragment;
        Screens.until(() -> main.currentFragment instanceof VSFragment);
        return (VSFragment) main.currentFragment;
    }

    /** The Space tab's tool at this place of its row (the order of VSFragment's toolKeys). */
    private static ItemVsToolBinding tool(VSFragment vs, int index) {
        return new ItemVsToolBinding().bindView(vs.binding.toolsLayout.getChildAt(index), null, 0);
    }

    private static View tile(InstallListFragment grid, String packageName) throws InterruptedException {
        // The click filter drops a second tap on a tile within its interval; a user's taps are further apart.
        TaskExecutor.clearClickRecords();
        // The grid's first row is its header.
        return item(grid.recyclerView, indexOf(grid.items, packageName) + 1);
    }

    private static InstallItemHolder holder(InstallListFragment grid, String packageName) {
        return (InstallItemHolder) grid.recyclerView.findViewHolderForAdapterPosition(indexOf(grid.items, packageName) + 1);
    }

    private static View item(RecyclerView list, int position) throws InterruptedException {
        Screens.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a tab of a tab strip as a finger does: down and up in the middle of its label. */
    private static void tap(TabWidget tabs, int index) throws InterruptedException {
        Screens.until(() -> tabs.items.size() > index && tabs.items.get(index).mRectF != null && tabs.items.get(index).mRectF.width() > 0);
        float x = tabs.items.get(index).mRectF.centerX();
        float y = tabs.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        Screens.until(() -> {
            for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    private static int indexOf(List<AppData> items, String packageName) {
        for (int i = 0; i < items.size(); i++) {
            if (packageName.equals(items.get(i).packageName)) {
                return i;
            }
        }
        return -1;
    }
}
