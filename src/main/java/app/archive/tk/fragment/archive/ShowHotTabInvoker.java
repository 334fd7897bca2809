/*
 * Closure that unboxes the saved tab index and runs the hot-tab switch.
 */
package app.archive.tk.fragment.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShowHotTabInvoker extends AroundClosure
{

    public ShowHotTabInvoker(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // state[1] holds the index boxed by aa; Conversions.intValue turns it back into an int for
        // selectTab.
        ArchiveSearchFragment.invokeShowHotTab((ArchiveSearchFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }

}
