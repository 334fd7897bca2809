/*
 * Closure that an around advice proceeds through to run the show-eggs action of its layout.
 */
package app.tk.floating.quadatia.invoke;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaEggsLayout;

import org.aspectj.lang.JoinPoint;

public class QuadatiaEggsInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public QuadatiaEggsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds the layout first and the join point second; both are cast back before the
        // call.
        TkFloatingQuadatiaEggsLayout.onShowEggs((TkFloatingQuadatiaEggsLayout) state[0], (JoinPoint) state[1]);
        return null;
    }
}
