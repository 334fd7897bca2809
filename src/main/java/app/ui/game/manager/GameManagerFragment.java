/*
 * Hosts four tabs (downloads, updates, installed apps and APK files) and adds live counts to the
 * first two tab titles. It registers with DownloadManager and GameUpdateManager in initData and
 * unregisters in onDestroy. Download and game events call refreshTabCounts, which reads the update
 * and download counts and rewrites the titles only when either has changed. Page visibility, tab
 * selection and permission results are forwarded to the child fragments. The ad-skip flag is
 * turned on in initData and onResume and off in onPause and onDestroy.
 */
package app.ui.game.manager;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.base.ui.BaseFragment;
import app.base.ui.ViewPager2TabFragment;
import app.splits.fragment.XApkFileListFragment;
import app.base.DownloadApplication;
import app.misc.GameUpdateManager;
import app.download.core.DownloadManager;
import app.game.CodeFragment;
import game.info.GameListView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ui.holder.ViewPagerTitleHolder;

import java.util.ArrayList;
import java.util.Locale;

public class GameManagerFragment extends ViewPager2TabFragment<CodeFragment, ViewPagerTitleHolder> implements GameListView {
    public static final int DEFAULT_TAB = 1;
    /**
     * The counts last shown in the titles. Both start at 0, so a first refresh that finds no
     * updates and no downloads leaves the titles from getTabTitles untouched.
     */
    private int updateCount;
    private int downloadCount;
    public String downloadsTabTitle = LibApplication.instance.getString(R.string.playmods_game_manager_type_downloads);
    public String updatesTabTitle = LibApplication.instance.getString(R.string.playmods_game_manager_type_updates);
    public String installedTabTitle = LibApplication.instance.getString(R.string.playmods_game_manager_type_installed);
    public String apksTabTitle;
    public String[] tabTitles;

    public GameManagerFragment() {
        // All titles come from LibApplication.instance, which must exist before construction. The
        // field initializers have already run here, and this array's order must match the order
        // initAdapter adds the fragments.
        String apks = this.apksTabTitle = LibApplication.instance.getString(R.string.playmods_game_manager_type_apks);
        this.tabTitles = new String[]{this.downloadsTabTitle, this.updatesTabTitle, this.installedTabTitle, apks};
    }

    @Override
    public void onPageShown() {
        try {
            // Any exception from the current child page is swallowed.
            this.presenter.getCurrent().onPageShown();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onGameAction(GameInfoAndTagBean gameInfoAndTagBean, int action) {
        refreshTabCounts();
    }

    @Override
    public void onPageHidden() {
        try {
            this.presenter.getCurrent().onPageHidden();
        } catch (Exception unused) {
        }
    }

    @Override
    public void initAdapter() {
        // A single Bundle instance with has_title false is shared by all four child fragments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        GameAppDownloadFragment gameAppDownloadFragment = new GameAppDownloadFragment();
        gameAppDownloadFragment.setArguments(bundle);
        this.presenter.add(gameAppDownloadFragment);
        GameAppUpdateFragment gameAppUpdateFragment = new GameAppUpdateFragment();
        gameAppUpdateFragment.setArguments(bundle);
        this.presenter.add(gameAppUpdateFragment);
        GameAppUnInstallFragment gameAppUnInstallFragment = new GameAppUnInstallFragment();
        gameAppUnInstallFragment.setArguments(bundle);
        this.presenter.add(gameAppUnInstallFragment);
        XApkFileListFragment xApkFileListFragment = new XApkFileListFragment();
        xApkFileListFragment.setArguments(bundle);
        this.presenter.add(xApkFileListFragment);
    }

    @Override
    public void initData() {
        super.initData();
        DownloadApplication.setSkipAd(true);
        DownloadManager.getInstance().add(this);
        GameUpdateManager.getInstance().add(this);
        refreshTabCounts();
    }

    private void refreshTabCounts() {
        Runnable runnable = new Runnable() {

            public void run() {
                int countUpdatableApps = GameUpdateManager.getInstance().countUpdatableApps();
                int urlCount = DownloadManager.getInstance().getUrlCount();
                // Example: 3 updatable apps and no downloads give titles [downloads, updates(3),
                // installed, apks]. If both counts later drop to 0, the plain tabTitles array is
                // restored.
                if (GameManagerFragment.this.updateCount != countUpdatableApps || urlCount != GameManagerFragment.this.downloadCount) {
                    ArrayList titles = new ArrayList();
                    GameManagerFragment.this.updateCount = countUpdatableApps;
                    GameManagerFragment.this.downloadCount = urlCount;
                    if (countUpdatableApps > 0 || urlCount > 0) {
                        if (urlCount > 0) {
                            titles.add(GameManagerFragment.this.downloadsTabTitle + String.format(Locale.ENGLISH, "(%s)", urlCount));
                        } else {
                            titles.add(GameManagerFragment.this.downloadsTabTitle);
                        }
                        if (countUpdatableApps > 0) {
                            titles.add(GameManagerFragment.this.updatesTabTitle + String.format(Locale.ENGLISH, "(%s)", countUpdatableApps));
                        } else {
                            titles.add(GameManagerFragment.this.updatesTabTitle);
                        }
                        titles.add(GameManagerFragment.this.installedTabTitle);
                        titles.add(GameManagerFragment.this.apksTabTitle);
                        GameManagerFragment.this.tabWidget.setStringArray((String[]) titles.toArray(new String[0]));
                        return;
                    }
                    GameManagerFragment.this.tabWidget.setStringArray(GameManagerFragment.this.tabTitles);
                }
            }
        };
        // Runs inline when already on the main thread and is posted to it from any other thread,
        // so the tab widget is only touched there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setSkipAd(true) in initData and onResume.
        DownloadApplication.setSkipAd(false);
        DownloadManager.getInstance().remove(this);
        GameUpdateManager.getInstance().remove(this);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        // Download state changes refresh the counts, while open and progress events leave them
        // alone.
        refreshTabCounts();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        refreshTabCounts();
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        refreshTabCounts();
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        refreshTabCounts();
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        refreshTabCounts();
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        refreshTabCounts();
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        refreshTabCounts();
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadApplication.setSkipAd(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Forwards the result to every child, whichever one asked for the permission; an
            // exception silently stops the loop.
            for (BaseFragment baseFragment : this.presenter.getFragments()) {
                baseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadApplication.setSkipAd(true);
    }

    @Override
    public void selectTab(int position) {
        super.selectTab(position);
        try {
            // Aligns the selected tab's left edge with the start of the tab strip. Any failure is
            // ignored, and the page is still notified as shown.
            this.binding.scrollView.scrollTo(this.tabWidget.getTabLeft(position), 0);
        } catch (Exception unused) {
        }
        onPageShown();
    }

    @Override
    public String[] getTabTitles() {
        return this.tabTitles;
    }

    @Override
    public String getPageName() {
        return "GameManagerFragment";
    }
}
