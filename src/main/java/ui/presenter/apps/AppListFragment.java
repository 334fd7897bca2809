/*
 * Presenter that restores one boolean from the "data" key of its restore bundle, with false as the
 * default, and exposes it through getDataFlag.
 */
package ui.presenter.apps;

import android.os.Bundle;

import app.ui.page.BasePresenter;
import ui.download.DownloadPresenter;

public class AppListFragment extends BasePresenter<DownloadPresenter> {

    private boolean dataFlag = false;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        dataFlag = args.getBoolean("data", false);
    }

    public boolean getDataFlag() {
        return dataFlag;
    }
}
