/*
 * Around-closure for the copy button in MyGiftCodeHolder; run ignores its argument, casts the
 * stored state back and calls MyGiftCodeCopyListener.copyCode.
 */
package app.giftcode.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//Auto Generate Code
public class MyGiftCodeCopyJoinPoint extends AroundClosure {
    public MyGiftCodeCopyJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args1) {
        Object[] args = state;
        MyGiftCodeCopyListener.copyCode(((MyGiftCodeCopyListener) args[0]), (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
