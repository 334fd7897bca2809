package tk.peldetra.floating2;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

/**
 * Runs the body of a FoodsDismissListener click after the click has been routed through the join
 * point.
 */
public class FoodsDismissCall extends a
{
    public FoodsDismissCall(Object[] args)
    {
        super(args);
    }

    @Override
    public Object f(Object[] adviceParameters)
    {
        // The args are the ones packed by FoodsDismissListener.onClick: listener, view, join
        // point, in that order.
        Object[] args = this.a_4;
        FoodsDismissListener.dismissDialog((FoodsDismissListener) args[0], (View) args[1], (c) args[2]);
        return null;
    }
}
