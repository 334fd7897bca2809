/*
 * Around-closure for the claim-button click; run ignores its argument, casts the stored state back
 * to listener, view and join point, and calls DetailItemClickListener.dispatchClick.
 */
package app.giftcode.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//Auto Generate Code
public class GameDetailClickJoinPoint extends AroundClosure {
    public GameDetailClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args1) {
        Object[] args = state;
        DetailItemClickListener.dispatchClick(((DetailItemClickListener) args[0]), (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
