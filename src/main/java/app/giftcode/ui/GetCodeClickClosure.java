/*
 * AspectJ around-closure for the claim button: its state array holds listener, view and join
 * point, and run passes them to handleClick_aroundBody0, ignoring its own argument.
 */
package app.giftcode.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetCodeClickClosure extends AroundClosure {
    public GetCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GetCodeClickListener.handleClick_aroundBody0((GetCodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
