package app.archive.use2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NormalUseClickInvoker extends AroundClosure {
    public NormalUseClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NormalArchiveUseHelper.NormalUseClickListener.onClickBody((NormalArchiveUseHelper.NormalUseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
