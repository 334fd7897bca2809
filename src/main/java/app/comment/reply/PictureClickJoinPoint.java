/*
 * Wraps a picture click as an AspectJ around closure whose run passes the stored listener, view
 * and join point to PictureClickListener.onPictureClickAdvice and returns null.
 */
package app.comment.reply;

import android.view.View;

import app.comment.reply.ReplyHolder.PictureClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PictureClickJoinPoint extends AroundClosure {

    public PictureClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PictureClickListener.onPictureClickAdvice((PictureClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
