/*
 * Closure handed to the statistics aspect for the more-click; when run, it unpacks the holder and
 * join point stored at construction, runs clickMoreBody, and returns null.
 */
package app.discover.holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickMoreCall extends AroundClosure {
    public ClickMoreCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameDiscoverTopicHolder holder = (GameDiscoverTopicHolder) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        GameDiscoverTopicHolder.clickMoreBody(holder, joinPoint);
        return null;
    }
}
