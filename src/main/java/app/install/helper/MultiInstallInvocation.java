/*
 * Closure handed to the AspectJ permission advice for batch installs. run unpacks the state array
 * built in VSInstallHelper.l (helper, context, collection, join point) and forwards it to
 * installAllInternal, returning null.
 */
package app.install.helper;

import android.content.Context;

import app.download.task.AppData;

import java.util.Collection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiInstallInvocation extends AroundClosure {
    public MultiInstallInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VSInstallHelper.installAllInternal((VSInstallHelper)state[0],(Context)state[1], (Collection<AppData>) state[2],(JoinPoint) state[3]);
        return null;
    }
}
