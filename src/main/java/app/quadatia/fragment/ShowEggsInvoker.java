package app.quadatia.fragment;

/**
 * Lets the aspect run the eggs tab switch after f9 records its event.
 */
public class ShowEggsInvoker extends n1.a.c.b.a {
    public ShowEggsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        TkQuadatiaFragment.showEggsFragment((TkQuadatiaFragment) state[0], (n1.a.b.c) state[1]);
        return null;
    }
}
