package app.game.search.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure the statistics aspect uses to run the original D1 body.
public class SearchClickInvoker extends AroundClosure {

    public SearchClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // The state array is the one built at the call site: index 0 the fragment, 1 the search
        // text, 2 the join point; changing that order breaks these casts.
        Object[] objs = this.state;
        GameSearchFragment.invokeOnSearchClick((GameSearchFragment) objs[0],(String) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
