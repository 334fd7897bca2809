/*
 * AspectJ around closure carrying the presenter in state slot 0 and its join point in slot 1; run
 * hands both to ManagerPresenter.startAboutActivity, returning null.
 */
package app.download;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartAboutActivityInvoker extends AroundClosure {
    public StartAboutActivityInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args0) {
        Object presenter = this.state[0];
        JoinPoint invoker = (JoinPoint) this.state[1];
        ManagerPresenter.startAboutActivity((ManagerPresenter) presenter, invoker);
        return null;
    }
}
