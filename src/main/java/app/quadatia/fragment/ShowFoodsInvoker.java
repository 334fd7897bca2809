/*
 * Closure used by h9: proceeding casts slot 0 to the fragment and slot 1 to the join point and
 * calls showFoodsFragment.
 */
package app.quadatia.fragment;

public class ShowFoodsInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ShowFoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TkQuadatiaFragment.showFoodsFragment((TkQuadatiaFragment) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
