/*
 * When run, hands state slots 0, 1 and 2 (listener, clicked view, join point) to
 * TitleClickListener.handleClick and returns null; the args given to run go unused.
 */
package app.game.detail.click;

import android.view.View;

import com.dalbera.android.widget.game.detail.TitleClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailTitleClickDispatch extends AroundClosure {

  public DetailTitleClickDispatch(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TitleClickListener.handleClick((TitleClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
