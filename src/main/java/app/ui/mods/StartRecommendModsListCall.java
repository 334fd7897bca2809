/*
 * Closure that LoginChecker's advice proceeds with: run ignores its args and calls
 * startRecommendModsList with the stored context, package name and join point, starting the list
 * page.
 */
package app.ui.mods;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartRecommendModsListCall extends AroundClosure {
    public StartRecommendModsListCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RecommendModsListFragment.startRecommendModsList((Context) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
