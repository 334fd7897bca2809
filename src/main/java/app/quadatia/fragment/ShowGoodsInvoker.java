package app.quadatia.fragment;

/**
 * Lets the aspect run the goods tab switch after j9 records its event.
 */
public class ShowGoodsInvoker extends n1.a.c.b.a {
    public ShowGoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        TkQuadatiaFragment.showGoodsFragment((TkQuadatiaFragment) state[0], (n1.a.b.c) state[1]);
        return null;
    }
}
