/*
 * Around closure for the uninstall button: when the aspect proceeds, run casts its state back to
 * listener, view and join point and calls handleClick, which calls uninstallApp; it returns null.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UninstallClickInvocation extends AroundClosure {
    public UninstallClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        GameAppUninstallItemHolder.UninstallClickListener.handleClick(
               (  GameAppUninstallItemHolder.UninstallClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
