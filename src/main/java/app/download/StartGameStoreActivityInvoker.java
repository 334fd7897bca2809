/*
 * Around closure whose run passes the presenter and join point from state slots 0 and 1 to
 * ManagerPresenter.startGameStoreActivity, letting its NoSuchMethodException propagate, and
 * returns null.
 */
package app.download;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartGameStoreActivityInvoker extends AroundClosure {
    public StartGameStoreActivityInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args0) throws NoSuchMethodException {
        Object presenter = this.state[0];
        JoinPoint invoker = (JoinPoint) this.state[1];
        ManagerPresenter.startGameStoreActivity((ManagerPresenter) presenter, invoker);
        return null;
    }
}
