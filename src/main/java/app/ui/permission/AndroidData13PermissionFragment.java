/*
 * Asks the user, through the system folder picker, for access to one package's folder under
 * Android/data or Android/obb on shared storage. The static entry point works out that folder and
 * reports success at once when a persisted grant already covers it. Otherwise it packs the request
 * bean as JSON, plus the callback binder, into an intent that opens this page. On start the page
 * reads the bean back through its presenter and shows one of two dialogs: confirming opens the
 * picker at the saved start URI, and cancelling reports denial.
 */
package app.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.base.ui.TitleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.list.view.ArchiveView;
import app.storage2.AndroidDataStorage;
import app.storage2.DocumentFile;
import app.storage2.ExternalStorage;
import app.ui.page.permission.ArchivePermissionPresenter;
import app.util.BrowserLauncher;

import java.io.File;

public class AndroidData13PermissionFragment extends TitleFragment<ArchivePermissionPresenter> implements ArchiveView {

    private static final String TAG = "AndroidDataPermission13Fragment";

    private static final int REQUEST_CODE_STORAGE = 1000;

    /**
     * Fills data.path, uri, isExists and requestUri on the bean it is given, so the caller's
     * object is changed as a side effect. For example, with isData true and packageName "a.b",
     * appFolder is the external storage root plus Android/data/a.b.
     */
    public static void requestAndroidDataPermission(Context context, AndroidDataPermissionBean data , PermissionResultListener callback){
        File folder = null;
        if(data.isData){
            folder = LibApplication.instance.getExternalCacheDir();
            data.path = "Android/data";
            folder = new File(Environment.getExternalStorageDirectory() ,  "Android/data");
        }else{
            folder = LibApplication.instance.getObbDir();
            data.path = "Android/obb";
            folder = new File(Environment.getExternalStorageDirectory() ,  "Android/obb");
        }
        File appFolder = new File(folder ,  data.packageName);
        // The tree URI of the package folder is what a persisted grant is matched against in the
        // check below.
        data.uri = AndroidDataStorage.treeUriFromFile(appFolder);
            data.isExists = appFolder.exists();
            if(data.isExists){
                // A persisted grant ends the call without showing any UI. If the callback throws,
                // the exception is printed and the method still returns.
                if(AndroidDataStorage.hasPersistedPermission(context , data.uri)){
                    try{
                        callback.onPermissionGranted();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    return;
                }else{
                    // The folder exists but has no grant, so the picker will start at the package
                    // folder itself.
                    data.requestUri = AndroidDataStorage.documentUriFromFile(appFolder);
                }
            }else{
                // The folder does not exist yet, so the picker starts at the Android/data or
                // Android/obb root instead, built from data.path.
                DocumentFile baseFolder = DocumentFile.fromTreeUri(context , AndroidDataStorage.treeUriFromPath(data.path));
                data.requestUri = baseFolder.getUri();
            }
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("f_translucent", 1);
        // The bean travels as JSON, now including requestUri and isExists, which the page later
        // reads back from its presenter.
        intent.putExtra("playmods_data", data.toJSONString());
        // The callback's binder rides in the intent so that the opened page can answer the caller.
        ActivityLauncher.putBinder(intent, callback.asBinder());
        ActivityLauncher.startWithIntent(context, AndroidData13PermissionFragment.class, intent);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        AndroidDataPermissionBean data = presenter.getPermissionBean();
        // isExists chooses the dialog: an existing folder gets the notice text, and a missing one
        // gets the four-line instruction text.
        if(data.isExists){
            showNoticeDialog();
        }else{
            showPermissionDialog();
        }
    }

    public void startDirectoryPicker(){
        AndroidDataPermissionBean data = presenter.getPermissionBean();
        // The package name goes into the BrowserLauncher cache under "android_data" before the
        // picker opens.
        BrowserLauncher.getInstance().putCachedValue("android_data", data.packageName);
        // REQUEST_CODE_STORAGE (1000) tags the picker result. The picker starts at the requestUri
        // that requestAndroidDataPermission set.
        ExternalStorage.openDocumentTree(activity, REQUEST_CODE_STORAGE, data.requestUri);
    }

    public void showNoticeDialog(){
        Spanned spanned;
        // Archive requests get their own notice wording. Either string is parsed as HTML.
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
                        startDirectoryPicker();
                    }
                })
                .build();
    }

    public void showPermissionDialog(){
        // The four string resources are joined with newlines into one plain title, without HTML
        // parsing.
        SpannableStringBuilder spannedString = new SpannableStringBuilder();
        spannedString.append(activity.getResources().getString(R.string.playmods_190_dlg_request_android_permission_13_1));
        spannedString.append("\n");
        spannedString.append(activity.getResources().getString(R.string.playmods_190_dlg_request_android_permission_13_2));
        spannedString.append("\n");
        spannedString.append(activity.getResources().getString(R.string.playmods_190_dlg_request_android_permission_13_3));
        spannedString.append("\n");
        spannedString.append(activity.getResources().getString(R.string.playmods_190_dlg_request_android_permission_13_4));
        new NoticeDialog.Builder(activity)
                .setTitle(spannedString)
                .setCancelListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        presenter.onPermissionDenied();
                    }
                })
                .setConfirmListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        startDirectoryPicker();
                    }
                })
                .build();
    }

    @Override
    public String getPageName() {
        return TAG;
    }
}
