/*
 * Around-advice closure that replays the recommend button's click: run ignores its args and passes
 * the stored listener, view and join point to handleClick.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendModsClickCall extends AroundClosure {
    public RecommendModsClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RecommendModsClickListener.handleClick((RecommendModsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
