/*
 * Opens the game detail page for a single-game discover card and records a home click statistic.
 * onClick routes the call through TaskExecutor.aroundOnClick with a join point and a
 * DiscoverClickWrapper closure, and the closure calls handleClick. The four holder getters used
 * there all return the same bound bean.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.navigation.PageLauncher;
import app.statistics.HomeStatistics;

public class DiscoverItemClickListener implements View.OnClickListener {

	public final DiscoverItemHolder holder;

	public DiscoverItemClickListener(DiscoverItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// the click is routed through the aspect, which calls handleClick
		try {
			// The static block has set signature by the time the class is loaded. This listener is
			// both this and target, and the view is the only argument.
			JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
			TaskExecutor.getInstance().aroundOnClick(new DiscoverClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private static JoinPoint.StaticPart signature;

	private static void initJoinPoint() {
		Factory factory = new Factory("HomeItemCardSingleHolder.java", DiscoverItemClickListener.class);
		signature = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCardSingleHolder$1", "android.view.View", "v", "", "void"),
				43);
	}

	static {
		initJoinPoint();
	}

	/**
	 * Rethrows any caught Throwable unchanged, even though onClick declares no checked exceptions.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}

	public static final void handleClick(DiscoverItemClickListener listener, View view, JoinPoint joinPoint) {
		// If no bean is bound yet, or the bean has no gameSingleBean, the click ends silently,
		// before any navigation or statistic.
		if (DiscoverItemHolder.getItemBeanForClick(listener.holder) == null) {
			return;
		}

		if (((GameDiscoverItemBean) DiscoverItemHolder.getItemBeanForCheck(listener.holder)).gameSingleBean == null) {
			return;
		}

		// The game id is passed as text, so an id of 42 reaches the detail page as "42". The
		// statistic that follows is named after the card, not the game.
		PageLauncher.openDetail(DiscoverItemHolder.getHolderContext(listener.holder), String.valueOf(((GameDiscoverItemBean) DiscoverItemHolder.getItemBeanForStats(listener.holder)).gameSingleBean.getGame().id));
		HomeStatistics.statisticHomeClick(new StatisticBean(((GameDiscoverItemBean) DiscoverItemHolder.getItemBeanForName(listener.holder)).name));
	}
}
