/*
 * Wraps an install row click as a closure for the around-advice to run. It holds the listener,
 * view and join point in its state.
 */
package app.virtualspace.ui.install;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstallItemClickTask extends AroundClosure {

    public InstallItemClickTask(Object[] argsArray) {
        super(argsArray);
    }

    @Override
    public Object run(Object[] parms) {
        Object[] state = this.state;
        // The parms argument is ignored. The state order listener, view, join point comes from
        // InstallItemClickListener.onClick.
        InstallItemClickListener.handleClick((InstallItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
