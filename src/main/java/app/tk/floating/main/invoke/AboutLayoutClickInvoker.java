/*
 * Closure that an around advice proceeds through to run the about-layout click handler.
 */
package app.tk.floating.main.invoke;

import android.view.View;

import com.garnorio.tools.tk.floating.widget.main.AboutClickListener;

import org.aspectj.lang.JoinPoint;

public class AboutLayoutClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public AboutLayoutClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // State holds the listener, the clicked view and the join point, in that order; a
        // different order fails with ClassCastException.
        AboutClickListener.onClickAdvice((AboutClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
