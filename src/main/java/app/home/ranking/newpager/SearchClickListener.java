/*
 * Click listener for the action bar search field. Each click passes through the TaskExecutor
 * around-advice, and when the advice proceeds it calls Y8 on the fragment. The join point
 * descriptor is built once in the static initializer. Each click wraps the listener, view and join
 * point in a HomeRankSearchClickCall.
 */
package app.home.ranking.newpager;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;
  public final HomeRankPagerNewFragment fragment;

  public SearchClickListener(HomeRankPagerNewFragment fragment) {
    this.fragment = fragment;
  }

  private static void initStaticParts() {
    Factory factory = new Factory("HomeRankPagerNewFragment.java", SearchClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking._new.HomeRankPagerNewFragment$1", "android.view.View", "view", "", "void"), 71);
  }

  public static final void runSearch(SearchClickListener listener, View view, JoinPoint joinPoint) {
    listener.fragment.Y8();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      // If aroundOnClick does not proceed, runSearch is never reached for that click.
      TaskExecutor.aspectOf().aroundOnClick(new HomeRankSearchClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Declaring a RuntimeException return lets callers write throw rethrow(e), and the cast to T
    // lets a checked Throwable leave onClick.
    throw (T) thrown;
  }

  static {
    initStaticParts();
  }
}
