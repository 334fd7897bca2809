/*
 * Closure that TaskExecutor's around advice runs for a share click. run ignores its arguments and
 * calls ShareClickListener.onClickAdvice with the listener, view and join point stored at indexes
 * 0, 1 and 2.
 */
package app.archive.download2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickInvoker extends AroundClosure {
    public ShareClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareClickListener.onClickAdvice((ShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
