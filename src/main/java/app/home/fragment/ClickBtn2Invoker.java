/*
 * Closure that StatisticAspect runs when it proceeds with the v9 event; it passes the stored join
 * point to the empty onClickBtn2.
 */
package app.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickBtn2Invoker extends AroundClosure {
 
   public ClickBtn2Invoker(Object[] args) {
      super(args);
   }
 
   @Override
   public Object run(Object[] args) {
      HomeHeaderFragment.onClickBtn2((JoinPoint) state[0]);
      return null;
   }
}
