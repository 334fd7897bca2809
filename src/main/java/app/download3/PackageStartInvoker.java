/*
 * Closure for r: run ignores its argument, reads manager, package name and join point from state
 * at r's indexes, and calls doStartDownload, returning null.
 */
package app.download3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageStartInvoker extends AroundClosure
{

    public PackageStartInvoker(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object ret=null;
        DownloadManager2 manager=(DownloadManager2)this.state[0];
        String packageName=(String)this.state[1];
        JoinPoint joinPoint=(JoinPoint)this.state[2];
        DownloadManager2.doStartDownload(manager,packageName,joinPoint);
        return ret;
    }
}
