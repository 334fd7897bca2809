package app.archive.use2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickInvoker extends AroundClosure {
    public ExitClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NormalArchiveUseHelper.ExitClickListener.onClickBody((NormalArchiveUseHelper.ExitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
