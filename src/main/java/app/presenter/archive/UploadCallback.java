/*
 * Upload listener given to ArchiveFileScanner. It keeps the presenter it was created for, and all
 * three of its callbacks do nothing.
 */
package app.presenter.archive;

import app.archive.aidl.OnArchiveActionListener2;

public class UploadCallback extends OnArchiveActionListener2.Stub {

    public final ArchiveUploadPresenter presenter;

    public UploadCallback(ArchiveUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startGame() {
    }

    @Override
    public void uploadSuccess() {
    }

    @Override
    public void onDownloadSuc() {
    }
}
