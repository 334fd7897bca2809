package app.article.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the original click body when the aspect proceeds
public class PopCategoryClickWrapper extends AroundClosure {

    public PopCategoryClickWrapper(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] rs) {
        // The state holds, in order, the listener, the clicked View and the JoinPoint, as packed
        // by CategoryClickListener.onClick.
        CategoryClickListener.onClickAdvice((CategoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
