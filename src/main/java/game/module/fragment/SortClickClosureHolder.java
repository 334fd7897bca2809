/*
 * Passes its stored state to SortClickListener.toggleSort in the order listener, view, join point,
 * and returns null. The NoSuchMethodException that toggleSort declares passes on out of run.
 */
package game.module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the sort button's click body.
 */
public class SortClickClosureHolder extends AroundClosure {

  public SortClickClosureHolder(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws NoSuchMethodException {
    Object[] state = this.state;
    SortClickListener.toggleSort((SortClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
