/*
 * Gets persisted access to the whole Android/data or Android/obb tree through the system folder
 * picker. The static entry point answers through the callback at once when the matching fixed tree
 * URI already has a persisted grant. Otherwise it opens this page and passes the data/obb and
 * archive flags and the callback binder in the intent. The page shows a notice dialog. Its confirm
 * button checks the grant again and then either opens the picker at the tree root or reports
 * success.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.base.ui.TitleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.list.view.DataPathView;
import app.storage2.DocumentFile;
import app.storage2.ExternalStorage;
import app.ui.page.permission.DataObbPermissionPresenter;
import app.util.Logger2;

import java.io.File;

public class AndroidDataPermissionFragment extends TitleFragment<DataObbPermissionPresenter> implements DataPathView {

    private static final String TAG = "AndroidDataPermissionFragment";

    private static final int REQUEST_CODE_STORAGE = 1000;

    /**
     * isData picks the DATA or OBB tree URI string that the grant is checked against. isArhive
     * only selects the dialog wording on the page.
     */
    public static void startPermissionIfNotGranted(Context context , boolean isData , boolean isArhive , PermissionResultListener callback){
        String uri;
        if(isData){
            uri = ExternalStorage.DATA_TREE_URI_STRING;
        }else{
            uri = ExternalStorage.OBB_TREE_URI_STRING;
        }
        // Logs the result of the grant check. The same check runs again on the next line.
        Logger2.infoChunked(TAG , "DocumentFileUtils.isGrant(context, uri)" , ExternalStorage.hasPersistedUriPermission(context, uri));
        if(ExternalStorage.hasPersistedUriPermission(context, uri)){
            try{
                // If the callback throws, the exception is printed and the method still returns
                // without opening the page.
                callback.onPermissionGranted();
            }catch(Exception e){
                e.printStackTrace();
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("is_data", isData);
        intent.putExtra("is_archive", isArhive);
        ActivityLauncher.putBinder(intent, callback.asBinder());
        ActivityLauncher.startWithIntent(context, AndroidDataPermissionFragment.class, intent);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        String dirName = presenter.getDirName();
        String path = presenter.getPath();
        Spanned spanned;
        if(presenter.isArchive()){
            spanned = Html.fromHtml(getString(R.string.playmods_dlg_android_data_permission_notice_archive));
        }else{
            spanned = Html.fromHtml(getString(R.string.playmods_dlg_android_data_permission_notice));
        }
        new NoticeDialog.Builder(activity)
                .setTitle(spanned)
                .setCancelListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        presenter.onPermissionDenied();
                    }
                })
                .setConfirmListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        // dirName is resolved under the external storage root to build the
                        // picker's start URI.
                        Uri dataUri = ExternalStorage.uriFromFile(new File(Environment.getExternalStorageDirectory(), dirName));
                        DocumentFile baseFolder = DocumentFile.fromTreeUri(activity, dataUri);
                        // At confirm time the grant is checked against presenter.getPath(), not
                        // against dataUri. The picker opens, with request code 1000, only when no
                        // grant is found.
                        if (!ExternalStorage.hasPersistedUriPermission(activity, path)) {
                            ExternalStorage.openDocumentTree(activity , REQUEST_CODE_STORAGE , baseFolder.getUri());
                        }else{
                            presenter.onPermissionGranted();
                        }
                    }
                })
                .build();
    }


    @Override
    public String getPageName() {
        return TAG;
    }
}
