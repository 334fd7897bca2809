/*
 * Builds the grid of actions shown for a long-pressed app entry and sends each tap to the matching
 * app action. After inflation, onFinishInflate finds the grid. setData then stores the AppData and
 * picks one of three item sets: an entry with an install task or managed app, a checked
 * virtual-only entry, or any other entry. Each CommonSimpleBean is turned into a holder view. The
 * inner listeners read the shared itemData and context when tapped, notify the optional
 * DismissListener, and then call into download, install, pin or shortcut helpers. setData must
 * follow inflation, because the grid reference is only assigned in onFinishInflate.
 */
package com.dalbera.plugin.virtual_space.ui.widget.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomGridLayout;

import app.download.task.AppData;
import app.download.task.info.CommonSimpleBean;
import app.install.preinstall.PreInstallDao;
import app.item.action.AppActions;
import app.item.action.AppEventNotifier;
import app.download3.DownloadManager2;
import app.install.helper.AppDataManager;
import app.install.helper.InstallTaskCache;
import app.config7.LightPlayCache;
import app.ui.stats.StatEvents;
import permission.storage.ui.VSShortcutPermissionFragment;
import app.host.util.PackageUtils;
import app.ui.holder.InstallLongClickItemHolder;

import java.util.ArrayList;
import java.util.List;

public class VSAppLongClick extends FrameLayout
{
    /**
     * Context passed at construction. It is used for the package-install check and by the actions
     * the listeners start, and outside listeners reach it through getHostContext.
     */
    private Context context;

    /**
     * Assigned in findViews during onFinishInflate and null until then, so items cannot be built
     * before inflation finishes.
     */
    private CustomGridLayout functionGrid;

    /**
     * Created once from the constructor context and reused for every item holder on each rebuild.
     */
    private LayoutInflater inflater;

    /**
     * The entry currently shown. Each setData call replaces it, and listeners read it again at tap
     * time rather than copying it when items are built.
     */
    private AppData itemData;
    /**
     * Optional. When it is unset, dismiss() does nothing and a tap only runs its action.
     */
    private DismissListener dismissListener;

