/*
 * Routes each click through TaskExecutor's around advice: onClick packs listener, view and join
 * point into a RunActionListenerInvoker in the slot order its run casts them, and passes it to
 * aroundOnClick, which determines when runAction is reached.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class RunActionListener implements View.OnClickListener {

	/**
	 * Set once at class load, shared by all instances.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
	public final ManagerFragment manager;

	static {
		initJoinPoint();
	}

	public RunActionListener(ManagerFragment manager) {
		this.manager = manager;
	}

	private static void initJoinPoint() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("ManagerFragment.java", RunActionListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$9", "android.view.View", "v",
				"", "void"), 268);
	}

	/**
	 * Any Throwable from openAppClear can pass up through the invoker's run and, if it reaches
	 * onClick's catch, leaves unwrapped via rethrow.
	 */
	public static final void runAction(RunActionListener listener, View view, JoinPoint joinPoint) throws Throwable {
		// Ignores the clicked view and opens the app cleaner page.
		listener.manager.openAppClear();
	}

	// The click body runs through TaskExecutor's around advice.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			TaskExecutor executor = TaskExecutor.aspectOf();
			Object[] state = {this, v, joinPoint};
			executor.aroundOnClick(new RunActionListenerInvoker(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The erased cast throws the original throwable unwrapped; the return type only lets callers
	 * write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
