/*
 * Turns the path string stored under file_path in the restored bundle into a File for the views
 * that display that file.
 */
package app.tools;

import android.os.Bundle;

import app.ui.page.BasePresenter;

import java.io.File;

public class FilePathFragment extends BasePresenter {
    private File file;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        file = new File(bundle.getString("file_path"));
    }

    public File getFile() {
        return file;
    }
}
