package app.game.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure the click aspect uses to run the original hot keyword click body.
public class HotKeywordClickInvoker extends AroundClosure {

    public HotKeywordClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) throws NoSuchMethodException {
        Object[] objs = this.state;
        // State order matches HotKeywordClickListener.onClick: listener, view, join point.
        HotKeywordClickListener.invokeKeywordClick((HotKeywordClickListener) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
