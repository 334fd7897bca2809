/*
 * Closure that StatisticAspect runs when it proceeds with the r9 event; it passes the stored join
 * point to the empty onClickBtn0.
 */
package app.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickBtn0Invoker extends AroundClosure {
 
   public ClickBtn0Invoker(Object[] args) {
      super(args);
   }
 
   @Override
   public Object run(Object[] args) {
      HomeHeaderFragment.onClickBtn0((JoinPoint) state[0]);
      return null;
   }
}
