/*
 * Click listener that HomeRankPagerFragment attaches to its action bar search field. onClick wraps
 * each click in a join point and a ClickListenerInvocation closure and hands the closure to
 * TaskExecutor.aroundOnClick. When the closure runs, handleClick calls the fragment's Y8.
 */
package app.home.ranking.old;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeRankPagerClickListener implements View.OnClickListener {
	/**
	 * The fragment given at construction; handleClick reaches it through this field.
	 */
	public final HomeRankPagerFragment fragment;
	private static JoinPoint.StaticPart onClickStaticPart;

	public HomeRankPagerClickListener(HomeRankPagerFragment fragment) {
		this.fragment = fragment;
	}

	// Join point data for the woven advice on onClick.
	private static void initStaticParts() {
		Factory factory = new Factory("HomeRankPagerFragment.java", HomeRankPagerClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking.old.HomeRankPagerFragment$1", "android.view.View", "view", "", "void"), 46);
	}

	static {
		initStaticParts();
	}

	/**
	 * Target of ClickListenerInvocation.run; the view and join point arrive with it, but only the
	 * fragment is used.
	 */
	public static final void handleClick(HomeRankPagerClickListener listener, View view, JoinPoint joinPoint) {
		listener.fragment.Y8();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			// TaskExecutor decides when the closure runs, and so when the game search (Y8) is reached.
			TaskExecutor.aspectOf().aroundOnClick(new ClickListenerInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any Throwable from the advice or the closure is rethrown unchanged through
			// sneakyThrow.
			throw sneakyThrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
