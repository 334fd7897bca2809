/*
 * Lets the user pick up to maxSelect photos from the device gallery, or take a new one with the
 * camera, and sends the chosen paths to a caller through a binder. restoreState reads the
 * preselected paths, the limit and the caller's binder. onRefresh queries the media store off the
 * UI thread and posts the rows to the page callback. Selections live as strings in selectedPaths,
 * which the title, isSelectionFull and isSelected all read. onPhotosChosen forwards a list to the
 * remote listener and then finishes the activity.
 */
package app.tools;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;

import com.dalbera.android.bean.settings.LocalPhotoBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.provider.BaseProvider;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PhotoChoiceResultListener;
import app.network.JsonParser;
import app.settings.view.LocalPhotoView;
import app.ui.page.ListPresenter;
import app.util.BrowserLauncher;
import app.util.ExecutorManager;
import app.util.FileUtils;
import app.ui.helper.HandlerUtils;
import app.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalPhotoFragment extends ListPresenter<LocalPhotoView, LocalPhotoBean> implements PhotoChoiceResultListener {

    /**
     * Remote listener rebuilt from the binder in restoreState. It stays null when the launch
     * carried no binder, and then choices are not delivered anywhere.
     */
    private PhotoChoiceResultListener callback;

    /**
     * addSelected does not check for duplicates, and removeSelected drops only the first matching
     * entry.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * The file the camera writes the shot to; onActivityResult adds it as a photo row.
     */
    private File cameraFile;

    /**
     * Overwritten from the max entry of the restored bundle, which also defaults to 3.
     */
    private int maxSelect = 3;

    /**
     * Set in restoreState: true exactly when maxSelect is 1.
     */
    public boolean singleSelect = false;

    public boolean isSelectionFull() {
        // Example: with maxSelect 3 and three selected paths, 3 >= 3 means no more may be added.
        // Using >= also covers a caller that preselected more paths than the limit.
        return selectedPaths.size() >= maxSelect;
    }

    public void startTakePhoto() {
        // The file name is built from the current time as formatted by TimeFormatter. The file is
        // remembered in cameraFile for onActivityResult.
        cameraFile = FileUtils.getPictureCameraFile(activity,
                TimeFormatter
                        .formatDateTime(System.currentTimeMillis()));
        // Request code 0 is passed, and onActivityResult does not check it.
        BrowserLauncher.takePhoto(activity, cameraFile, 0);
    }

    @Override
    public void onPhotosChosen(List<String> selectedFiles) {
        if (callback != null) {
            // Errors from the remote call, such as a dead caller process, are only logged so the
            // activity still finishes.
            try {
                callback.onPhotosChosen(selectedFiles);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public String getTitle() {
        if (singleSelect) {
            return super.getTitle();
        } else {
            // Example: a base title Photos with two selected and a max of 3 reads Photos(2/3).
            return super.getTitle() + "(" + selectedPaths.size() + "/" + String.valueOf(maxSelect) + ")";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful capture adds a photo row for cameraFile.
        hideLoading();
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        LocalPhotoBean bean = new LocalPhotoBean();
        // Uri.fromFile gives a file: URI, unlike the content: URIs built for gallery rows in
        // onRefresh. filePath is set in both cases.
        bean.uriStr = Uri.fromFile(cameraFile).toString();
        bean.filePath = cameraFile.getAbsolutePath();
        bean.setViewType(1);
        // The new row goes to the view directly rather than through the page list.
        view.showPhoto(bean);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        String data = bundle.getString("playmods_data");
        List<String> selectedList = JsonParser.getInstance().parseList(data, String.class);
        // If the parser returns null, nothing is preselected.
        if (selectedList != null) {
            selectedPaths.addAll(selectedList);
        }
        maxSelect = bundle.getInt("max", 3);
        singleSelect = maxSelect == 1;
        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            callback = PhotoChoiceResultListener.PhotoChoiceResultStub.asInterface(binder);
        }
    }

    @Override
    public void onRefresh() {
        // The media store query runs on a cached executor thread, and only the posted runnable
        // touches the view.
        ExecutorManager.getInstance().runCached(new Runnable() {

            // A field of this runnable, so each refresh builds a new list.
            private List<BaseBean> list = new ArrayList<>();

            @Override
            public void run() {
                Cursor cursor = null;
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                try {
                    // Rows come back sorted by modification date, newest first.
                    cursor = activity
                            .getContentResolver()
                            .query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                    // The null check covers a query that returns no cursor; in that case only the
                    // leading view type 0 row is added.
                    while (null != cursor && cursor.moveToNext()) {
                        LocalPhotoBean bean = new LocalPhotoBean();
                        bean.setViewType(1);
                        final String id = BaseProvider.getStringColumn(cursor, MediaStore.Images.Media._ID);
                        // Each row's URI is the collection URI with the row id appended, for
                        // example /42 for id 42.
                        bean.uriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                        bean.filePath = BaseProvider.getStringColumn(cursor, MediaStore.Images.Media.DATA);
                        list.add(bean);
                    }

                    // A view type 0 row with no data is inserted at index 0, ahead of every photo.
                    // If the query throws before this point, that row is missing and only the rows
                    // read so far are shown.
                    LocalPhotoBean bean = new LocalPhotoBean();
                    bean.setViewType(0);
                    list.add(0, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    BaseProvider.closeCursor(cursor);
                }
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        // Skips delivery when the activity started finishing between the query and
                        // this post.
                        if (activity.isFinishing())
                            return;
                        EntityResponseBean<ArrayDataBean<LocalPhotoBean>> entityResponseBean = new EntityResponseBean.Builder<LocalPhotoBean>()
                                .setList(list).build();
                        // The loaded list goes through onSuccess on the page callback.
                        pageCallback.onSuccess(entityResponseBean);
                    }
                });
            }
        });
    }

    public void removeSelected(String path) {
        selectedPaths.remove(path);
    }

    public void addSelected(String url) {
        selectedPaths.add(url);
    }

    public boolean isSelected(String url) {
        return selectedPaths.contains(url);
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
