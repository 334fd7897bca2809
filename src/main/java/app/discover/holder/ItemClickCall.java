/*
 * Closure handed to the statistics aspect for item clicks; when run, it unpacks the holder, view,
 * position, item and join point in the order onItemClick packed them, calls onItemClickBody, and
 * returns null.
 */
package app.discover.holder;

import android.view.View;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickCall extends AroundClosure {
    public ItemClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameDiscoverTopicHolder holder = (GameDiscoverTopicHolder) state[0];
        View view = (View) state[1];
        // The position was boxed with Conversions.intObject, so it is unboxed back to int here.
        int position = Conversions.intValue(state[2]);
        CompilationsItem item = (CompilationsItem) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        GameDiscoverTopicHolder.onItemClickBody(holder, view, position, item, joinPoint);

        return null;
    }
}
