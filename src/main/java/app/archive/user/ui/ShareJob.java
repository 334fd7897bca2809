/*
 * Closure for T0's statistic advice: run casts its four state slots in the order T0 filled them,
 * calls dispatchShare and passes on its NoSuchMethodException.
 */
package app.archive.user.ui;

public class ShareJob extends org.aspectj.runtime.internal.AroundClosure
{

    public ShareJob(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] extra) throws NoSuchMethodException
    {
        app.archive.user.ui.TkArchiveUserUploadFragment.dispatchShare(
            (app.archive.user.ui.TkArchiveUserUploadFragment)this.state[0] , 
            (android.content.Context)this.state[1] , 
            (com.dalbera.archive.bean.ArchiveBean)this.state[2] , 
            (org.aspectj.lang.JoinPoint)this.state[3] 
        );
        return null;
    }

}
