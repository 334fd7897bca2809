/*
 * A Runnable that runs after the Android/data copy and goes on to install the APK entries. Any
 * exception goes to XApkDownloader.reportError, and its stack trace is printed.
 */
package app.splits.install;

import app.bundle.xapk.XApkInfo;

/**
 * data 数据处理检查
 */
public class DataCheckTask implements Runnable {
    public final XApkInfo xapkInfo;

    public DataCheckTask(XApkInfo xapkInfo ) {
        this.xapkInfo = xapkInfo;
    }

    @Override
    public void run() {
        try {
            XApkDownloader.runApkCopy(xapkInfo);
        } catch (Exception e) {
            XApkDownloader.reportError(xapkInfo, e);
            e.printStackTrace();
        }
    }
}
