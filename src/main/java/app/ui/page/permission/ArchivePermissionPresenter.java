/*
 * Handles the result of a storage folder picker for an archive path. restoreState reads the remote
 * result listener and the permission bean from the launch bundle. onActivityResult checks the
 * chosen tree URI against the bean's path: a match takes a persistable grant and reports success,
 * and anything else, including a missing intent, a missing URI or an exception, reports denial.
 * Both outcomes notify the listener when one is set and then finish the activity.
 */
package app.ui.page.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.list.view.ArchiveView;
import app.storage2.ExternalStorage;
import app.ui.page.BasePresenter;

import com.dalbera.lib.annotation.AndroidDataPermissionBean;

import java.net.URLDecoder;

public class ArchivePermissionPresenter extends BasePresenter<ArchiveView> implements PermissionResultListener {

    public PermissionResultListener resultCallback;

    @Override
    public void onPermissionDenied() {
        if (resultCallback != null) {
            try {
                resultCallback.onPermissionDenied();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Listener errors are printed and swallowed, so the activity finishes in every case.
        activity.finish();
    }

    @Override
    public void onPermissionGranted() {
        if (resultCallback != null) {
            try {
                resultCallback.onPermissionGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public IBinder asBinder() {
        // No binder is exposed for this object; results go out through resultCallback.
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        IBinder value = ActivityLauncher.getBinder(savedInstanceState);
        if (value != null) {
            resultCallback = PermissionResultListener.PermissionResultStub.asInterface(value);
        }
        // The JSON stored under "playmods_data" is loaded into a new bean through writeJson.
        String json = savedInstanceState.getString("playmods_data");
        permissionBean = new AndroidDataPermissionBean();
        permissionBean.writeJson(json);
    }

    public AndroidDataPermissionBean permissionBean;

    public AndroidDataPermissionBean getPermissionBean() {
        return permissionBean;
    }

    public boolean isArchive() {
        return permissionBean.isArchive;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (intent == null) {
                onPermissionDenied();
                return;
            }
            Uri uri = intent.getData();
            if (uri == null) {
                onPermissionDenied();
                return;
            }
            String tree = uri.toString();
            // The URI must begin with the root tree prefix. The rest is URL-decoded and compared
            // with permissionBean.path by prefix, so with path "Android/data" a chosen
            // "Android/data/x" also matches.
            if (tree.startsWith(ExternalStorage.ROOT_TREE_URI_STRING)) {
                tree = URLDecoder.decode(tree.substring(ExternalStorage.ROOT_TREE_URI_STRING.length()));
                if (tree.startsWith(permissionBean.path)) {
                    // Keeps only the read and write grant bits of the returned flags for the
                    // persistable grant.
                    int takeFlags = (intent.getFlags() &
                            (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    onPermissionGranted();
                } else {
                    onPermissionDenied();
                }
            } else {
                onPermissionDenied();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a SecurityException from taking the grant, is reported as
            // denial.
            onPermissionDenied();
        }
    }
}
