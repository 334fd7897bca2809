package app.archive.use2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickInvoker extends AroundClosure {
    public ConfirmClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NormalArchiveUseHelper.ConfirmClickListener.onClickBody((NormalArchiveUseHelper.ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
