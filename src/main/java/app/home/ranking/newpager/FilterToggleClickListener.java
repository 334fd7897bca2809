/*
 * Click listener for the ranking type title. Each click goes through the TaskExecutor
 * around-advice first. When the advice proceeds, the listener flips the view's selected state and
 * asks the fragment to show or hide the type popup. The join point descriptor is built once by the
 * static initializer when the class loads. onClick then packs the listener, view and join point
 * into a FilterToggleClickCall for the aspect.
 */
package app.home.ranking.newpager;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FilterToggleClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;
  public final HomeRankPagerNewFragment fragment;

  public FilterToggleClickListener(HomeRankPagerNewFragment fragment) {
    this.fragment = fragment;
  }

  private static void initStaticParts() {
    Factory factory = new Factory("HomeRankPagerNewFragment.java", FilterToggleClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$4", "android.view.View", "v", "", "void"), 107);
  }

  public static final void toggleFilter(FilterToggleClickListener listener, View view, JoinPoint joinPoint) {
    // The selected state serves as the open/closed flag. The first click selects the view and
    // opens the popup; the next click deselects it and dismisses the popup.
    view.setSelected(!view.isSelected());
    HomeRankPagerNewFragment.setFilterToggled(listener.fragment, view.isSelected());
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      // If aroundOnClick does not proceed, toggleFilter is not reached and the view's selected
      // state stays as it was.
      TaskExecutor.aspectOf().aroundOnClick(new FilterToggleClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    initStaticParts();
  }
}
