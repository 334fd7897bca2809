/*
 * Built in PraiseClickListener.onClick with a state array whose order must match the casts here;
 * the args passed to run are ignored and null is always returned.
 */
package app.game.praise;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that calls {@link PraiseClickListener#handleClick} with the stored arguments.
 */
public class PraiseClickDispatch extends AroundClosure {
  public PraiseClickDispatch(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PraiseClickListener.handleClick((PraiseClickListener) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
