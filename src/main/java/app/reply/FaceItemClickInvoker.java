/*
 * Wraps a face click as an AspectJ around-closure. run ignores its own argument and unpacks the
 * state array in the order FaceItemClickListener.onClick built it: listener, view, join point. It
 * then calls FaceItemClickListener.handleClick and returns null.
 */
package app.reply;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击表情Invoker
 */
public class FaceItemClickInvoker extends AroundClosure {
    /**
     * @param instances 参数
     */
    public FaceItemClickInvoker(Object[] instances) {
        super(instances);
    }

    @Override
    public Object run(Object[] objects) {
        FaceItemClickListener.handleClick((FaceItemClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
