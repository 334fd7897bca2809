/*
 * Closure that the click aspect runs for a topic card title; it unpacks the listener, view and
 * join point in the order TopicClickListener.onClick stores them and calls its handleClick.
 */
package app.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicClickWrapper extends AroundClosure {

    public TopicClickWrapper(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TopicClickListener.handleClick((TopicClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
