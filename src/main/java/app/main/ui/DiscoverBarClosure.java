/*
 * AspectJ closure whose run passes the fragment and join point stored in its state to
 * MainFragment.applyDiscoverBarType, ignoring run's arguments and returning null.
 */
package app.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverBarClosure extends AroundClosure {
   public DiscoverBarClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MainFragment.applyDiscoverBarType((MainFragment) state[0], (JoinPoint)state[1]);
      return null;
   }
}
