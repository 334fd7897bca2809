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
        Object[] objArr2 = this.state;
        ArticleTitleClickListener.openArticle((ArticleTitleClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
