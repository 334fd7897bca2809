/*
 * Closure that an around advice proceeds through to run the show-map action of the map layout.
 */
package app.tk.floating.main.invoke;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingMapLayout;

import org.aspectj.lang.JoinPoint;

public class MapLayoutInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MapLayoutInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds just two entries: the layout first, then the join point.
        TkFloatingMapLayout.showMapAdvice((TkFloatingMapLayout) state[0], (JoinPoint) state[1]);
        return null;
    }
}
