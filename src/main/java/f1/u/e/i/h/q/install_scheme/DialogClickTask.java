/*
 * Around closure that carries the listener, view and join point captured in
 * DismissClickListener.onClick. When run, it invokes DismissClickListener.onClickBody with them
 * and ignores its own argument.
 */
package f1.u.e.i.h.q.install_scheme;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickTask extends AroundClosure {
    public DialogClickTask(Object[] objects) {
        super(objects);
    }

    /*
        切面函数
     */
    @Override
    public Object run(Object[] objects) {
        Object[] variables = this.state;
        DismissClickListener.onClickBody((DismissClickListener) variables[0],
                (View) variables[1],
                (JoinPoint) variables[2]);
        return null;
    }
}
