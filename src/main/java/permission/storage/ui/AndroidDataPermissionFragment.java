/*
 * Decides whether the caller can reach Android/data or Android/obb and, when it cannot, opens a
 * page that asks for SAF access. Below Android 11 the success runnable runs at once. In
 * requestStorageAccess, and on Android 11 and 12 in the check methods, a persisted read grant on
 * the whole data or obb tree is enough. Without that grant, this fragment's page shows a dialog,
 * opens the folder picker and accepts the result only if the chosen folder is exactly the
 * requested one. On Android 13 and later the check methods test the package's own folder and hand
 * off to AndroidDataPermission13Fragment.
 */
package permission.storage.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import app.base.ui.TitleFragment;
import app.permission2.PermissionNotifier;
import app.storage.saf.SafStorage;
import app.storage2.DocumentFile;
import app.ui.helper.DialogManager;
import app.ui.launch.ActivityLauncher;
import app.ui.progresscallbacks.SuccessListener;
import app.dialog4.ClearDataFragment;
import ui.dialog.DialogView;
import virtualspace.dialog.AndroidDataPermissionDialog;

import java.io.File;
import java.net.URLDecoder;

/**
 * 获取Android\data\文件夹权限的弹窗
 */
public class AndroidDataPermissionFragment extends TitleFragment<ClearDataFragment> implements DialogView {

    private static final String TAG = "VSAndroidDataPermissionFragment";

    /**
     * Request code passed to the folder picker.
     */
    private static final int REQUEST_CODE_SAF_TREE = 1000;

    private static final String ANDROID_DATA_DIR = "Android/data";

    private static final String ANDROID_OBB_DIR = "Android/obb";

    /**
     * Tree URI string whose persisted read grant means access is already held; it is set together
     * with mPath in initView.
     */
    private String mTreeUriString;
    /**
     * Relative folder that the picker result must decode to exactly, e.g. Android/data.
     */
    private String mPath;



