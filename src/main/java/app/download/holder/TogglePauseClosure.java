/*
 * Carries a pause-toggle click through the click aspect's around advice: run casts the stored
 * listener, view and join point back to their types and calls TogglePauseListener.handleClick,
 * declaring its NoSuchMethodException.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Description 切换任务状态事件
 */
public class TogglePauseClosure extends AroundClosure {

    public TogglePauseClosure(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] arg) throws NoSuchMethodException {
        Object[] array = this.state;
        TogglePauseListener.handleClick((TogglePauseListener) array[0], (View) array[1], (JoinPoint) array[2]);
        return null;
    }
}
