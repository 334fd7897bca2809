/*
 * Closure for U2's statistic advice: run reads fragment, context and join point from slots 0 to 2
 * and calls dispatchUpload, returning null.
 */
package app.archive.user.ui;

public class UploadJob extends org.aspectj.runtime.internal.AroundClosure
{

    public UploadJob(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] extra) 
    {
        app.archive.user.ui.TkArchiveUserUploadFragment.dispatchUpload(
            (app.archive.user.ui.TkArchiveUserUploadFragment)this.state[0] , 
            (android.content.Context)this.state[1] , 
            (org.aspectj.lang.JoinPoint)this.state[2] 
        );
        return null;
    }

}
