/*
 * An AspectJ around closure that replays a captured not-show click by handing its stored listener,
 * view and join point to the static handler.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotShowClickInvoker extends AroundClosure {
    public NotShowClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        // Reads only the constructor's state and ignores the arguments passed to run.
        DlgVsInstallExtNotShowClickListener.handleNotShowClick(
                (DlgVsInstallExtNotShowClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]
        );
        return null;
    }
}
