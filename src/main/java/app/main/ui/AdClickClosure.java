/*
 * AspectJ closure that keeps a listener, the clicked view and a join point in its state and, when
 * run, passes them to AdIconClickListener.handleAdClick.
 */
package app.main.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickClosure extends AroundClosure {
   public AdClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      AdIconClickListener.handleAdClick((AdIconClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
