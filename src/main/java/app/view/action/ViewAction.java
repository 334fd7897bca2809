package app.view.action;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewAction extends AroundClosure{
    public ViewAction(Object[] args) {
        super(args);
    }

    // Unpacks the captured state and invokes the original click handler body.
    @Override
    public Object run(Object[] args) {
        // Positions are fixed by whoever builds the state array: listener at 0, view at 1, join
        // point at 2; a different order fails the casts here.
        Object[] values = this.state;
        StartCheckClickListener.onClickAdvice((StartCheckClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        // Returns null because the wrapped click handler returns nothing.
        return null;
    }
}
