/*
 * AspectJ closure whose run hands the fragment and join point from its state to
 * MainFragment.applyHomeBarType, returning null.
 */
package app.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeBarClosure extends AroundClosure {
   public HomeBarClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MainFragment.applyHomeBarType((MainFragment) state[0], (JoinPoint)state[1]);
      return null;
   }
}
