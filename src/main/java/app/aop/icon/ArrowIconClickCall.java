/*
 * Around-advice closure for a rotate-icon click. Proceeding invokes run, which passes state[0] as
 * the RotateClickListener, state[1] as the view and state[2] as the join point to dispatchClick.
 */
package app.aop.icon;

import android.view.View;

import com.dalbera.android.widget.icon.RotateClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArrowIconClickCall extends AroundClosure {

    public ArrowIconClickCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) {
        RotateClickListener.dispatchClick(
                (RotateClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
