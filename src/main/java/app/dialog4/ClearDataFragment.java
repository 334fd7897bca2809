package app.dialog4;

import android.os.Bundle;

import app.ui.page.BasePresenter;
import ui.dialog.DialogView;

public class ClearDataFragment extends BasePresenter<DialogView> {

    public boolean isData;

    public boolean isArchive;

    public String packageName;

    public boolean fileExists;

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        isData = args.getBoolean("is_data", true);
        isArchive = args.getBoolean("is_archive", true);
        packageName = args.getString("packageName", "");
        fileExists = args.getBoolean("fileExists", true);
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isArchive() {
        return isArchive;
    }

    public boolean isData() {
        return isData;
    }

    public boolean isFileExists() {
        return fileExists;
    }

}
