package app.settings.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays the wrapped click once the aspect lets it proceed.
 */
public class ClickAdvice extends AroundClosure {

  public ClickAdvice(Object[] state) {
    super(state);
  }

  // state holds the listener, the clicked view and the join point, in that order
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Casts rely on the exact order built in ItemClickListener.onClick.
    ItemClickListener.dispatchClick((ItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
