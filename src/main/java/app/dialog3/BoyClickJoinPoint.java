/*
 * AspectJ around-closure that, when run, takes back the listener, clicked view and join point
 * stored at construction and performs the boy selection.
 */
package app.dialog3;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoyClickJoinPoint extends AroundClosure {
    public BoyClickJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GenderBoyListener.onBoyClicked((GenderBoyListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