    public VSAppLongClick(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Static accessors used by the click listeners declared in their own files.
    public static void notifyDismiss(VSAppLongClick click)
    {
        // Goes through the private dismiss(), so a missing DismissListener is tolerated here too.
        click.dismiss();
    }

    public static AppData getItemData(VSAppLongClick click)
    {
        // Returns the live field, so callers see whatever the latest setData stored, which is null
        // before the first call.
        return click.itemData;
    }

    public static Context getHostContext(VSAppLongClick click)
    {
        return click.context;
    }

    /**
     * Every item tap passes through here. The null guard lets a view with no listener attached
     * still run its actions.
     */
    private void dismiss()
    {
        if (dismissListener != null) dismissListener.onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener)
    {
        this.dismissListener = dismissListener;
    }

    private void inflateItems(List<CommonSimpleBean> items)
    {
        // Clearing first means repeated setData calls replace the items instead of appending to
        // them. The list order becomes the grid order.
        functionGrid.removeAllViews();
        for (CommonSimpleBean item : items) {
            InstallLongClickItemHolder holder = new InstallLongClickItemHolder();
            holder.inflate(inflater);
            holder.text.setText(item.name);
            // itemId is a drawable resource id placed above the label; the zeros leave the left,
            // right and bottom sides without a drawable.
            holder.text.setCompoundDrawablesWithIntrinsicBounds(0, item.itemId, 0, 0);
            holder.text.setOnClickListener(item.clickListener);
            functionGrid.addView(holder.text);
        }
    }

    /**
     * Both branches share the same icon. Only the label and listener differ, switching between pin
     * and unpin according to PreInstallDao's current state for this package.
     */
    private CommonSimpleBean createPinItem()
    {
        CommonSimpleBean pinned = new CommonSimpleBean();
        if (PreInstallDao.isPinned(itemData.packageName)) {
            pinned.name = UIApp.getInstance().getString(R.string.playmods_250_dlg_cancel_pinned);
            pinned.itemId = R.drawable.icon_app_pinned;
            pinned.clickListener = new PinCancelListener();
        }
        else {
            pinned.name = UIApp.getInstance().getString(R.string.playmods_250_dlg_pinned);
            pinned.itemId = R.drawable.icon_app_pinned;
            pinned.clickListener = new PinListener();
        }
        return pinned;
    }

    /**
     * Returns null when no update action applies, and the caller skips it. For a GMS vending
     * package it returns at once. If DownloadManager2 reports a download active at least at
     * itemData.versionCode, or a pending newer one, the result is a cancel item. Only otherwise is
     * LightPlayCache asked: it yields an update item when it has an update for this version, or
     * null when it does not.
     */
    private CommonSimpleBean createUpdateItem()
    {
        CommonSimpleBean update = null;
        if (UIApp.getInstance().isGMSVending(itemData.packageName)) {
            return update;
        }
        // The download check runs before the cache check, so an entry with an ongoing download
        // shows cancel and never a second update entry.
        if (DownloadManager2.getInstance()
                .isActiveAtLeast(itemData.packageName, itemData.versionCode)
                ||
                DownloadManager2.getInstance()
                        .isPendingNewer(itemData.packageName, itemData.versionCode)) {
            update = new CommonSimpleBean();
            update.name = UIApp.getInstance()
                    .getString(R.string.playmods_250_dlg_cancel_update);
            update.itemId = R.drawable.icon_app_update_vs;
            update.clickListener = new UpdateCancelListener();
        }
        else {
            if (LightPlayCache.getInstance()
                    .hasUpdate(itemData.packageName, itemData.versionCode)) {
                update = new CommonSimpleBean();
                update.name = UIApp.getInstance().getString(R.string.playmods_250_dlg_update);
                update.itemId = R.drawable.icon_app_update_vs;
                update.clickListener = new UpdateListener();
            }
        }
        return update;
    }

    /**
     * Branch order matters. An entry known to InstallTaskCache or AppDataManager gets the two-item
     * feedback/delete set even if it is also checked; only the remaining entries reach the checked
     * test.
     */
    private void buildItems()
    {
        List<CommonSimpleBean> items = new ArrayList<>();
        if (InstallTaskCache.getInstance().containsTask(itemData.packageName)
                || AppDataManager.getInstance().containsApp(itemData.packageName)) {
            addAppItems(items);
        }
        else if (itemData.checked) {
            // Checked entries get exactly two items, import and delete.
            addVirtualOnlyItems(items);
        }
        else {
            // The remaining entries get between four and seven items. For example, a locally
            // installed, non-GMS-vending package with no update yields pin, shortcut, clear data,
            // feedback and uninstall: five items.
            addInstalledItems(items);
        }
        inflateItems(items);
    }

    private void findViews()
    {
        functionGrid = findViewById(R.id.layout_long_click_func);
    }

    /**
     * These two items use listener classes that take this view as an argument and reach its state
     * through the static accessors, unlike the inner listeners used by the other sets.
     */
    private void addAppItems(List<CommonSimpleBean> items)
    {
        CommonSimpleBean appInfo = new CommonSimpleBean();
        appInfo.name = UIApp.getInstance().getString(R.string.playmods_250_dlg_feedback);
        appInfo.itemId = R.drawable.icon_app_feedback;
        appInfo.clickListener = new ThirdItemClick(this);
        items.add(appInfo);
        CommonSimpleBean deleteApp = new CommonSimpleBean();
        deleteApp.name = UIApp.getInstance()
                .getString(R.string.playmods_250_dlg_delete_app);
        deleteApp.itemId = R.drawable.icon_app_uninstall;
        deleteApp.clickListener = new FourthItemClick(this);
        items.add(deleteApp);
    }

    /**
     * Both actions read itemData when tapped, so they act on the entry from the latest setData
     * call.
     */
    private void addVirtualOnlyItems(List<CommonSimpleBean> items)
    {
        CommonSimpleBean importItem = new CommonSimpleBean();
        importItem.name = UIApp.getInstance().getString(R.string.dlg_install_app_2_vs);
        importItem.itemId = R.drawable.icon_app_install_2_local;
        importItem.clickListener = new ImportToDualOpenListener();
        items.add(importItem);
        CommonSimpleBean deleteItem = new CommonSimpleBean();
        deleteItem.name = UIApp.getInstance().getString(R.string.dlg_delete_app);
        deleteItem.itemId = R.drawable.icon_app_uninstall;
        deleteItem.clickListener = new DeleteListener();
        items.add(deleteItem);
    }

    private void addInstalledItems(List<CommonSimpleBean> items)
    {
        // The stat event is logged each time this set is built. The conditional update and install
        // items are added first, so when present they lead the grid.
        StatEvents.logOperationList("展示操作项");
        CommonSimpleBean update = createUpdateItem();
        if (update != null) {
            items.add(update);
        }
        // Local install is offered only when PackageUtils, using the constructor context, finds
        // the package absent from the device.
        if (!PackageUtils.isPackageInstalled(context, itemData.packageName)) {
            CommonSimpleBean installLocal = new CommonSimpleBean();
            installLocal.name = UIApp.getInstance()
                    .getString(R.string.playmods_250_dlg_install_2_local);
            installLocal.itemId = R.drawable.icon_app_install_2_local;
            installLocal.clickListener = new InstallLocalListener();
            items.add(installLocal);
        }
        items.add(createPinItem());
        CommonSimpleBean addShortcut = new CommonSimpleBean();
        addShortcut.name = UIApp.getInstance()
                .getString(R.string.playmods_250_dlg_shortcut);
        addShortcut.itemId = R.drawable.icon_app_add_short_cut;
        addShortcut.clickListener = new AddShortcutListener();
        items.add(addShortcut);
        CommonSimpleBean clearData = new CommonSimpleBean();
        clearData.name = UIApp.getInstance()
                .getString(R.string.playmods_250_dlg_clear_data);
        clearData.itemId = R.drawable.icon_app_clear_data;
        clearData.clickListener = new ClearDataListener();
        items.add(clearData);
        CommonSimpleBean appInfo = new CommonSimpleBean();
        appInfo.name = UIApp.getInstance().getString(R.string.playmods_250_dlg_feedback);
        appInfo.itemId = R.drawable.icon_app_feedback;
        appInfo.clickListener = new FirstItemClick(this);
        items.add(appInfo);
        // GMS vending packages get no uninstall item, just as createUpdateItem offers them no
        // update action.
        if (!UIApp.getInstance().isGMSVending(itemData.packageName)) {
            CommonSimpleBean uninstall = new CommonSimpleBean();
            uninstall.name = UIApp.getInstance()
                    .getString(R.string.playmods_250_dlg_uninstall_app);
            uninstall.itemId = R.drawable.icon_app_uninstall;
            uninstall.clickListener = new SecondItemClick(this);
            items.add(uninstall);
        }
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // Runs once the XML children exist, so the grid lookup can only succeed from here on.
        findViews();
    }

    /**
     * Rebuilds the whole grid on every call. It must only be called after inflation has finished,
     * because inflateItems uses the grid found then.
     */
    public void setData(AppData data)
    {
        itemData = data;
        buildItems();
    }

    /**
     * Implemented by whoever hosts this view; it is called on every item tap.
     */
    public interface DismissListener
    {
        void onDismiss();
    }

    /**
     * Each inner listener follows the same pattern: log the action, dismiss, return if itemData is
     * null, then act on the package. As inner classes, they read the enclosing view's current
     * itemData and context at tap time.
     */
    public class AddShortcutListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(AddShortcutListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logOperationList("添加至桌面");
            // Dismissal comes before the null check, so the DismissListener is notified even when
            // there is no data to act on.
            dismiss();
            if (itemData == null) return;
            // Only the package name goes to the shortcut permission screen.
            VSShortcutPermissionFragment.launch(context, itemData.packageName);
        }
    }

