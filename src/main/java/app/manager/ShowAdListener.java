/*
 * Routes each click through TaskExecutor's around advice to a body that only calls
 * AppLovinAdApp.showDebugger; onClick packs listener, view and join point, in the order
 * ShowAdListenerInvoker.run casts them, for aroundOnClick.
 */
package app.manager;

import android.view.View;

import com.dalbera.ad.applovin.AppLovinAdApp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ShowAdListener implements View.OnClickListener {

	/**
	 * Set once at class load, shared by all instances.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
	public final ManagerFragment manager;

	static {
		initJoinPoint();
	}

	public ShowAdListener(ManagerFragment manager) {
		this.manager = manager;
	}

	private static void initJoinPoint() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("ManagerFragment.java", ShowAdListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$7", "android.view.View", "v",
				"", "void"), 251);
	}

	/**
	 * A static call; the listener, its fragment, the view and the join point are all unused.
	 */
	public static final void showAd(ShowAdListener listener, View view, JoinPoint joinPoint) {
		AppLovinAdApp.showDebugger();
	}

	// The click body runs through TaskExecutor's around advice.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			TaskExecutor executor = TaskExecutor.aspectOf();
			Object[] state = {this, v, joinPoint};
			executor.aroundOnClick(new ShowAdListenerInvoker(state).linkClosureAndJoinPoint(69648));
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
