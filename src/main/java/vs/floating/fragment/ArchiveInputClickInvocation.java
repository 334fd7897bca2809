/*
 * AroundClosure whose run takes the listener, view and join point out of state by index and
 * forwards them to ArchiveInputClickListener.handleClick.
 */
package vs.floating.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveInputClickInvocation extends AroundClosure {
    public ArchiveInputClickInvocation(Object[] values) {
        super(values);
    }

    @Override
    public Object run(Object[] values) {
        Object[] objs = this.state;
        ArchiveInputClickListener.handleClick((ArchiveInputClickListener) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
