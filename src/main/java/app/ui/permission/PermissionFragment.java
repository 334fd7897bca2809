/*
 * Checks and requests storage and camera permissions for a caller that waits on a
 * PermissionResultListener. launchPermissionCheck records in a PermissionBean which permissions
 * are missing. It then either reports success at once or opens this page with the bean as JSON and
 * the callback binder. On start the page works through the bean. All-files access is asked for
 * through its system settings screen, while the write-storage and camera runtime permissions are
 * requested together. Results come back through onActivityResult or onRequestPermissionsResult,
 * which either run requestNeededPermissions again until nothing is missing or report denial. When
 * the system will not show a rationale for a denied permission, a dialog points the user to app
 * settings.
 */
package app.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.PermissionBean;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.base.ui.BaseFragment;
import app.base.ui.TitleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.network.JsonParser;
import app.ui.page.permission.PermissionPresenter;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends TitleFragment<PermissionPresenter> {

    private static final int REQUEST_CODE_SETTINGS = 390;

    private static final int REQUEST_CODE_MANAGE_STORAGE = 391;

    /**
     * Permission says what the caller needs, and only the needs not already met are written to the
     * bean. For example, needing storage and camera with camera already granted gives needStorage
     * true and needCamera false, and the page opens.
     */
    public static void launchPermissionCheck(Context context, Permission permission, PermissionResultListener callback) {
        boolean needCheck = false;
        PermissionBean data = new PermissionBean();
        if (permission.needStorageOK()) {
            boolean isAndroidRStorage = isAndroidRStorage();
            // isStorageAndroidR is recorded whenever storage is needed, so the page knows which
            // request path to take.
            data.isStorageAndroidR = isAndroidRStorage;
            boolean hasStorage = hasStoragePermission();
            if (!hasStorage) {
                data.needStorage = true;
                needCheck = true;
            }
        }
        if (permission.needCamera()) {
            boolean hasCamera = BaseFragment.hasPermission(Manifest.permission.CAMERA);
            if(!hasCamera) {
                data.needCamera = true;
                needCheck = true;
            }
        }
        if (!needCheck) {
            try {
                // If the callback throws, the exception is printed and the method still returns.
                callback.onPermissionGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            Intent intent = new Intent();
            intent.putExtra("has_title", false);
            intent.putExtra("f_translucent", 1);
            ActivityLauncher.putBinder(intent, callback.asBinder());
            intent.putExtra("playmods_data", JsonParser.getInstance().toJson(data, PermissionBean.class));
            ActivityLauncher.startWithIntent(context, PermissionFragment.class, intent);
        }
    }

    /**
     * Collects a label for every permission whose rationale the system would not show, joined with
     * commas. For example, camera and storage both in that state give the camera label, a comma
     * and the storage label in the need-permission message, whose confirm button opens app
     * settings. If every permission would still show a rationale, denial is reported with no
     * dialog.
     */
    private void showRationaleDialog(String[] permissions){
        boolean isAllCheck = true;
        StringBuilder stringBuilder = new StringBuilder();
        for(String permission : permissions){
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,permission);
            if(!shouldShowRationale){
                isAllCheck = false;
                if(!TextUtils.isEmpty(stringBuilder)){
                    stringBuilder.append(",");
                }
                if(Manifest.permission.CAMERA.equals(permission)){
                    stringBuilder.append(activity.getResources().getString(R.string.playmods_text_notice_permission_need_camera));
                }else if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)){
                    stringBuilder.append(activity.getResources().getString(R.string.playmods_text_notice_permission_need_storage));
                }
            }
        }
        if(!isAllCheck){
            new NoticeDialog.Builder(activity).setTitle(String.format(
                    activity.getResources().getString(R.string.playmods_text_notice_permission_need),
                    stringBuilder.toString()
            )).setConfirmListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseAlertDialog dialog) {
                    openAppSettings(activity);
                }
            }).setCancelListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseAlertDialog dialog) {
                    presenter.onPermissionDenied();
                }
            }).build();
        }else{
            presenter.onPermissionDenied();
        }
    }

    // 检查存储权限：Android R 存储模式下检查 MANAGE_EXTERNAL_STORAGE
    public static boolean hasStoragePermission() {
        // In this mode the all-files app-op must be MODE_ALLOWED. A failed lookup counts as not
        // granted.
        if(isAndroidRStorage()){
            AppOpsManager appOps = (AppOpsManager) LibApplication.instance
                    .getSystemService(Context.APP_OPS_SERVICE);
            int mode = -1;
            try {
                // Binder.getCallingUid returns this process's own uid when the code is not running
                // inside a binder call.
                mode = appOps.checkOp(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                        Binder.getCallingUid(), LibApplication.instance.getPackageName());
            } catch (Exception e) {
                return false;
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }else{
            // Before Android M, storage permission is granted at install time, so the check
            // returns true.
            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
                int res = LibApplication.instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (res == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }else{
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isAndroidRStorage(){
        // Both conditions must hold: the app targets R or later, and ViewUtils reports an R
        // device. If either fails, the legacy WRITE_EXTERNAL_STORAGE check is used.
        return LibApplication.instance.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && ViewUtils.isAndroidR();
    }

    private boolean shouldShowAllRationale(String[] permissions){
        for (String permission : permissions) {
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,permission);
            if(!shouldShowRationale){
                return false;
            }
        }
        return true;
    }

    public static void openAppSettings(Context context) {
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.setData(Uri.parse("package:"+context.getPackageName()));
        // Only an Activity can receive the result under REQUEST_CODE_SETTINGS. Other contexts
        // start settings without asking for a result.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            activity.startActivityForResult(settings,REQUEST_CODE_SETTINGS);
        }else{
            context.startActivity(settings);
        }
    }

    /**
     * Runs again after each result, so it always rechecks the current state. All-files access is
     * handled first and on its own: the settings screen opens and the method returns, leaving
     * camera for the next pass. For example, needStorage and needCamera both true in R storage
     * mode first opens settings, and on return the method requests only CAMERA.
     */
    public void requestNeededPermissions(){
        PermissionBean data = presenter.getPermission();
        if(null == data){
            presenter.onPermissionDenied();
            return;
        }
        List<String> permissions = new ArrayList<>();
        if(data.needStorage){
            boolean hasStorage = hasStoragePermission();
            if(!hasStorage){
                if(data.isStorageAndroidR){
                    try{
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivityForResult(intent ,REQUEST_CODE_MANAGE_STORAGE);
                    }catch(Exception e){
                        // If no activity handles the all-files screen, a toast is shown and the
                        // method returns.
                        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_unopen_manage_app_all_files_access);
                    }
                    return;
                }else{
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        if(data.needCamera){
            boolean hasCamera = BaseFragment.hasPermission(Manifest.permission.CAMERA);
            if(!hasCamera) {
                permissions.add(Manifest.permission.CAMERA);
            }
        }
        if(permissions.isEmpty()){
            presenter.onPermissionGranted();
        }else{
            // Runtime requests reuse REQUEST_CODE_SETTINGS (390), and their answers arrive in
            // onRequestPermissionsResult.
            activity.requestPermissions(permissions.toArray(new String[0]) , REQUEST_CODE_SETTINGS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        requestNeededPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionBean permission = presenter.getPermission();
        if(null == permission){
            presenter.onPermissionDenied();
            return;
        }
        // Back from the all-files screen, either the grant or an OK result leads to another pass.
        // Any other outcome is reported as denial.
        if(REQUEST_CODE_MANAGE_STORAGE == requestCode){
            boolean hasStorage = hasStoragePermission();
            if(hasStorage){
                requestNeededPermissions();
            }else{
                if (Activity.RESULT_OK == resultCode) {
                    requestNeededPermissions();
                } else {
                    presenter.onPermissionDenied();
                }
            }
        }else{
            if(REQUEST_CODE_SETTINGS == requestCode){
                boolean storageOk = !permission.needStorage || hasStoragePermission();
                boolean cameraOk = !permission.needCamera || BaseFragment.hasPermission(Manifest.permission.CAMERA);
                // Back from app settings, an OK result or having all needed permissions leads to
                // another pass, which reports success when nothing is missing.
                if (Activity.RESULT_OK == resultCode || (storageOk && cameraOk)) {
                    requestNeededPermissions();
                } else {
                    presenter.onPermissionDenied();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop stops at the first result that is not PERMISSION_GRANTED.
        boolean allGranted = grantResults.length > 0;
        // An empty grantResults array counts as not granted.
        for(int result : grantResults){
            if(PackageManager.PERMISSION_GRANTED != result){
                allGranted = false;
                break;
            }
        }
        // Any denial goes to showRationaleDialog, which decides between a settings prompt and
        // plain denial.
        if(!allGranted){
            showRationaleDialog(permissions);
        }else{
            presenter.onPermissionGranted();
        }
    }

    @Override
    public String getPageName() {
        return "PermissionFragment";
    }
}
