/*
 * Carries a delete click as an around-closure of listener, view and join point; run passes them to
 * DeleteClickListener.deleteAdvice and returns null.
 */
package adapter.torsanor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickAdvice extends AroundClosure {

    public DeleteClickAdvice(Object[] values) {
        super(values);
    }

    @Override
    public Object run(Object[] params) {
        Object[] values = this.state;
        DeleteClickListener.deleteAdvice((DeleteClickListener) values[0],
                (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
