/*
 * A closure that calls XApkDownloader.runObbPermissionCopy with the permission bean, archive info
 * and join point that XApkDownloader.q stores at state indices 0 to 2. Changing that order makes
 * the casts here fail.
 */
package app.splits.install;

import com.dalbera.lib.annotation.AndroidDataPermissionBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import app.bundle.xapk.XApkInfo;

/**
 * obb 权限获取
 */
public class ObbPermissionTask extends AroundClosure {
    public ObbPermissionTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] allArgs) {
        XApkDownloader.runObbPermissionCopy((AndroidDataPermissionBean) state[0], (XApkInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
