/*
 * A closure that passes the archive info and join point, stored at state indices 0 and 1 by
 * XApkDownloader.s, to XApkDownloader.copySdcardFiles.
 */
package app.splits.install;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import app.bundle.xapk.XApkInfo;

/**
 * SDCard 中文件替换
 */
public class SdcardCopyTask extends AroundClosure {
    public SdcardCopyTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] allArgs) {
        XApkDownloader.copySdcardFiles((XApkInfo) state[0], (JoinPoint) state[1]);
        return null;
    }
}
