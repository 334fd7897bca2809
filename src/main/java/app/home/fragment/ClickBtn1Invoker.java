/*
 * Closure that StatisticAspect runs when it proceeds with the t9 event; it passes the stored join
 * point to the empty onClickBtn1.
 */
package app.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickBtn1Invoker extends AroundClosure {
 
   public ClickBtn1Invoker(Object[] args) {
      super(args);
   }
 
   @Override
   public Object run(Object[] args) {
      HomeHeaderFragment.onClickBtn1((JoinPoint) state[0]);
      return null;
   }
}
