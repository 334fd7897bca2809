/*
 * Click listener for the first sort tab (gameText). Each click passes through TaskExecutor's
 * around-advice, and when the advice proceeds the listener selects tab 0 on the fragment. The join
 * point descriptor is prepared once at class load. Every click packs the listener, view and join
 * point into a SortAllClickCall.
 */
package app.home.ranking.newpager;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SortAllClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;
  public final HomeRankPagerNewFragment fragment;

  public SortAllClickListener(HomeRankPagerNewFragment fragment) {
    this.fragment = fragment;
  }

  private static void initStaticParts() {
    Factory factory = new Factory("HomeRankPagerNewFragment.java", SortAllClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$2", "android.view.View", "v", "", "void"), 77);
  }

  public static final void selectAllSort(SortAllClickListener listener, View view, JoinPoint joinPoint) {
    // Selecting tab 0 also bolds gameText and passes the tab to the selected type's child, if one
    // exists.
    HomeRankPagerNewFragment.selectSortIndex(listener.fragment, 0);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      // Any Throwable from the advice, checked or unchecked, leaves onClick unchanged through
      // rethrow.
      TaskExecutor.aspectOf().aroundOnClick(new SortAllClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
