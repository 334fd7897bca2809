/*
 * AspectJ around closure whose state array holds listener, view and join point; run ignores its
 * argument, calls onBigPlayClickInvoked and returns null.
 */
package app.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigPlayClickInvocation extends AroundClosure {
    public BigPlayClickInvocation(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        BigPlayClickListener.onBigPlayClickInvoked((BigPlayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
