/*
 * An AspectJ around closure that replays a captured confirm click by passing its stored listener,
 * view and join point to the static handler.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureClickInvoker3 extends AroundClosure {
    public SureClickInvoker3(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        // The state order is fixed as listener, view, then join point, and other types throw
        // ClassCastException.
        DlgVsInstallExtSureClickListener.handleSureClick(
                (DlgVsInstallExtSureClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]
        );
        return null;
    }
}
