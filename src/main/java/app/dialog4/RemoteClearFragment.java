package app.dialog4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import aidl.app.OnPermissionResultListener;
import app.permission2.AppSettings;
import app.ui.page.BasePresenter;
import ui.dialog.ConfirmDialogView;

public class RemoteClearFragment extends BasePresenter<ConfirmDialogView> implements OnPermissionResultListener {

    private OnPermissionResultListener remoteCallback;

    public static boolean hasStoragePermission(Context context) {
        return AppSettings.hasOverlayPermission(context);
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
    }

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        IBinder binder = BundleCompat.getBinder(args, "binder");
        if (binder != null) {
            remoteCallback = OnPermissionResultListener.Stub.asInterface(binder);
        }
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
        if (AppSettings.hasOverlayPermission(activity)) {
            onGranted();
        } else {
            view.onConfirm();
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
