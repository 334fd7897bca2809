/*
 * Closure for X8 that unpacks {fragment, join point} and calls selectFirstTab. The slot order must
 * match the array X8 builds.
 */
package app.archive.user.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectFirstTabInvoker extends AroundClosure {

    public SelectFirstTabInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) {
        Object[] predecessors = this.state;
        ArchiveUserMainFragment.selectFirstTab((ArchiveUserMainFragment) predecessors[0], (JoinPoint) predecessors[1]);
        return null;
    }
}
