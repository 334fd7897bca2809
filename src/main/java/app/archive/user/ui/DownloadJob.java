/*
 * Closure for G3's statistic advice: run unpacks fragment, context, bean and join point from its
 * state and calls dispatchDownload, returning null because the action is void.
 */
package app.archive.user.ui;

public class DownloadJob extends org.aspectj.runtime.internal.AroundClosure
{

    public DownloadJob(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] extra) 
    {
        app.archive.user.ui.TkArchiveUserUploadFragment.dispatchDownload(
            (app.archive.user.ui.TkArchiveUserUploadFragment)this.state[0] , 
            (android.content.Context)this.state[1] , 
            (com.dalbera.archive.bean.ArchiveBean)this.state[2] , 
            (org.aspectj.lang.JoinPoint)this.state[3] 
        );
        return null;
    }

}
