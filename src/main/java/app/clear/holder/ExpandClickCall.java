/*
 * Closure that, when run, calls ExpandClickListener.handleClick with the listener, view and join
 * point kept in its state array; run ignores its own arguments.
 */
package app.clear.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpandClickCall extends AroundClosure {
  public ExpandClickCall(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    ExpandClickListener.handleClick((ExpandClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
