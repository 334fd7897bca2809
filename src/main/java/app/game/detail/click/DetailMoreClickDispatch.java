/*
 * When run, passes its stored state, in the order listener, clicked view, join point, to
 * MoreClickListener.handleClick and returns null; the args given to run are not used.
 */
package app.game.detail.click;

import android.view.View;

import com.dalbera.android.widget.game.detail.MoreClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailMoreClickDispatch extends AroundClosure {


  public DetailMoreClickDispatch(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MoreClickListener.handleClick((MoreClickListener) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
