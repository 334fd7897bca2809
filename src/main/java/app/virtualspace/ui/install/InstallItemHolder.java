/*
 * Draws one row of the install list and routes its clicks. bind stores the item and calls bindApp.
 * bindApp sets the progress view, name, pin and check marks, and the icon, then picks one status
 * style from a fixed chain of checks. Long clicks go straight to the DownloadListView set by the
 * adapter. Normal clicks go through InstallItemClickListener to the base holder's item-click
 * binder. The adapter must set the DownloadListView when it creates the holder, or progress and
 * long-click handling are skipped.
 */
package app.virtualspace.ui.install;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.ViewHolderBinder;
import app.recycler.list.BaseHolder;
import app.util.ViewUtils;
import app.install.show.DownloadingItemShow;
import app.install.show.InstallStatusItemShow;
import app.install.show.InstalledItemShow;
import app.install.show.RunningItemShow;
import app.install.show.WaitInstallItemShow;
import app.install.show.WaitUninstallItemShow;
import app.config7.IconCache;
import app.config7.VirtualConfigCache;
import app.download3.DownloadManager2;
import app.install.helper.AppDataManager;
import app.install.helper.InstallTaskCache;
import app.util.ImageLoader.ImageRequestBuilder;
import app.download.task.AppData;
import app.install.preinstall.PreInstallDao;
import ui.download.DownloadListView;
import app.ui.holder.VsInstallListItemHolder;

import java.io.File;

public class InstallItemHolder extends BaseHolder<AppData> {

    private static final String TAG = "c";

    public VsInstallListItemHolder binding;
    public DownloadListView actionListener;

