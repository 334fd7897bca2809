/*
 * Closure used by j9: proceeding casts slot 0 to the fragment and slot 1 to the join point and
 * calls showGoodsFragment.
 */
package app.quadatia.fragment;

public class ShowGoodsInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ShowGoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TkQuadatiaFragment.showGoodsFragment((TkQuadatiaFragment) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
