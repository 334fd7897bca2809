/*
 * Closure that, when the click advice proceeds, passes its stored listener, view and join point to
 * ToggleClickListener.onToggleClick.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickAction extends AroundClosure {
    public ItemClickAction(Object[] regs) {
        super(regs);
    }

    @Override
    public Object run(Object[] object) {
        Object[] state = this.state;
        // Slot order is listener, view, join point; the run argument is ignored.
        ToggleClickListener.onToggleClick((ToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