    public InstallItemHolder(View view, RecyclerView.Adapter parentAdapter) {
        super(view, parentAdapter);
        binding = (VsInstallListItemHolder) new VsInstallListItemHolder().attach(view);
        // Returning true consumes the long press, so Android does not also deliver a normal click.
        // This happens even when no actionListener is set.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemClick(data, v, getAdapterPosition());
                }
                return true;
            }
        });
        view.setOnClickListener(new InstallItemClickListener(this));
    }

    // Accessors for the separate click listener class
    public static Object getLongClickItem(InstallItemHolder holder) {
        return holder.data;
    }

    public static Object getAppInfoForClick(InstallItemHolder holder) {
        return holder.data;
    }

    /**
     * getPresenter and getPresenterForClick return the same field. handleClick uses one for its
     * null check and the other for the call.
     */
    public static ViewHolderBinder<AppData> getPresenter(InstallItemHolder holder) {
        return holder.itemClickListener;
    }

    public static Object getAppInfoForLongClick(InstallItemHolder holder) {
        return holder.data;
    }

    public static ViewHolderBinder<AppData> getPresenterForClick(InstallItemHolder holder) {
        return holder.itemClickListener;
    }

    /**
     * Returns false when no item is bound or the name is null or empty. Otherwise it is an exact,
     * case-sensitive match against the bound package name.
     */
    public boolean matchesPackage(String packagename) {
        if (data == null) {
            return false;
        }
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        return packagename.equals(data.packageName);
    }

    public void bindApp(AppData appData) {
        // The progress bar is hidden first, so a recycled row cannot keep the previous app's
        // progress. The listener then gets the package name and this holder.
        binding.installProgress.setVisibility(View.INVISIBLE);
        if (actionListener != null) {
            actionListener.showProgress(appData.packageName, this);
        }
        // The EMPTY entry acts as an add-local-app tile. Status views are hidden, a fixed add icon
        // is shown, and the name is grayed. It returns before any status lookups.
        if (AppData.EMPTY.equals(appData)) {
            binding.pinnedStatus.setVisibility(View.INVISIBLE);
            binding.localMark.setVisibility(View.INVISIBLE);
            binding.selectIcon.setVisibility(View.GONE);
            binding.installStatusText.setVisibility(View.GONE);
            binding.installStatus.setVisibility(View.GONE);
            binding.updateStatusIcon.setVisibility(View.GONE);
            new ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(getContext()))
                    .model(R.drawable.icon_app_add_local)
                    .placeholder(R.drawable.icon_app_add_local)
                    .imageView(binding.icon)
                    .load();
            binding.nameText.setText(appData.name);
            binding.nameText.setTextColor(
                    UIApp.getInstance().getResources().getColor(R.color.color_text_gray)
            );
            return;
        }
        // Resets the color explicitly, because a recycled holder may last have shown the gray
        // EMPTY tile.
        binding.nameText.setTextColor(
                UIApp.getInstance().getResources().getColor(R.color.color_text)
        );
        if (appData.checked) {
            binding.localMark.setVisibility(View.VISIBLE);
        } else {
            binding.localMark.setVisibility(View.INVISIBLE);
        }
        if (PreInstallDao.isPinned(appData.packageName)) {
            binding.pinnedStatus.setVisibility(View.VISIBLE);
        } else {
            binding.pinnedStatus.setVisibility(View.INVISIBLE);
        }
        binding.nameText.setText(appData.name);
        // Icon source order: an iconPath starting with http is loaded directly. Otherwise an empty
        // path is filled from IconCache and written back into appData, so later binds skip the
        // lookup. The file is used only if it has content (File.length is 0 when the file is
        // missing). Failing that, the in-memory drawable is used. If none applies, the icon view
        // is left unchanged.
        if (!TextUtils.isEmpty(appData.iconPath) && appData.iconPath.startsWith("http")) {
            new ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(getContext()))
                    .model(appData.iconPath)
                    .placeholder(R.drawable.ic_default)
                    .imageView(binding.icon)
                    .load();
        } else {
            if (TextUtils.isEmpty(appData.iconPath)) {
                appData.iconPath =
                        IconCache.getInstance().getIconPath(appData.packageName, appData.versionCode);
            }
            if (new File(appData.iconPath).length() > 0) {
                new ImageRequestBuilder()
                        .context(ViewUtils.unwrapContext(getContext()))
                        .model(appData.iconPath)
                        .placeholder(R.drawable.ic_default)
                        .imageView(binding.icon)
                        .load();
            } else if (appData.drawable != null) {
                new ImageRequestBuilder()
                        .context(ViewUtils.unwrapContext(getContext()))
                        .model(appData.drawable)
                        .placeholder(R.drawable.ic_default)
                        .imageView(binding.icon)
                        .load();
            }
        }
        // The first matching check decides the style. An allowed package, for example, shows its
        // installed state even while a download for it is active. Reordering these branches
        // changes which status a row shows.
        if (VirtualConfigCache.getInstance().isAllowedPackage(appData.packageName)) {
            InstalledItemShow.bindGmsState(binding, appData);
        } else if (UIApp.getInstance().isRunningInSpace(appData.packageName)) {
            WaitUninstallItemShow.bindWaitUninstall(binding, appData);
        } else if (DownloadManager2.getInstance().isActiveAtLeast(appData.packageName, data.versionCode)) {
            DownloadingItemShow.bindDownloading(binding, appData);
        } else if (DownloadManager2.getInstance().isPendingNewer(appData.packageName, appData.versionCode)) {
            RunningItemShow.bindRunning(binding, appData);
        } else if (AppDataManager.getInstance().containsApp(appData.packageName)) {
            WaitInstallItemShow.bindWaitInstall(binding, appData);
        } else if (InstallTaskCache.getInstance().containsTask(appData.packageName)) {
            InstallStatusItemShow.bindInstallStatus(binding, appData);
        } else {
            // Rows matching no earlier check get the same installed-state style as allowed
            // packages.
            InstalledItemShow.bindGmsState(binding, appData);
        }
    }

    @Override
    public void bind(AppData item, int position) {
        // super.bind runs before bindApp, which also reads the data field in its download check.
        super.bind(item, position);
        bindApp(item);
    }

    /**
     * Passing null turns off both the progress callback and the long-click action.
     */
    public void setActionListener(DownloadListView actionListener) {
        this.actionListener = actionListener;
    }
}
