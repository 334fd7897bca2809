/*
 * Closure that StatisticAspect runs when it proceeds with a banner click: it unpacks the state
 * array built in HomeHeaderFragment.onItemClick and calls onHeaderItemClicked.
 */
package app.home.fragment;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickInvoker extends AroundClosure {
 
   public ItemClickInvoker(Object[] args) {
      super(args);
   }
 
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Indices must match the order in which onItemClick fills state: fragment, view, boxed
      // position, bean, join point.
      HomeHeaderFragment.onHeaderItemClicked((HomeHeaderFragment) state[0], (View) state[1], Conversions.intValue(state[2]), (AdBean) state[3], (JoinPoint) state[4]);
      return null;
   }
}
