/*
 * Returns picked photo paths to the waiting caller. resume copies the bean's photoList and passes
 * it to onFilesSelected, which forwards it to the last registered FileListListener, and the
 * activity is then finished.
 */
package app.core.plugin.space.ui.scheme.resume;

import android.app.Activity;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.bean.ResumeVSBean;

import app.ui.filecallbacks.FileListListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectScheme extends ResumeScheme<FileListListener> implements FileListListener {

    private static final String TAG = "d";

    private volatile static PictureSelectScheme sInstance;

    public static PictureSelectScheme getInstance() {
        if (sInstance == null) {
            synchronized (PictureSelectScheme.class) {
                if (sInstance == null) {
                    sInstance = new PictureSelectScheme();
                }
            }
        }
        return sInstance;
    }

    private PictureSelectScheme() {
    }

    @Override
    public void resume(Activity activity, ResumeVSBean bean, Uri data) {
        try {
            ArrayList<String> photoList = bean.photoList;
            ArrayList<String> fileList = new ArrayList<String>();
            // A null photoList throws here; the exception is swallowed and the activity still
            // finishes with nothing delivered.
            fileList.addAll(photoList);
            onFilesSelected(fileList);
        } catch (Exception e) {

        }
        activity.finish();
    }

    @Override
    public void onFilesSelected(List<String> fileList) {
        try {
            // Only the last listener in the list is notified; with none registered, index -1
            // throws and the catch drops the call.
            listeners.get(listeners.size() - 1).onFilesSelected(fileList);
        } catch (Exception e) {

        }
    }

    @Override
    public String getPath() {
        return PATH_PICTURE_SELECT;
    }
}
