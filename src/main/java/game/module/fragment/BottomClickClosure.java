/*
 * Holds the listener, view and join point as its state, and run calls
 * BottomClickListener.handleBottomClick with them. It ignores its own arguments and returns null.
 */
package game.module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the bottom view's click body.
 */
public class BottomClickClosure extends AroundClosure {

  public BottomClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BottomClickListener.handleBottomClick((BottomClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
