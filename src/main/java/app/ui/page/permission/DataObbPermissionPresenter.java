/*
 * Handles the storage folder picker result for Android/data or Android/obb. restoreState reads the
 * remote listener, and the "is_data" key selects the folder name and its tree URI string.
 * onActivityResult compares the decoded chosen tree with that folder name; a match takes a
 * persistable read/write grant and reports success, and anything else reports denial. Each outcome
 * notifies the listener when one is set and then finishes the activity. The "is_archive" flag is
 * only stored and returned by isArchive.
 */
package app.ui.page.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.list.view.DataPathView;
import app.storage2.ExternalStorage;
import app.ui.page.BasePresenter;
import app.util.FileUtils;

import java.net.URLDecoder;

public class DataObbPermissionPresenter extends BasePresenter<DataPathView> implements PermissionResultListener {

    public static final String DATA_KEY = "is_data";

    public static final String ARCHIVE_KEY = "is_archive";

    private PermissionResultListener resultCallback;

    @Override
    public void onPermissionDenied() {
        if (resultCallback != null) {
            try {
                resultCallback.onPermissionDenied();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Finishes even when the listener call throws, so the screen always closes.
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
        // A missing key means the data folder; a missing archive key means false.
        boolean isData = savedInstanceState.getBoolean(DATA_KEY, true);
        archive = savedInstanceState.getBoolean(ARCHIVE_KEY, false);
        if (isData) {
            dirName = "Android/data";
            // path holds the matching tree URI string returned by getPath; dirName is the decoded
            // relative name that the picked folder is tested against.
            path = ExternalStorage.DATA_TREE_URI_STRING;
        } else {
            dirName = "Android/obb";
            path = ExternalStorage.OBB_TREE_URI_STRING;
        }
    }

    private String path;

    public String getPath() {
        return path;
    }

    public String getDirName() {
        return dirName;
    }

    private String dirName;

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
            if (tree.startsWith(ExternalStorage.ROOT_TREE_URI_STRING)) {
                tree = URLDecoder.decode(tree.substring(ExternalStorage.ROOT_TREE_URI_STRING.length()));
                // Compared with FileUtils.equalsSafe against dirName rather than by prefix, as the
                // archive presenter does.
                if (FileUtils.equalsSafe(tree, dirName)) {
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
            // Any exception, including one from takePersistableUriPermission, is reported as
            // denial.
            onPermissionDenied();
        }
    }

    private boolean archive;

    public boolean isArchive() {
        return archive;
    }
}
