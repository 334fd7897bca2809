/*
 * Wraps a translate click as an AspectJ around closure. run passes the stored listener, view and
 * join point to onTranslateClickAdvice and lets its declared NoSuchMethodException propagate.
 */
package app.comment.reply;

import android.view.View;

import app.comment.reply.ReplyHolder.TranslateClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TranslateClickJoinPoint extends AroundClosure {

    public TranslateClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        TranslateClickListener.onTranslateClickAdvice((TranslateClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
