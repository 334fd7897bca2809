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
        Object[] state = this.state;
        VideoPlayClickListener.onClickAdvice((VideoPlayClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
