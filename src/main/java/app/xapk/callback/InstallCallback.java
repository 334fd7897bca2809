/*
 * Callback contract for the XAPK install flow: APK and OBB unpack progress, data ready, file
 * saved, finish, skip and failure code, plus isHostGone to check the host.
 */
package app.xapk.callback;

import app.bundle.xapk.XApkInfo;

import java.io.File;

public interface InstallCallback {

    int STATE_PENDING = -1;

    int STATE_FAILED = -2;

    int STATE_CANCELLED = -2;

    void onApkProgress(XApkInfo info);

    void onDataPrepared(XApkInfo info);

    void onUnpackFinished(XApkInfo info);

    /**
     * 判断宿主环境是否销毁
     */
    boolean isHostGone();

    void onFileSaved(File file);

    void onInstallFailed(int i);

    void onUnpackSkipped(XApkInfo info);

    void onObbProgress(XApkInfo info);

}
