/*
 * AspectJ closure whose run hands the fragment and join point from its state to
 * MainFragment.applyRankingBarType, returning null.
 */
package app.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RankingBarClosure extends AroundClosure {
   public RankingBarClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MainFragment.applyRankingBarType((MainFragment) state[0], (JoinPoint)state[1]);
      return null;
   }
}
