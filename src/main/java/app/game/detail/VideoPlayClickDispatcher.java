package app.game.detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {listener, view, joinPoint} and runs the video play advice.
 */
public class VideoPlayClickDispatcher extends AroundClosure {

    public VideoPlayClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arg = this.state;
        VideoPlayClickListener.onClickAdvice((VideoPlayClickListener)arg[0], (View)arg[1], (org.aspectj.lang.JoinPoint)arg[2]);
        return null;
    }
}
