/*
 * A closure that calls XApkDownloader.runDataPermissionCopy. Its state holds the permission bean,
 * the archive info and the join point at indices 0 to 2, the same order XApkDownloader.o builds
 * them in.
 */
package app.splits.install;

import com.dalbera.lib.annotation.AndroidDataPermissionBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import app.bundle.xapk.XApkInfo;

/**
 * data 权限获取处理
 */
public class DataPermissionTask extends AroundClosure {
    public DataPermissionTask( Object[] args ) {
        super(args);
    }

    @Override
    public Object run( Object[] allArgs ) {
        XApkDownloader.runDataPermissionCopy( (AndroidDataPermissionBean)state[0], (XApkInfo)state[1], (JoinPoint)state[2] );
        return null;
    }
}
