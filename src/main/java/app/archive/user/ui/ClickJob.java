/*
 * Closure for the upload button's click advice: run calls UploadClickListener.handleClick with the
 * listener, view and join point from its state, and passes on any Throwable.
 */
package app.archive.user.ui;

public class ClickJob extends org.aspectj.runtime.internal.AroundClosure
{

    public ClickJob(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] extra) throws Throwable
    {
        app.archive.user.ui.UploadClickListener.handleClick(
            (app.archive.user.ui.UploadClickListener)this.state[0] , 
            (android.view.View)this.state[1] , 
            (org.aspectj.lang.JoinPoint)this.state[2] 
        );
        return null;
    }

}
