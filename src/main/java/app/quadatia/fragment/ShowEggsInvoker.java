/*
 * Closure used by f9: proceeding casts slot 0 to the fragment and slot 1 to the join point and
 * calls showEggsFragment.
 */
package app.quadatia.fragment;

public class ShowEggsInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ShowEggsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TkQuadatiaFragment.showEggsFragment((TkQuadatiaFragment) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
