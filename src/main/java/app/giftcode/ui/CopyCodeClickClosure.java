/*
 * AspectJ around-closure for the copy button: its state array holds listener, view and join point,
 * and run passes them to handleCopy_aroundBody0, ignoring its own argument.
 */
package app.giftcode.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CopyCodeClickClosure extends AroundClosure {
    public CopyCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CopyCodeClickListener.handleCopy_aroundBody0((CopyCodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
