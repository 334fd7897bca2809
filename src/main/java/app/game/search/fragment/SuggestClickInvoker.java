package app.game.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure the click aspect uses to run the original "more" click body.
public class SuggestClickInvoker extends AroundClosure {

    public SuggestClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        // State order is listener, view, join point, as MoreClickListener.invokeMoreClick expects.
        Object[] objs = this.state;
        MoreClickListener.invokeMoreClick((MoreClickListener) objs[0],(View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
