package app.archive.tk.fragment.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that launches the game for the annotated startGame.
 */
public class StartGameInvoker extends AroundClosure {

    public StartGameInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The state holds only the fragment and the join point.
        ArchiveNewFragment.invokeStartGame((ArchiveNewFragment) objArr2[0], (JoinPoint) objArr2[1]);
        return null;
    }
}
