/*
 * Sends each click through TaskExecutor's around advice: onClick builds a join point, packs
 * listener, view and join point into an OpenSettingsListenerInvoker in the slot order its run
 * casts them, and passes it to aroundOnClick, which determines when logout is reached.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import user.cache.UserCache;

/**
 * Click handler whose body, logout, runs inside TaskExecutor's around advice.
 */
public class OpenSettingsListener implements View.OnClickListener {

	/**
	 * Set once at class load and shared by every instance.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
	public final ManagerFragment manager;

	static {
		initJoinPoint();
	}

	public OpenSettingsListener(ManagerFragment manager) {
		this.manager = manager;
	}

	private static void initJoinPoint() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("ManagerFragment.java", OpenSettingsListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$6", "android.view.View", "v",
				"", "void"), 244);
	}

	/**
	 * The listener, view and join point are all unused here.
	 */
	public static final void logout(OpenSettingsListener listener, View view, JoinPoint joinPoint) {
		// This click only logs the user out through UserCache.
		UserCache.getInstance().logout();
	}

	// The click body runs through TaskExecutor's around advice.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			TaskExecutor executor = TaskExecutor.aspectOf();
			Object[] state = {this, v, joinPoint};
			executor.aroundOnClick(new OpenSettingsListenerInvoker(state).linkClosureAndJoinPoint(69648));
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
