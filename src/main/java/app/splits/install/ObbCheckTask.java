/*
 * A Runnable that runs after the OBB copy step and goes on to the Android/data check. Any
 * exception is reported through XApkDownloader.reportError, and its stack trace is printed.
 */
package app.splits.install;

import app.bundle.xapk.XApkInfo;

/**
 * obb 检查安装
 */
public class ObbCheckTask implements Runnable {
    public final XApkInfo xapkInfo;

    public ObbCheckTask(XApkInfo xapkInfo) {
        this.xapkInfo = xapkInfo;
    }

    @Override
    public void run() {
        try {
            XApkDownloader.checkDataFiles(xapkInfo);
        }catch (Exception e){
            XApkDownloader.reportError(xapkInfo, e);
            e.printStackTrace();
        }
    }
}
