/*
 * AspectJ closure whose run hands the fragment and join point from its state to
 * MainFragment.doNothing and returns null.
 */
package app.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoNothingClosure extends AroundClosure {
   public DoNothingClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MainFragment.doNothing((MainFragment) state[0], (JoinPoint)state[1]);
      return null;
   }
}
