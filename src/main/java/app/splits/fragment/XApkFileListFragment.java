/*
 * Lists XAPK file entries and lets the user install, delete or act on them through a per-item
 * menu, once storage access is granted. Storage gating runs through the permission aspect. ga and
 * ia each wrap their continuation in a closure with a join point and pass it, with the method's
 * Permission annotation, to AspectPermission.aroundPermission. onPageShown sets
 * hasStoragePermission and toggles the permission panel, and refreshData does nothing while that
 * flag is false. Rows arrive one at a time through onFileFound, and onScanFinished ends the list.
 */
package app.splits.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;
import com.dalbera.lib.splits.activity.SplitsActivity;
import com.dalbera.lib.splits.bean.XApkFileBean;

import app.activity.launch.ActivityLauncher;
import app.aspect.AspectPermission;
import app.base.ui.LinearRecycleFragment;
import app.bundle.BundleInfo;
import app.menu2.XApkMoreMenu;
import app.recycler.list.BaseNewHolder;
import app.splits.adapter.XApkFileItemHolder;
import app.ui.holder.XapkPermissionHolder;
import app.ui.permission.PermissionFragment;
import app.util.Dimens;
import app.util.PopupManager;
import app.xapk.presenter.XApkScanner;
import app.xapk.view.XApkFileView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class XApkFileListFragment extends LinearRecycleFragment<XApkScanner, XApkFileBean, XapkPermissionHolder> implements XApkFileView {
    private static final int REQUEST_CODE = 102;
    /**
     * Join-point descriptions for ga and ia are built once in the static initializer; the
     * annotation fields are filled on first call and reused after.
     */
    private static JoinPoint.StaticPart checkStorageStaticPart;
    private static Annotation checkStorageAnnotation;
    private static JoinPoint.StaticPart startListStaticPart;
    private static Annotation startListAnnotation;

    /**
     * Kept by onPageShown; refreshData does nothing while it is false, so no list load starts
     * without storage access.
     */
    private boolean hasStoragePermission;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // One Factory serves both static parts; the signature strings describe the two guarded
        // methods to the aspect.
        Factory factory = new Factory("XApkFileListFragment.java", XApkFileListFragment.class);
        checkStorageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkStorageAndShow", "com.dalbera.lib.splits.fragment.XApkFileListFragment", "", "", "", "void"), 140);
        startListStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startXApkFileListActivity", "com.dalbera.lib.splits.fragment.XApkFileListFragment", "android.content.Context", "context", "", "void"), 182);
    }

    // 供同包的点击监听访问本类成员
    public static void requestStorageCheck(XApkFileListFragment fragment) throws Throwable {
        // Enters ga, so the storage check and any follow-up onPageShown run through the permission
        // aspect.
        fragment.ga();
    }

    public static Activity getActivityForPackage(XApkFileListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForSettings(XApkFileListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForSplits(XApkFileListFragment fragment) {
        return fragment.activity;
    }

    // 方法名通过反射读取注解，不可改名
    @Permission(needStorageOK = true)
    private void ga() throws Throwable {
        // The permission aspect decides whether to proceed into onPageShown, using the annotation
        // read from this method.
        JoinPoint joinPoint = Factory.makeJP(checkStorageStaticPart, this, this);
        AspectPermission permissionAspect = AspectPermission.aspectOf();
        Object[] state = {this, joinPoint};
        // The closure is the continuation: if the aspect proceeds, XApkFileListRefreshAdvice calls
        // checkStorageAndShowBody and so onPageShown.
        ProceedingJoinPoint proceedingJoinPoint = new XApkFileListRefreshAdvice(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = checkStorageAnnotation;
        // Reflection runs only on the first call; later calls reuse the cached annotation.
        if (annotation == null) {
            annotation = XApkFileListFragment.class.getDeclaredMethod("ga").getAnnotation(Permission.class);
            checkStorageAnnotation = annotation;
        }
        // The aspect receives both the continuation and the needStorageOK annotation and decides
        // whether to proceed.
        permissionAspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    public static final void checkStorageAndShowBody(XApkFileListFragment fragment, JoinPoint joinPoint) {
        // Body the aspect reaches on proceeding; the join point is not used.
        fragment.onPageShown();
    }

    // 方法名通过反射读取注解，不可改名
    @Permission(needStorageOK = true)
    public static void ia(Context context) throws Throwable {
        // A static method, so this and target are null and the context is the only argument.
        JoinPoint joinPoint = Factory.makeJP(startListStaticPart, null, null, context);
        AspectPermission permissionAspect = AspectPermission.aspectOf();
        Object[] state = {context, joinPoint};
        // The InstallAppTask closure carries the context and join point as state for the aspect to
        // proceed with.
        ProceedingJoinPoint proceedingJoinPoint = new InstallAppTask(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = startListAnnotation;
        if (annotation == null) {
            // Looked up with the Context parameter type to match ia's signature; cached in the
            // same way as the ga annotation.
            annotation = XApkFileListFragment.class.getDeclaredMethod("ia", Context.class).getAnnotation(Permission.class);
            startListAnnotation = annotation;
        }
        permissionAspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    public static final void startXApkFileListActivityBody(Context context, JoinPoint joinPoint) {
        // Opens this fragment with a title read from the application's resources.
        ActivityLauncher.startWithTitle(context, XApkFileListFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_text_manager_xapk_tool));
    }

    @Override
    public void onPageShown() {
        // 没有存储权限时显示权限提示
        if (!PermissionFragment.hasStoragePermission()) {
            // The flag is cleared first, so refreshData stays blocked while the permission panel
            // is shown.
            hasStoragePermission = false;
            binding.permissionContent.setVisibility(View.VISIBLE);
            return;
        }
        hasStoragePermission = true;
        binding.permissionContent.setVisibility(View.GONE);
        // Skips a refresh while the presenter reports loading, so showing the page again does not
        // start a second load.
        if (presenter != null && presenter.isLoading()) {
            return;
        }
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // The permission button runs the storage check through ga; the settings button opens this
        // app's details page in system settings.
        binding.permissionButton.setOnClickListener(new XApkFileListStorageClickListener(this));
        // When PermissionFragment.isAndroidRStorage() holds, the settings shortcut is hidden and
        // the notice text asks for the manage-external-storage permission.
        if (PermissionFragment.isAndroidRStorage()) {
            binding.settingButton.setVisibility(View.GONE);
            binding.noticeText.setText(R.string.playmods_text_need_manage_external_storage_permission);
        }
        // The listener is attached even when the button has just been hidden.
        binding.settingButton.setOnClickListener(new XApkFileListSettingsClickListener(this));
    }

    @Override
    public void onFileFound(XApkFileBean xApkFileBean) {
        // onClear runs before each insert. The new row goes at the old size, so notifyItemInserted
        // gets its index; with 3 items already present it is position 3.
        onClear();
        int size = this.items.size();
        this.items.add(xApkFileBean);
        this.adapter.notifyItemInserted(size);
        showBottomLoadingEmpty();
        // The footer text is blanked only if the bottom loading view exists.
        if (bottomLoadingView != null) {
            bottomLoadingView.setText("");
        }
    }

    @Override
    public void onInstallItemClick(final XApkFileBean bean) {
        if (bean == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                XApkFileBean xApkFileBean = bean;
                // Launches SplitsActivity with the file's absolute path and the bean's name when
                // the base data is not a BundleInfo or an apk file is set; a BundleInfo without a
                // file does nothing.
                if (!(xApkFileBean.xApkBaseBean instanceof BundleInfo) || xApkFileBean.apkFile != null) {
                    SplitsActivity.launch(getActivityForSplits(XApkFileListFragment.this), bean.apkFile.getAbsolutePath(), null, bean.name, null);
                }
            }
        };
        // Supported items run at once; others run only after the CPU notice is confirmed.
        if (bean.isSupport) {
            runnable.run();
        } else {
            LibApplication.instance.showCpuNotSupportedNotice(this.activity, runnable);
        }
    }

    @Override
    public void onScanFinished() {
        hideBottomLoading();
        onEmpty();
    }

    @Override
    public void onItemChildClick(View view, int i, XApkFileBean bean) {
        // 弹出更多菜单
        XApkMoreMenu popMenu = (XApkMoreMenu) PopupManager.getInstance().findPopup(this.activity, XApkMoreMenu.class);
        // Reuses a menu already registered with PopupManager for this activity; otherwise a new
        // one is made.
        if (popMenu == null) {
            popMenu = new XApkMoreMenu();
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int bottom = rect.bottom;
        // Keeps two thirds of the row height on screen below the offset point. With a 90px row,
        // 60px must fit, so on a 1920px display a bottom of 1900 becomes 1860; integer division
        // rounds down.
        if (((view.getHeight() * 2) / 3) + bottom > this.activity.getResources().getDisplayMetrics().heightPixels) {
            bottom = this.activity.getResources().getDisplayMetrics().heightPixels - ((view.getHeight() * 2) / 3);
        }
        popMenu.setAnchorView(this.rootView);
        popMenu.setAsDropDown(false);
        // Placed against rootView rather than as a drop-down: x is the row's left edge minus 13dp,
        // and y is the possibly clamped bottom.
        popMenu.setXOffset(rect.left - Dimens.dp13);
        popMenu.setYOffset(bottom);
        popMenu.setXApkBean(bean);
        popMenu.inflateContent(this.activity);
        popMenu.setPosition(i);
        // This fragment listens to the menu; the bean and position set above identify the row.
        popMenu.setListener(this);
        // Registering with PopupManager per activity is what lets the lookup above find the menu
        // on the next click.
        PopupManager.getInstance().addPopup(this.activity, popMenu);
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int i) {
        XApkFileItemHolder holder = new XApkFileItemHolder(view, this.adapter);
        // Each row holder reports its clicks back to this fragment.
        holder.setCallback(this);
        return holder;
    }

    @Override
    public void onFileSelected(int i, XApkFileBean xApkFileBean) {
        // 删除文件
        try {
            // Removes the row and notifies position i, which must still be the bean's index, then
            // deletes the file. Any exception is only logged, and the rest of the block is
            // skipped.
            this.items.remove(xApkFileBean);
            this.adapter.notifyItemRemoved(i);
            xApkFileBean.apkFile.delete();
            onEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        // Every refresh, inherited ones included, is blocked until onPageShown has confirmed
        // storage permission.
        if (!hasStoragePermission) {
            return;
        }
        super.refreshData();
    }

    @Override
    public int getItemLayout(Context context, int i) {
        return R.layout.fragment_xapk_file_item;
    }

    @Override
    public String getPageName() {
        return "XApkFileListFragment";
    }
}
