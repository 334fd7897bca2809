package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditionBottomClickInvoker extends AroundClosure {
    public EditionBottomClickInvoker(Object[] state) {
        super(state);
    }

    /**
     * The state layout is listener, view and join point, matching
     * EditionBottomClickListener.onClick.
     */
    @Override
    public Object run(Object[] args) {
        Object[] objArr2 = this.state;
        EditionBottomClickListener.onBottomClick((EditionBottomClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
