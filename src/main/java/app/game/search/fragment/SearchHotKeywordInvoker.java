package app.game.search.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure the statistics aspect uses to run the original B4 body.
public class SearchHotKeywordInvoker extends AroundClosure {

    public SearchHotKeywordInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // Same layout as the call site in B4: fragment, keyword, join point; the passed-in objects
        // array is ignored in favour of this captured state.
        Object[] objs = this.state;
        GameSearchFragment.invokeOnHotKeywordClick((GameSearchFragment) objs[0],(String) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
