package app.archive.tk.fragment.archive;

/**
 * Carries startGame's receiver and join point for the aspect's proceed call.
 */
public class StartGameInvoker2 extends n1.a.c.b.a {
    public StartGameInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // Only two slots are read, matching the two-element array built in startGame.
        TkArchiveTopFragment.invokeStartGame((TkArchiveTopFragment) state[0], (n1.a.b.c) state[1]);
        return null;
    }
}
