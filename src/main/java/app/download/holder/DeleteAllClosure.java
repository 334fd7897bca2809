/*
 * Carries a delete-all click through the click aspect's around advice: run unpacks the listener,
 * view and join point stored at construction and calls DeleteAllListener.handleClick.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Description 删除全部下载任务
 */
public class DeleteAllClosure extends AroundClosure {

    public DeleteAllClosure(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] arg) {
        Object[] array = this.state;
        DeleteAllListener.handleClick((DeleteAllListener) array[0], (View) array[1], (JoinPoint) array[2]);
        return null;
    }
}
