/*
 * Closure that unboxes the saved tab index and runs the new-tab switch.
 */
package app.archive.tk.fragment.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShowNewTabInvoker extends AroundClosure {

    public ShowNewTabInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The index in state[1] was boxed by ca, and the join point sits at index 2.
        ArchiveSearchFragment.invokeShowNewTab((ArchiveSearchFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
