/*
 * Runnable that scans external storage for APKs up to five directory levels below the root, then,
 * on the main thread, calls onEmpty and clears the busy flag.
 */
package local.apps;

import android.os.Environment;

public class ScanTask implements Runnable {
    public final LocalApkPresenter presenter;

    public ScanTask(LocalApkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        LocalApkPresenter.scanApks(presenter, Environment.getExternalStorageDirectory(), 0, 5);
        presenter.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                presenter.onEmpty();
                LocalApkPresenter.setBusy(presenter, false);
            }
        });
    }
}
