/*
 * Closure for TkArchiveTopFragment.startGame: proceeding casts slot 0 to the fragment and slot 1
 * to the join point, then calls invokeStartGame.
 */
package app.archive.tk.fragment.archive;

public class StartGameInvoker2 extends org.aspectj.runtime.internal.AroundClosure {
    public StartGameInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TkArchiveTopFragment.invokeStartGame((TkArchiveTopFragment) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
