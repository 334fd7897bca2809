/*
 * Closure handed to the AspectJ permission advice. run ignores its argument and unpacks the state
 * built by VSInstallHelper.i (helper, context, appData, join point) into callInstallFromAspect.
 */
package app.install.helper;

import android.content.Context;

import app.download.task.AppData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstallInvocation extends AroundClosure {
    public InstallInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VSInstallHelper.callInstallFromAspect((VSInstallHelper)state[0], (Context)state[1],(AppData)state[2],(JoinPoint)state[3]);
        return null;
    }
}
