/*
 * A closure that, when the around-advice proceeds, unpacks its saved state as listener, view and
 * join point, forwards them to FoodsDismissListener.dismissDialog, and returns null.
 */
package tk.peldetra.floating2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodsDismissCall extends AroundClosure
{
    public FoodsDismissCall(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] adviceParameters)
    {
        Object[] args = this.state;
        FoodsDismissListener.dismissDialog((FoodsDismissListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
