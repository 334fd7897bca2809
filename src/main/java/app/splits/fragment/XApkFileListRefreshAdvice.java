package app.splits.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure proceeding into onPageShown after the permission check; state holds the fragment, then
 * the join point.
 */
public class XApkFileListRefreshAdvice extends AroundClosure {

    public XApkFileListRefreshAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Two slots only, because ga builds its array from this and the join point, with no view.
        XApkFileListFragment.checkStorageAndShowBody((XApkFileListFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
