package app.quadatia.fragment;

/**
 * Lets the aspect run the foods tab switch after h9 records its event.
 */
public class ShowFoodsInvoker extends n1.a.c.b.a {
    public ShowFoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        TkQuadatiaFragment.showFoodsFragment((TkQuadatiaFragment) state[0], (n1.a.b.c) state[1]);
        return null;
    }
}
