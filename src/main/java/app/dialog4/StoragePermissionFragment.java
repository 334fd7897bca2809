package app.dialog4;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import aidl.app.OnPermissionResultListener;
import app.device.DeviceChecks;
import app.permission2.AppSettings;
import app.permission2.PermissionChecker;
import app.ui.page.BasePresenter;
import ui.dialog.ChoiceDialogView;

public class StoragePermissionFragment extends BasePresenter<ChoiceDialogView> implements OnPermissionResultListener {

    private static final String TAG = StoragePermissionFragment.class.getSimpleName();

    private static final int REQUEST_CODE = 1254;

    private OnPermissionResultListener remoteCallback;

    private boolean needFloating;

    private boolean needNotice;

    private boolean permissionDenied;

    public static boolean hasRequiredPermissions(Context context, boolean checkFloating, boolean checkNotice) {
        if (checkNotice && !AppSettings.areNotificationsEnabled(context)) {
            return false;
        }
        if (checkFloating && !AppSettings.hasOverlayPermission(context)) {
            return false;
        }
        if (context.getApplicationInfo().targetSdkVersion < 30 || !DeviceChecks.isR()) {
            if (!PermissionChecker.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return false;
            }
            if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return false;
            }
        } else {
            // Android 11+ targets need the "all files access" app op instead of the legacy permissions
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            String op = AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (appOpsManager.checkOp(op, Binder.getCallingUid(), context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onGranted() {
        try {
            remoteCallback.onGranted();
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            permissionDenied = !activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissionDenied = false;
        }
    }

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        IBinder binder = BundleCompat.getBinder(args, "binder");
        if (binder != null) {
            remoteCallback = OnPermissionResultListener.Stub.asInterface(binder);
        }
        needNotice = args.getBoolean("need_notice");
        needFloating = args.getBoolean("need_floating");
    }

    @Override
    public void onDenied() {
        try {
            remoteCallback.onDenied();
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (hasRequiredPermissions(activity, needFloating, needNotice)) {
            onGranted();
        } else {
            view.setChecked(needFloating, needNotice);
        }
    }

    public boolean isFloating() {
        return needFloating;
    }

    public boolean isNotice() {
        return needNotice;
    }

    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionDenied) {
                AppSettings.openAppDetailsForResult(activity, REQUEST_CODE);
            } else {
                PermissionChecker.requestAllFilesAccess(activity, REQUEST_CODE);
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
