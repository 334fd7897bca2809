/*
 * The advice calls run when it proceeds. run takes the listener, view and join point from the
 * stored state, in that order, and calls dispatchItemClick. It ignores the args passed to run.
 */
package app.splits.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class ItemClickTask extends AroundClosure {

  public ItemClickTask(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ItemClickListener.dispatchItemClick((ItemClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
