/*
 * Holds the listener, the view and the join point as an AspectJ around-closure state array; run
 * passes them to UpdateClickListener.handleClick.
 */
package app.update;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickJoinPoint extends AroundClosure {
  public ClickJoinPoint(Object[] a) {
    super(a);
  }

  @Override
  public Object run(Object[] a) {
    Object[] state = this.state;
    UpdateClickListener.handleClick((UpdateClickListener) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
