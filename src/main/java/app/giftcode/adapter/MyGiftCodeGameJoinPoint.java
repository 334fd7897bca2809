/*
 * Around-closure for the icon click in MyGiftCodeHolder; run ignores its argument, casts the
 * stored state back and calls MyGiftCodeGameListener.openGame.
 */
package app.giftcode.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//Auto Generate Code
public class MyGiftCodeGameJoinPoint extends AroundClosure {
    public MyGiftCodeGameJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args1) {
        Object[] args = state;
        MyGiftCodeGameListener.openGame(((MyGiftCodeGameListener) args[0]), (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
