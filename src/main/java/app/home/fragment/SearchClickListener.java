/*
 * Routes taps on the home search box through TaskExecutor.aroundOnClick before calling the
 * fragment's Y8. onClick builds a join point from the static part prepared once in the static
 * initializer. It then packs itself, the view and that join point into a ClickInvocation and hands
 * the closure to the executor.
 */
package app.home.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchClickListener implements View.OnClickListener {
	static {
		initPointcut();
	}
	public final HomeFragment homeFragment;
	private static JoinPoint.StaticPart clickJoinPointSignature;

	public SearchClickListener(HomeFragment fragment) {
		homeFragment = fragment;
	}

	private static void initPointcut() {
		Factory factory = new Factory("HomeFragment.java", SearchClickListener.class);
		clickJoinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.home.HomeFragment$1", "android.view.View", "view", "", "void"), 92);
	}

	/**
	 * Static so that the closure can call it with the listener as an argument; the view and join
	 * point are not used here.
	 */
	public static final void runOnClick(SearchClickListener listener, View view, JoinPoint joinPoint) {
		listener.homeFragment.Y8();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint join = Factory.makeJP(clickJoinPointSignature, this, this, view);
			TaskExecutor executor = TaskExecutor.getInstance();
			Object[] args = new Object[]{this, view, join};
			// The real action, the game search (Y8), runs inside runOnClick, reached through
			// ClickInvocation.run.
			executor.aroundOnClick(new ClickInvocation(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any throwable, checked ones included, leaves onClick unwrapped, even though onClick
			// declares no checked exceptions.
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
