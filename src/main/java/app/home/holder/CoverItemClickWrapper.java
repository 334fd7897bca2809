/*
 * Closure that the click aspect runs for a cover's torsanor row; it unpacks the listener, view and
 * join point in the order CoverItemClickListener.onClick stores them and calls its handleClick.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoverItemClickWrapper extends AroundClosure {

    public CoverItemClickWrapper(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CoverItemClickListener.handleClick((CoverItemClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
