/*
 * When run, hands state slots 0, 1 and 2 (listener, clicked view, join point) to
 * TagClickListener.handleClick and returns null; the run arguments are ignored.
 */
package app.game.detail.click;

import android.view.View;

import com.dalbera.android.widget.game.detail.TagClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailTagsClickDispatch extends AroundClosure {
  public DetailTagsClickDispatch(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) throws NoSuchMethodException {
    Object[] state = this.state;
    TagClickListener.handleClick(((TagClickListener) state[0]), (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
