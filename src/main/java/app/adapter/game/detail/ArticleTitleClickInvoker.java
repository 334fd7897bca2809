package app.adapter.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleTitleClickInvoker extends AroundClosure {
    public ArticleTitleClickInvoker(Object[] state) {
        super(state);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object run(Object[] args) {
        // Slots follow the array order from onClick: listener, view, join point.
        Object[] state = this.state;
        ArticleTitleClickListener.openArticle((ArticleTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
