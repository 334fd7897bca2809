/*
 * Closure that AspectJ's around advice runs to perform the real click. It unpacks the listener,
 * view and join point stored in state and passes them to handleClick.
 */
package app.menu2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuClickInvoker extends AroundClosure {
    public MenuClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        XApkMoreMenu.MenuClickListener.handleClick((XApkMoreMenu.MenuClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
