package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowNoticeClickWrapper extends AroundClosure {

    public ShowNoticeClickWrapper(Object[] arguments) {
        super(arguments);
    }
    @Override
    public Object run(Object[] args) {
        // Casts the stored state in the order the listener packed it: listener, view, join point;
        // the args parameter is ignored.
        ShowNoticeClickListener.onShowNoticeClick((ShowNoticeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
