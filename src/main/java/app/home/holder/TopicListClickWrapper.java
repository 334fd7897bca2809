package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that replays a click through PropagandaClickListener.onClick_aroundBody0 using the state it was
 * built with.
 */
public class TopicListClickWrapper extends AroundClosure {

    public TopicListClickWrapper(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        PropagandaClickListener.onClick_aroundBody0((PropagandaClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
