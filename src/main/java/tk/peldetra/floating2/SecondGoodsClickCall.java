/*
 * A closure that, when the around-advice proceeds, unpacks its saved state as listener, view and
 * join point, forwards them to SecondGoodsListener.notifySelected, and returns null.
 */
package tk.peldetra.floating2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondGoodsClickCall extends AroundClosure {
    public SecondGoodsClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] adviceParameters) {
        Object[] args = this.state;
        SecondGoodsListener.notifySelected((SecondGoodsListener)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}
