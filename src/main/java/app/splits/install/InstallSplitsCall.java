/*
 * Closure that the permission aspect proceeds through for SplitsInstaller.f: run ignores its
 * argument and calls doInstall with the ApkInfo and join point from state slots 0 and 1.
 */
package app.splits.install;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import app.bundle.apk.ApkInfo;

public class InstallSplitsCall extends AroundClosure {
    public InstallSplitsCall(Object[] objs) {
        super(objs);
    }
    @Override
    public Object run(Object[] objs) {
        SplitsInstaller.doInstall((ApkInfo) this.state[0],(JoinPoint) this.state[1]);
        return null;
    }
}
