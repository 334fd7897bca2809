/*
 * Handles runtime permission requests and a few helpers around them. requestPermissions stores the
 * request code and listener. onRequestPermissionsResult later uses both to match and report the
 * result, so the two calls must come in that order on the same instance. When a permission is
 * refused, a notice dialog is shown. Its confirm button calls the listener or opens the app's
 * settings screen. getImageUri finds or creates a MediaStore image entry for a file.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.provider.BaseProvider;

import app.callback.download.DownloadListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.callback4.ItemClickListener;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Passed to startActivityForResult when the settings screen is opened from an Activity.
     */
    public static final int REQUEST_SETTINGS = 0x460;
    public static final int REQUEST_CAMERA = 0x462;
    public static final int REQUEST_STORAGE = 0X4AE;
    /**
     * Set by requestPermissions or setRequestCode. Results with any other code are ignored.
     */
    private int requestCode;
    /**
     * The listener for the current request, shared by the request, the result and the dialog.
     * clearCallback drops it.
     */
    private DownloadListener callback;

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Below Android M, permissions are granted at install time, so this returns true without
        // checking. An empty array also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Uri getImageUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = null;
        try {
            // Looks for an existing image row whose data path equals the file's absolute path.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                // The row id is appended to the external images base URI, so id 42 ends in
                // ".../media/42".
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                // With no matching row, a row is inserted only for a file that exists. A missing
                // file gives null.
                if (file.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            // Any failure in the query or the insert returns null. The finally block still closes
            // the cursor.
            return null;
        } finally {
            BaseProvider.closeCursor(cursor);
        }
    }

    private List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission counts here if it is not granted, or if Android says a rationale should
            // be shown for it.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public static void goToSettings(Context context) {
        launchAppSettings(context);
    }

    private void showRationale(final Activity activity, String message, final int requestCode) {
        // When the message is empty, the dialog uses the library's default permission text.
        showPermissionDialog(activity, TextUtils.isEmpty(message) ?
                LibApplication.instance.getResources().getString(R.string.playmods_toast_permission) : message, requestCode, callback);
    }

    public static void showPermissionDialog(final Activity activity, String alert, final int requestCode,
                                            final DownloadListener callback) {
        new NoticeDialog.Builder(activity)
                .setTitle(alert)
                .setConfirmListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        // Confirm hands the request code to the listener when there is one.
                        // Without a listener it opens the app's settings page. The dialog is
                        // dismissed in both cases.
                        if (callback != null) {
                            callback.onStatusChanged(requestCode);
                        } else {
                            goToSettings(activity);
                        }
                        dialog.dismiss();
                    }
                }).setCancelListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                // Cancel only tells the listener. It does nothing when there is no listener.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).build();
    }

    private static void launchAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI makes the settings screen open on this app's detail page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Only an Activity can receive a result, so other contexts use startActivity and no result
        // comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_SETTINGS);
        } else {
            context.startActivity(intent);
        }
    }

    private boolean allGranted(int[] grantResults) {
        // Returns true for an empty array, because the loop never runs.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void clearCallback() {
        callback = null;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) throws NoSuchMethodException {
        if (requestCode == this.requestCode) {
            // Full success is reported through the listener's onError method with the request
            // code. This is the same call requestPermissions makes when nothing needed asking.
            if (allGranted(grantResults)) {
                if (callback != null) {
                    callback.onError(requestCode);
                }
            } else {
                if (callback != null) {
                    // A refusal is first reported through onProgress. The listener's getFilePath
                    // then supplies the dialog title.
                    callback.onProgress(requestCode);
                }
                String title = null;
                if (callback != null) {
                    title = callback.getFilePath();
                    if (TextUtils.isEmpty(title) && permissions.length == 1) {
                        if (Manifest.permission.CAMERA.equals(permissions[0])) {
                        }
                    }
                }
                // The dialog is shown only when there is no listener or the listener reports
                // isPaused().
                if (callback == null || callback.isPaused()) {
                    showRationale(activity, title, requestCode);
                }
            }
        }
    }

    public void requestPermissions(Context context, String[] permissions, int requestCode,
                                   DownloadListener listener) throws NoSuchMethodException {
        // Both values are stored before anything else so that the later result can be matched to
        // this request.
        this.requestCode = requestCode;
        callback = listener;
        // If every permission is already granted, the listener is told at once, and the system is
        // not asked.
        if (hasPermissions(context, permissions)) {
            if (callback != null) {
                callback.onError(requestCode);
            }
        } else if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            List<String> permissionList = getDeniedPermissions(activity, permissions);
            // Only the permissions from getDeniedPermissions are requested. The result comes back
            // in the Activity under this request code.
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
        } else {
            // A context that is not an Activity cannot show the system prompt, so the listener's
            // getFilePath text is shown as a long toast instead.
            if (callback != null) {
                ToastUtils.getInstance().showLongToast(callback.getFilePath());
            }
        }
    }

    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
