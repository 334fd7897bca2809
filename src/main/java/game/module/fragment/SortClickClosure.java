/*
 * Passes its stored state to CategoryClickListener.toggleSelection: index 0 is the listener, 1 the
 * clicked view, 2 the join point. run ignores its own arguments and returns null.
 */
package game.module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the category button's click body.
 */
public class SortClickClosure extends AroundClosure {

  public SortClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CategoryClickListener.toggleSelection((CategoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
