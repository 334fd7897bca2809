/*
 * Closure holding the status-text click arguments; run passes them to
 * FloatingRecycleLoadClickListener.handleClick, which restarts loading from the first page.
 */
package gameplugin.floating.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original click body of {@link FloatingRecycleLoadClickListener}.
 */
public class FloatingRecycleClickInvocation extends AroundClosure
{

    public FloatingRecycleClickInvocation(Object[] objects)
    {
        super(objects);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] argsC = this.state;
        FloatingRecycleLoadClickListener.handleClick((FloatingRecycleLoadClickListener) argsC[0], (View) argsC[1], (JoinPoint) argsC[2]);
        return null;
    }
}
