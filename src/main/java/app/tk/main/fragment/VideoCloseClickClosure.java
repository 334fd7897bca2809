/*
 * Carries a banner click into the click aspect. run unpacks the listener, view and join point from
 * state by position and calls VideoCloseClickListener.onVideoCloseClick.
 */
package app.tk.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoCloseClickClosure extends AroundClosure {

    public VideoCloseClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        VideoCloseClickListener.onVideoCloseClick((VideoCloseClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
