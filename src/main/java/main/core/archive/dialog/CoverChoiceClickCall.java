/*
 * AspectJ around-closure for a cover click: run unpacks the listener, view and join point kept in
 * its state and calls CoverChoiceClickListener.onClickAdvice, returning null.
 */
package main.core.archive.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoverChoiceClickCall extends AroundClosure {
    public CoverChoiceClickCall(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] state = this.state;
        CoverChoiceClickListener.onClickAdvice((CoverChoiceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
