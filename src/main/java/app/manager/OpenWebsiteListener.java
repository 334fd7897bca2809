/*
 * Opens the configured website through BrowserLauncher on click, routed through TaskExecutor's
 * around advice: onClick packs listener, view and join point into a ViewHandlerCall closure and
 * passes it to aroundOnClick, which determines when openWebsite runs.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.util.BrowserLauncher;
import app.config3.ConfigManager;

public class OpenWebsiteListener implements View.OnClickListener {

	/**
	 * Set once at class load, shared by all instances.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
	public final ManagerFragment manager;

	static {
		initJoinPoint();
	}

	public OpenWebsiteListener(ManagerFragment manager) {
		this.manager = manager;
	}

	private static void initJoinPoint() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("ManagerFragment.java", OpenWebsiteListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$1", "android.view.View", "v",
				"", "void"), 83);
	}

	public static final void openWebsite(OpenWebsiteListener listener, View view, JoinPoint joinPoint) {
		String description = ConfigManager.getInstance().getWebsite();
		// The https scheme prefix is always prepended; a null config value would become the text
		// null after the prefix.
		String website = "https://" + description;
		BrowserLauncher.getInstance().openUrl(website);
	}

	// The click body runs through TaskExecutor's around advice.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			TaskExecutor executor = TaskExecutor.aspectOf();
			Object[] state = {this, v, joinPoint};
			executor.aroundOnClick(new ViewHandlerCall(state).linkClosureAndJoinPoint(69648));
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
