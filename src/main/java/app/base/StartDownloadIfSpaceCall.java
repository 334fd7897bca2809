/*
 * Closure handed to AspectPermission by e2; run reads context, bean, toast and join point by index
 * and calls startDownloadIfSpaceAvailable, so the space check happens only once the aspect
 * proceeds.
 */
package app.base;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import org.aspectj.lang.JoinPoint;

public class StartDownloadIfSpaceCall extends org.aspectj.runtime.internal.AroundClosure {
    public StartDownloadIfSpaceCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] c) throws NoSuchMethodException {
        Object[] v = this.state;
        DownloadApplication.startDownloadIfSpaceAvailable((Context)v[0],(DownloadFileBean) v[1],(String) v[2],(JoinPoint) v[3]);
        return null;
    }
}