    // 公共请求权限的方法
    public static void requestStorageAccess(Context context, final Runnable r, boolean isData, boolean isArchive) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            r.run();
            return;
        }

        final String treeUriString = isData ? SafStorage.dataTreeUriString : SafStorage.obbTreeUriString;
        boolean result = SafStorage.hasPersistedReadUriString(context, treeUriString);
        if (result) {
            r.run();
            return;
        }
        launchPermissionActivity(context, isData, isArchive, r, null);
    }

    /**
     * Below Android 13 this matches requestStorageAccess. On 13 and later it checks the package
     * folder's own tree grant and, failing that, opens the 13 page with isTip false, even when the
     * folder does not exist.
     */
    public static void checkAndRequest(Context context, Runnable r, boolean isData, boolean isArchive, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            r.run();
        } else {
            final String treeUriString = isData ? SafStorage.dataTreeUriString : SafStorage.obbTreeUriString;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {// android 11 12
                boolean result = SafStorage.hasPersistedReadUriString(context, treeUriString);
                if (result) {
                    r.run();
                } else {
                    launchPermissionActivity(context, isData, isArchive, r, null);
                }
            } else {// android 13+
                String path = Environment.getExternalStorageDirectory() + (isData ? "/Android/data/" : "/Android/obb/") + packageName;
                File filePath = new File(path);
                if (filePath.exists()) {
                    
                    boolean result = SafStorage.hasPersistedReadUri(context, SafStorage.treeUri(filePath.getAbsolutePath()));
                    if (result) {
                        r.run();
                        return;
                    }
                }
                // Reached when the folder is missing or has no persisted grant; no failure
                // runnable is passed.
                AndroidDataPermission13Fragment.launchAndroidDataPermission(context, isData, isArchive, packageName, false, r, null);
            }
        }
    }

    /**
     * Like checkAndRequest but forwards failureRunner, and on Android 13 and later it treats a
     * missing package folder as success without asking. Only an existing folder without a
     * persisted grant opens the 13 page, this time with isTip true.
     */
    public static void checkAndRequestWithFallback(Context context,
                                                   final Runnable successRunner,
                                                   boolean isData,
                                                   boolean isArchive,
                                                   String packageName,
                                                   final Runnable failureRunner) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            successRunner.run();
            return;
        }

        final String treeUriString = isData ? SafStorage.dataTreeUriString : SafStorage.obbTreeUriString;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            boolean result = SafStorage.hasPersistedReadUriString(context, treeUriString);
            if (result) {
                successRunner.run();
            } else {
                launchPermissionActivity(context, isData, isArchive, successRunner, failureRunner);
            }
        } else {
            String path = Environment.getExternalStorageDirectory() + (isData ?
                    "/Android/data/" : "/Android/obb/")
                    + packageName;
            File filePath = new File(path);
            if (filePath.exists()) {
                boolean result = SafStorage.hasPersistedReadUri(context, SafStorage.treeUri(filePath.getAbsolutePath()));
                if (result) {
                    successRunner.run();
                    return;
                }
            } else {
                successRunner.run();
                return;
            }
            AndroidDataPermission13Fragment.launchAndroidDataPermission(context, isData, isArchive, packageName, true, successRunner, failureRunner);
        }
    }

    // 启动权限申请界面
    public static void launchPermissionActivity(Context context, boolean isData, boolean isArchive, Runnable successRunner, Runnable failureRunner) {
        // 通过 PermissionNotifier 监听结果
        PermissionNotifier permissionNotifier = PermissionNotifier.getInstance();
        // Registers the runnables on the shared notifier before the page starts, since onGranted
        // and onDenied later report through it. failureRunner is attached to onPrepare and may be
        // null.
        permissionNotifier.setListener(new SuccessListener() {
            @Override
            public void onSuccess() {
                successRunner.run();
            }

            @Override
            public void onPrepare() {
                if (failureRunner != null) {
                    failureRunner.run();
                }
            }
        });
        // The extras pass the data/obb and archive choices to the launched page.
        Intent intent = new Intent();
        intent.putExtra("is_data", isData);
        intent.putExtra("is_archive", isArchive);
        ActivityLauncher.launchWithIntent(context, AndroidDataPermissionFragment.class, intent);
    }

    // 权限申请成功回调
    public void onGranted() {
        // Reports success, releases the notifier and finishes under a class lock, so it cannot
        // interleave with onDenied.
        synchronized (AndroidDataPermissionFragment.class) {
            PermissionNotifier.getInstance().onSuccess();
            PermissionNotifier.getInstance().release();
            finishActivity();
        }
    }

    // 权限申请失败回调
    public void onDenied() {
        // Failure counterpart of onGranted.
        synchronized (AndroidDataPermissionFragment.class) {
            PermissionNotifier.getInstance().onFailure();
            PermissionNotifier.getInstance().release();
            finishActivity();
        }
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);

        // mPath and mTreeUriString must match: one is what the picker must return, the other is
        // the persisted grant that makes the picker unnecessary.
        if (presenter.isData()) {
            mPath = ANDROID_DATA_DIR;
            mTreeUriString = SafStorage.dataTreeUriString;
        } else {
            mPath = ANDROID_OBB_DIR;
            mTreeUriString = SafStorage.obbTreeUriString;
        }

        AndroidDataPermissionDialog dialog = new AndroidDataPermissionDialog(activity)
            .setListener(new AndroidDataPermissionDialog.AndroidDataPermissionListener() {
                @Override
                public void onConfirm() {
                    // The picker starts at the document URI of the data or obb tree; if the tree
                    // grant is already persisted, the page succeeds without it.
                    Uri treeUri = SafStorage.treeUri(mPath);
                    DocumentFile df = DocumentFile.fromTreeUri(activity, treeUri);
                    boolean hasPermission = SafStorage.hasPersistedReadUriString(activity, mTreeUriString);
                    if (!hasPermission) {
                        SafStorage.requestTreeAccessAt(activity, REQUEST_CODE_SAF_TREE, df.getUri());
                    } else {
                        onGranted();
                    }
                }

                @Override
                public void onCancel() {
                    onDenied();
                }
            });

        dialog.setArchive(presenter.isArchive());
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked here; any result without data, or without a URI
        // in it, counts as denied.
        if (data == null) {
            onDenied();
        } else {
            Uri treeUri = data.getData();
            if (treeUri == null) {
                onDenied();
                return;
            }
            String uriString = treeUri.toString();
            String requestUriString = SafStorage.primaryTreeUriString;
            // The URI must start with the primary tree prefix, and the rest, URL-decoded, must
            // equal mPath. For example a suffix Android%2Fdata decodes to Android/data and passes
            // for a data request, while Android%2Fdata%2Fx decodes to Android/data/x and is
            // denied.
            if (uriString.startsWith(requestUriString)) {
                String subPath = URLDecoder.decode(uriString.substring(requestUriString.length()));
                if (subPath.equals(mPath)) {
                    // Only read and write grant bits are kept, since takePersistableUriPermission
                    // takes no others.
                    int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        activity.getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    }
                    onGranted();
                } else {
                    onDenied();
                }
            } else {
                onDenied();
            }
        }
    }

    /**
     * All setup happens in initView instead.
     */
    @Override
    public void initData() {
    }
}
