/*
 * Closure that AspectJ around advice runs when it proceeds. It calls ClickListener.onClickAdvice
 * with the listener, clicked view and join point held in state, and ignores args.
 */
package app.aop.delete;

import android.view.View;

import com.dalbera.android.widget.search.ClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchDelClickCall extends AroundClosure {

    public SearchDelClickCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) {
        ClickListener.onClickAdvice(
                (ClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
