/*
 * Closure the statistics aspect proceeds with to launch the game.
 */
package app.archive.tk.fragment.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartGameInvoker extends AroundClosure {

    public StartGameInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds only the fragment and the join point, as built by
        // ArchiveNewFragment.startGame.
        ArchiveNewFragment.invokeStartGame((ArchiveNewFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
