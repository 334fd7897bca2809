/*
 * Wraps the search button's click arguments so the aspect can proceed to
 * SearchClickListener.invokeOnClick.
 */
package app.archive.tk.fragment.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickInvoker extends AroundClosure
{

    public SearchClickInvoker(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // The indexes follow the array built in SearchClickListener.onClick.
        SearchClickListener.invokeOnClick((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
