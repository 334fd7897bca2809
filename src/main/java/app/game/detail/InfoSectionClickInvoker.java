package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InfoSectionClickInvoker extends AroundClosure {
    public InfoSectionClickInvoker(Object[] state) {
        super(state);
    }

    /**
     * The state order is listener, view and join point; it forwards to
     * PayCooperationClickListener.onClickAdvice.
     */
    @Override
    public Object run(Object[] args) {
        Object[] objArr2 = this.state;
        PayCooperationClickListener.onClickAdvice((PayCooperationClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
