/*
 * Callback contract for unpacking an APK: begin, update and end with ApkInfo, plus file saved,
 * failure code and host liveness.
 */
package app.xapk.callback;

import app.bundle.apk.ApkInfo;

import java.io.File;

public interface UnpackCallback {

    int STATUS_CANCEL = -1;
    int STATUS_ERROR = -2;
    int STATUS_TIMEOUT = -3;

    void onUnpackBegin(ApkInfo cache);

    void onUnpackUpdate(ApkInfo cache);

    void onUnpackEnd(ApkInfo cache);

    /**
     * 判断宿主环境是否销毁
     */
    boolean isHostGone();

    void onFileSaved(File file);

    void onInstallFailed(int i);

}
