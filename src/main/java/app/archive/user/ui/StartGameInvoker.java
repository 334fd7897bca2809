/*
 * Closure for startGame that unpacks {fragment, join point} by index, calls invokeStartGame (which
 * runs launchGame) and returns null.
 */
package app.archive.user.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartGameInvoker extends AroundClosure {

    public StartGameInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) {
        Object[] predecessors = this.state;
        ArchiveUserDownloadFragment.invokeStartGame((ArchiveUserDownloadFragment) predecessors[0], (JoinPoint) predecessors[1]);
        return null;
    }
}
