/*
 * Closure for startGame's statistic advice: run reads the fragment and join point from slots 0 and
 * 1 and calls dispatchStartGame, returning null.
 */
package app.archive.user.ui;

public class StartGameJob extends org.aspectj.runtime.internal.AroundClosure
{

    public StartGameJob(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] extra) 
    {
        app.archive.user.ui.TkArchiveUserUploadFragment.dispatchStartGame(
            (app.archive.user.ui.TkArchiveUserUploadFragment)this.state[0] , 
            (org.aspectj.lang.JoinPoint)this.state[1] 
        );
        return null;
    }

}
