/*
 * Closure handed to AspectPermission by g2; run reads context, bean, toast and join point from the
 * state array by index, calls startDownload and returns null.
 */
package app.base;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import org.aspectj.lang.JoinPoint;

public class StartDownloadCall extends org.aspectj.runtime.internal.AroundClosure {
    public StartDownloadCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] c) throws NoSuchMethodException {
        Object[] v = this.state;
        DownloadApplication.startDownload((Context)v[0],(DownloadFileBean) v[1],(String) v[2],(JoinPoint) v[3]);
        return null;
    }
}
