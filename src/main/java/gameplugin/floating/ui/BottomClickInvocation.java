/*
 * Carries the click arguments as closure state so the executor aspect can later run the footer
 * click body; run unpacks them in the order FloatingBottomClickListener packs them.
 */
package gameplugin.floating.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original click body of {@link FloatingBottomClickListener}.
 */
public class BottomClickInvocation extends AroundClosure
{

    public BottomClickInvocation(Object[] objects)
    {
        super(objects);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] argsC = this.state;
        FloatingBottomClickListener.handleClick((FloatingBottomClickListener) argsC[0],
                (View) argsC[1], (JoinPoint) argsC[2]);
        return null;
    }
}
