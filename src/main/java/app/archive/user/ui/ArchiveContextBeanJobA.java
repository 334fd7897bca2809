/*
 * Around-advice closure that, when the advice proceeds, unpacks its state array and calls
 * ArchiveUserShareFragment.invokeGotoDownload, returning null.
 */
package app.archive.user.ui;

public class ArchiveContextBeanJobA extends org.aspectj.runtime.internal.AroundClosure
{

    public ArchiveContextBeanJobA(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] extra) 
    {
        // The creator must fill the slots in the order fragment, context, bean, join point, or
        // these casts throw ClassCastException.
        app.archive.user.ui.ArchiveUserShareFragment.invokeGotoDownload(
            (app.archive.user.ui.ArchiveUserShareFragment)this.state[0] , 
            (android.content.Context)this.state[1] , 
            (com.dalbera.archive.bean.ArchiveBean)this.state[2] , 
            (org.aspectj.lang.JoinPoint)this.state[3] 
        );
        return null;
    }

}
