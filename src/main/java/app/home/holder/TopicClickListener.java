/*
 * Handles a click on the topic card's title bar. onClick wraps the call in a join point and a
 * TopicClickWrapper closure for TaskExecutor.aroundOnClick, and the closure calls handleClick,
 * which passes the holder's context and current bean to AdBean.checkAndGoto.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class TopicClickListener implements View.OnClickListener {

	public final TopicListHolder holder;

	public TopicClickListener(TopicListHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// the click is routed through the aspect, which calls handleClick
		try {
			// signature comes from the static block when the class loads. This listener is both
			// this and target, and the view is the only argument.
			JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
			TaskExecutor.getInstance().aroundOnClick(new TopicClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private static JoinPoint.StaticPart signature;

	private static void initJoinPoint() {
		Factory factory = new Factory("HomeItemCardTopicListHolder.java", TopicClickListener.class);
		signature = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCardTopicListHolder$1", "android.view.View", "v", "", "void"),
				43);
	}

	static {
		initJoinPoint();
	}

	/**
	 * Rethrows any caught Throwable unchanged, even though onClick declares none.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}

	public static final void handleClick(TopicClickListener listener, View view, JoinPoint joinPoint) {
		// The bean is read at click time, so the click follows the latest bind.
		AdBean.checkAndGoto(TopicListHolder.getHolderContext(listener.holder), (AdBean) TopicListHolder.getItemBean(listener.holder));
	}
}
