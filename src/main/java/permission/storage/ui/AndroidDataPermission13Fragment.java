/*
 * Walks the user through granting folder access to one package's Android/data or Android/obb
 * directory. launchAndroidDataPermission registers the caller's runnables with the shared
 * PermissionNotifier and opens this page, and initData then requires all-files access, sending the
 * user to its settings screen when it is missing. Once all-files access is held, a confirmation
 * dialog leads through an optional overlay permission step to the system folder picker. The picker
 * opens at the package folder or, when that folder is absent, at the shared Android/data or
 * Android/obb tree. Granted and denied outcomes end in showPermissionGranted or
 * onPermissionDenied, which report to the notifier, release it, close the guide float and finish
 * the activity.
 */
package permission.storage.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.base.ui.TitleFragment;
import app.bridge2.GuideBridge;
import app.permission2.AppSettings;
import app.permission2.PermissionNotifier;
import app.storage.saf.SafStorage;
import app.storage2.DocumentFile;
import app.ui.helper.DialogManager;
import app.ui.launch.ActivityLauncher;
import app.ui.progresscallbacks.SuccessListener;
import app.util.GameLog;
import app.dialog4.ClearDataFragment;
import ui.dialog.DialogView;
import virtualspace.dialog.AndroidDataPermissionDialog;

import java.io.File;

/**
 * 获取Android\data\文件夹权限的弹窗
 */
public class AndroidDataPermission13Fragment extends TitleFragment<ClearDataFragment> implements DialogView {
    
    private static final String TAG = "VSAndroidDataPermission13Fragment";
    
    /**
     * Request code for the all-files access settings screen, which onActivityResult routes on.
     */
    private static final int REQUEST_CODE_MANAGE_ALL_FILES = 111;
    
    /**
     * Request code for the SAF folder picker opened by grantSafPermission.
     */
    private static final int REQUEST_CODE_SAF_TREE = 112;
    
    /**
     * Target package, read from the presenter in initData; it builds the package folder path and
     * is copied to the clipboard when that folder is absent.
     */
    private String mPackageName;
    /**
     * Either ANDROID_DATA_DIR or ANDROID_OBB_DIR, chosen in initData; it is where the picker
     * starts when the package folder does not exist.
     */
    private String mPath;
    
    private static final String ANDROID_DATA_DIR = "Android/data";
    
    private static final String ANDROID_OBB_DIR = "Android/obb";
    
    /**
     * 请求SAF访问
     */
    private void requestSafAccess() {
        // For package com.example.game with isData true this yields Android/data/com.example.game,
        // resolved against the external storage root.
        String path = buildAndroidPath(mPackageName, presenter.isData());
        File filePath = new File(Environment.getExternalStorageDirectory(), path);
        grantSafPermission(filePath);
    }
    
