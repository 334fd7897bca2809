package app.item.action;

import android.view.View;

public class ClearDataInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public ClearDataInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Arguments come from the constructor array in the order listener, view, join point; the
        // parameter is ignored.
        Object[] objArray = this.state;
        ClearDataClickListener.performClearData((ClearDataClickListener) objArray[0], (View) objArray[1], (org.aspectj.lang.JoinPoint) objArray[2]);
        return null;
    }
}
