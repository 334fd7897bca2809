/*
 * Closure that, when run, calls ToggleClickListener.handleClick with the listener, view and join
 * point stored in its state array; run ignores its own arguments.
 */
package app.clear.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleToggleClickCall extends AroundClosure {
  public TitleToggleClickCall(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    ToggleClickListener.handleClick((ToggleClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
