/*
 * Wraps the saved click arguments so the aspect can proceed to
 * ArchiveNewClickListener.invokeOnClick.
 */
package app.archive.tk.fragment.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickListenerInvoker extends AroundClosure
{

    public ClickListenerInvoker(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // The indexes must match the array built in ArchiveNewClickListener.onClick.
        ArchiveNewClickListener.invokeOnClick((ArchiveNewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
