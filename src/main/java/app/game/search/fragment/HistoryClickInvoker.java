package app.game.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure the click aspect uses to run the original history click body.
public class HistoryClickInvoker extends AroundClosure {

    public HistoryClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] objs = this.state;
        // State order is the one built in HistoryClickListener.onClick: listener, clicked view,
        // join point.
        HistoryClickListener.invokeClearHistory((HistoryClickListener) objs[0],(View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
