/*
 * Closure for s: run ignores its argument, reads manager, package name, update item and join point
 * from state in the order s stores them, calls doStartDownloadForItem, and returns null because
 * that method is void.
 */
package app.download3;

import com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateStartInvoker extends AroundClosure
{

    public UpdateStartInvoker(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object ret=null;
        DownloadManager2 manager=(DownloadManager2)this.state[0];
        String packageName=(String)this.state[1];
        VSCheckUpdateForLightPlayItemBean itemBean=(VSCheckUpdateForLightPlayItemBean)this.state[2];
        JoinPoint joinPoint=(JoinPoint)this.state[3];
        DownloadManager2.doStartDownloadForItem(manager,packageName,itemBean,joinPoint);
        return ret;
    }
}