    /**
     * Chooses where the picker starts. When the package folder does not exist, it copies the
     * package name to the clipboard, shows a toast and the guide float, and starts at the mPath
     * tree. When the folder exists and a persisted read grant on its tree URI is already held, the
     * flow succeeds without any picker.
     */
    private void grantSafPermission(File filePath) {
        Uri targetUri = null;
        if (!filePath.exists()) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", mPackageName);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(activity, UIApp.getInstance().getString(R.string.toast_androidt_permission_copy), Toast.LENGTH_SHORT).show();
            
            GuideBridge.getInstance().showGuideFloat();
            
            // Turns the relative mPath into a tree URI and takes its document URI, so the picker
            // starts at Android/data or Android/obb.
            Uri treeUri = SafStorage.treeUri(mPath);
            DocumentFile documentFile = DocumentFile.fromTreeUri(activity, treeUri);
            targetUri = documentFile.getUri();
        } else {
            boolean granted = SafStorage.hasPersistedReadUri(
                    activity,
                    SafStorage.treeUri(filePath.getAbsolutePath())
            );
            if (granted) {
                showPermissionGranted();
                return;
            }
            // The folder exists but has no persisted grant, so the picker starts directly at the
            // folder's document URI.
            targetUri = SafStorage.documentUri(filePath.getAbsolutePath());
        }
        SafStorage.requestTreeAccessAt(activity, REQUEST_CODE_SAF_TREE, targetUri);
    }
    
    /**
     * Shows the overlay permission page first only when the package folder is missing and overlay
     * permission is not held, which is the case where grantSafPermission shows the guide float.
     * Both its success and failure callbacks continue to requestSafAccess, so a refused overlay
     * still reaches the picker.
     */
    private void checkStorageAndRequest() {
        String path = Environment.getExternalStorageDirectory() + (presenter.isData() ? "/Android/data/" : "/Android/obb/") + mPackageName;
        File filePath = new File(path);
        if (!filePath.exists() && !AppSettings.hasOverlayPermission(activity)) {
            
            BehindPermissionFragment.launchWithCallback(
                    activity,
                    new Runnable() {
                        @Override
                        public void run() {
                            requestSafAccess();
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            requestSafAccess();
                        }
                    }
            );
        } else {
            requestSafAccess();
        }
    }
    
    /**
     * With isData false this gives Android/obb/<package> instead.
     */
    private String buildAndroidPath(String packageName, boolean isData) {
        return String.format("Android/%s/%s", isData ? "data" : "obb", packageName);
    }
    
    /**
     * Confirming continues to checkStorageAndRequest and cancelling denies; the dialog also
     * receives the presenter's archive and file-exists flags.
     */
    private void requestAllFilesAccess() {
        AndroidDataPermissionDialog dialog = new AndroidDataPermissionDialog(activity)
                .setListener(new AndroidDataPermissionDialog.AndroidDataPermissionListener() {
                    @Override
                    public void onConfirm() {
                        checkStorageAndRequest();
                    }
                    
                    @Override
                    public void onCancel() {
                        onPermissionDenied();
                    }
                });
        
        dialog.setArchive(presenter.isArchive());
        dialog.setPlainText(presenter.isFileExists());
        DialogManager.getInstance().addDialog(activity, dialog);
    }
    
    /**
     * Registers the listener on the shared PermissionNotifier before launching, mapping onSuccess
     * to successRunner and onPrepare to runnable. The extras carry the data/obb choice, the
     * archive flag and the package name, plus isTip under the key fileExists.
     */
    public static void launchAndroidDataPermission(Context context, boolean isData, boolean isArchive, String packageName, boolean isTip, Runnable successRunner, Runnable runnable) {
        PermissionNotifier permissionNotifier = PermissionNotifier.getInstance();
        permissionNotifier.setListener(new SuccessListener() {
            @Override
            public void onSuccess() {
                successRunner.run();
            }

            @Override
            public void onPrepare() {
                runnable.run();
            }
        });
        
        Intent intent = new Intent();
        intent.putExtra("f_translucent", 1);
        intent.putExtra("is_data", isData);
        intent.putExtra("is_archive", isArchive);
        intent.putExtra("packageName", packageName);
        intent.putExtra("fileExists", isTip);
        ActivityLauncher.launchWithIntent(context, AndroidDataPermission13Fragment.class, intent);
    }
    
    /**
     * Reports success, releases the notifier, closes the guide float and finishes the hosting
     * activity; the class-level lock keeps this from interleaving with onPermissionDenied.
     */
    public void showPermissionGranted() {
        synchronized (AndroidDataPermission13Fragment.class) {
            PermissionNotifier.getInstance().onSuccess();
            PermissionNotifier.getInstance().release();
            GuideBridge.getInstance().closeGuideFloat();
            finishActivity();
            
        }
    }
    
    /**
     * 判断是否存在权限
     */
    public boolean hasStoragePermission(boolean allFilesAccess) {
        // With allFilesAccess true this checks the all-files (external storage manager) grant.
        // Otherwise it checks WRITE_EXTERNAL_STORAGE, treating versions before M as granted
        // because runtime permissions start there.
        if (allFilesAccess) {
            return Environment.isExternalStorageManager();
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || activity
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }
    
    /**
     * Failure counterpart of showPermissionGranted, reporting onFailure instead.
     */
    public void onPermissionDenied() {
        synchronized (AndroidDataPermission13Fragment.class) {
            PermissionNotifier.getInstance().onFailure();
            PermissionNotifier.getInstance().release();
            GuideBridge.getInstance().closeGuideFloat();
            finishActivity();
            
        }
    }
    
    
    @Override
    public String getPageName() {
        return TAG;
    }
    
    @Override
    public void initData() {
        
        // Both fields must be set before any path method runs, since requestSafAccess and
        // grantSafPermission read them.
        mPackageName = presenter.getPackageName();
        
        if (presenter.isData()) {
            mPath = ANDROID_DATA_DIR;
        } else {
            mPath = ANDROID_OBB_DIR;
        }
        
        // With all-files access already held, go straight to the dialog; otherwise open this app's
        // all-files access settings screen and wait for its result.
        if (hasStoragePermission(true)) {
            requestAllFilesAccess();
        } else {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_MANAGE_ALL_FILES);
                
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, a return from settings rechecks the grant and a return from the picker
        // persists the chosen tree.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CODE_MANAGE_ALL_FILES == requestCode) {
                
                if (hasStoragePermission(true)) {
                    requestAllFilesAccess();
                } else {
                    onPermissionDenied();
                }
            } else if (REQUEST_CODE_SAF_TREE == requestCode) {
                
                // No returned data means no folder was chosen, so the request is denied.
                if (data == null) {
                    onPermissionDenied();
                    return;
                }
                Uri uri = data.getData();
                GameLog.infoAll(TAG, uri.toString());
                int takeFlags = data.getFlags();
                // Only read and write grant bits may be persisted, so masking drops any other bits
                // the result flags carry, such as the persistable-grant flag.
                takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
                Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();
                showPermissionGranted();
            }
        } else if (REQUEST_CODE_MANAGE_ALL_FILES == requestCode) {
            if (hasStoragePermission(true)) {
                requestAllFilesAccess();
            } else {
                onPermissionDenied();
            }
        } else if (REQUEST_CODE_SAF_TREE == requestCode) {
            // A cancelled or failed picker counts as denied.
            onPermissionDenied();
        }
    }
}
