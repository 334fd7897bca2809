/*
 * Closure that the permission aspect proceeds through for SplitsInstaller.g: run ignores its
 * argument and calls doInstallReal with the ApkInfo and join point from state slots 0 and 1.
 */
package app.splits.install;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import app.bundle.apk.ApkInfo;

public class InstallSplitsRealCall extends AroundClosure {
    public InstallSplitsRealCall(Object[] objs) {
        super(objs);
    }
    @Override
    public Object run(Object[] objs) {
        SplitsInstaller.doInstallReal((ApkInfo) this.state[0],(JoinPoint) this.state[1]);
        return null;
    }
}
