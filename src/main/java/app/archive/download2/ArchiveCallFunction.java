/*
 * AspectJ closure whose run ignores its arguments and forwards the stored listener, view and join
 * point to EditClickListener.onClickAdvice, always returning null.
 */
package app.archive.download2;

import android.view.View;

public class ArchiveCallFunction extends org.aspectj.runtime.internal.AroundClosure {

    public ArchiveCallFunction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        EditClickListener.onClickAdvice((EditClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }

}
