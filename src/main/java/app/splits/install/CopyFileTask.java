/*
 * A closure that reads its state as the archive info, the boxed OBB flag, the next step and the
 * join point, and calls XApkDownloader.copyFilesToStorage with them. It returns null.
 */
package app.splits.install;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import app.bundle.xapk.XApkInfo;

/**
 * 拷贝文件
 */
public class CopyFileTask extends AroundClosure {

    public CopyFileTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] allArgs) {
        XApkDownloader.copyFilesToStorage((XApkInfo) state[0], Conversions.booleanValue(state[1]), (Runnable) state[2], (JoinPoint) state[3]);
        return null;
    }
}
