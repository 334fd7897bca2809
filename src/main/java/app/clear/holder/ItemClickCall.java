/*
 * Closure that, when run, calls ClearContentClickListener.handleClick with the listener, view and
 * join point kept in its state array; run ignores its own arguments.
 */
package app.clear.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickCall extends AroundClosure {
  public ItemClickCall(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    ClearContentClickListener.handleClick((ClearContentClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
