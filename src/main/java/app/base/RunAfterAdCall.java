/*
 * Closure handed to AdAspect by p2; run unpacks the bean, runnable and join point from the state
 * array, in that order, and calls runAfterAd.
 */
package app.base;

import com.dalbera.android.network.download.DownloadFileBean;

import org.aspectj.lang.JoinPoint;

public class RunAfterAdCall extends org.aspectj.runtime.internal.AroundClosure {
    public RunAfterAdCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] c) {
        Object[] v = this.state;
        DownloadApplication.runAfterAd((DownloadFileBean) v[0],(Runnable) v[1],(JoinPoint) v[2]);
        return null;
    }
}
