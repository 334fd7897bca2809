/*
 * Closure that StatisticAspect runs when it proceeds with the x9 event; it passes the stored join
 * point to the empty onClickBtn3.
 */
package app.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickBtn3Invoker extends AroundClosure {
 
   public ClickBtn3Invoker(Object[] args) {
      super(args);
   }
 
   @Override
   public Object run(Object[] args) {
      HomeHeaderFragment.onClickBtn3((JoinPoint) state[0]);
      return null;
   }
}
