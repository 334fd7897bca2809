package app.archive.tk.fragment.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around the search-page button click.
 */
public class SearchClickInvoker extends AroundClosure
{

    public SearchClickInvoker(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] args2 = this.state;
        // The state order matches onClick: listener, view, join point.
        SearchClickListener.invokeOnClick((SearchClickListener) args2[0], (View) args2[1], (JoinPoint) args2[2]);
        return null;
    }

}
