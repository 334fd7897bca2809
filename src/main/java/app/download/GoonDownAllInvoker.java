/*
 * AspectJ around closure whose state holds the presenter at slot 0 and the join point at slot 1;
 * run passes both to GameDownloadPresenter.runGoonDownAll and returns null.
 */
package app.download;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoonDownAllInvoker extends AroundClosure {
    public GoonDownAllInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args0) {
        Object presenter = this.state[0];
        JoinPoint invoker = (JoinPoint) this.state[1];
        GameDownloadPresenter.runGoonDownAll((GameDownloadPresenter) presenter, invoker);
        return null;
    }
}
