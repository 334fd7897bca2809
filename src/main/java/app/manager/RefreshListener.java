/*
 * On click, routes through TaskExecutor's around advice a body that calls openGooglePay on the
 * fragment's presenter and then records a member-center statistic; onClick packs listener, view
 * and join point, in the order RefreshListenerInvoker.run casts them, for aroundOnClick.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.download.ManagerPresenter;
import app.statistics.MyStatistics;

public class RefreshListener implements View.OnClickListener {

	private static JoinPoint.StaticPart onClickStaticPart;
	public final ManagerFragment manager;

	static {
		initJoinPoint();
	}

	public RefreshListener(ManagerFragment manager) {
		this.manager = manager;
	}

	private static void initJoinPoint() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("ManagerFragment.java", RefreshListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$3", "android.view.View", "v",
				"", "void"), 115);
	}

	/**
	 * The presenter must be a ManagerPresenter or the cast throws ClassCastException; the
	 * statistic is recorded only if openGooglePay returns without throwing.
	 */
	public static final void refreshAndClose(RefreshListener listener, View view, JoinPoint joinPoint) throws Throwable {
		((ManagerPresenter) ManagerFragment.hostPresenter(listener.manager)).openGooglePay();
		MyStatistics.statisticMemberCenterClick();
	}

	// The click body runs through TaskExecutor's around advice.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			TaskExecutor executor = TaskExecutor.aspectOf();
			Object[] state = {this, v, joinPoint};
			executor.aroundOnClick(new RefreshListenerInvoker(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The erased cast rethrows the original throwable unwrapped, checked ones included; the return
	 * type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