    public class ClearDataListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(ClearDataListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logOperationList("清理数据");
            dismiss();
            if (itemData == null) return;
            // Passes the package name only, not the full AppData.
            AppActions.showClearDataConfirm(context, itemData.packageName);
        }
    }

    public class DeleteListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(DeleteListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logOperationList("删除");
            dismiss();
            if (itemData == null) return;
            // This view removes nothing itself; it notifies AppEventNotifier with the package
            // name.
            AppEventNotifier.getInstance().onResult(itemData.packageName);
        }
    }

    public class ImportToDualOpenListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(ImportToDualOpenListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logOperationList("导入至双开");
            dismiss();
            if (itemData == null) return;
            // Passes the full AppData rather than only the package name.
            AppActions.confirmThenRun(context, itemData);
        }
    }

    public class InstallLocalListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(InstallLocalListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logOperationList("安装至本地");
            dismiss();
            if (itemData == null) return;
            // Like the import action, this passes the full AppData together with the host context.
            AppActions.checkAndInstallLocal(context, itemData);
        }
    }

    public class PinCancelListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(PinCancelListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logSkList("游戏置顶（取消置顶）");
            dismiss();
            if (itemData == null) return;
            // The same call as PinListener, with false in place of true.
            AppActions.setLaunchRecord(context, itemData.packageName, false);
        }
    }

    public class PinListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(PinListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logSkList("游戏置顶（置顶）");
            dismiss();
            if (itemData == null) return;
            // true is the only difference from PinCancelListener's call.
            AppActions.setLaunchRecord(context, itemData.packageName, true);
        }
    }

    public class UpdateCancelListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(UpdateCancelListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            StatEvents.logOperationList("取消更新");
            dismiss();
            if (itemData == null) return;
            // Cancels by package name alone; the version numbers used to offer this item are not
            // passed.
            DownloadManager2.getInstance().cancelDownload(itemData.packageName);
        }
    }

    public class UpdateListener implements OnClickListener
    {
        /**
         * The click body as the aspect's closure runs it.
         */
        public static void handleClick(UpdateListener listener, View v, JoinPoint joinPoint)
        {
            listener.onClick(v);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        @LongClickAop
        public void onClick(View v)
        {
            dismiss();
            if (itemData == null) return;
            // Passes only the package name to DownloadManager2.r; the version checks from
            // createUpdateItem are not repeated at tap time.
            DownloadManager2.getInstance().r(itemData.packageName);
        }
    }
}
