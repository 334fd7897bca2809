/*
 * AspectJ around-closure that, when run, passes its stored state as a Context and a JoinPoint into
 * XApkFileListFragment.startXApkFileListActivityBody, ignores run's own arguments and returns
 * null.
 */
package app.splits.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstallAppTask extends AroundClosure {

    public InstallAppTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs1 = this.state;
        XApkFileListFragment.startXApkFileListActivityBody((Context) objs1[0], (JoinPoint) objs1[1]);
        return null;
    }

}
