/*
 * Wraps an update-row click so the AspectJ around advice can proceed: run unpacks the listener,
 * view and join point stored by onClick and calls the static handleClick.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppUpdateClickInvocation extends AroundClosure {
    public AppUpdateClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        AppUpdateItemHolder.AppUpdateClickListener.handleClick(
                (AppUpdateItemHolder.AppUpdateClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
