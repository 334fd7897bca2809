package app.home.ranking.newpager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original search click body once the click aspect proceeds.
public class HomeRankSearchClickCall extends AroundClosure {

    public HomeRankSearchClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state layout is listener, view, join point, as built in SearchClickListener.onClick.
        SearchClickListener.runSearch((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
