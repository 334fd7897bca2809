package app.home.fragment;

import android.view.View;

import app.executor.TaskExecutor;

import n1.a.b.c;
import n1.a.c.c.e;

public class SearchClickListener implements View.OnClickListener {
	static {
		initPointcut();
	}
	public final HomeFragment homeFragment;
	private static c.b clickJoinPointSignature;

	public SearchClickListener(HomeFragment fragment) {
		homeFragment = fragment;
	}

	private static void initPointcut() {
		e factory = new e("HomeFragment.java", SearchClickListener.class);
		clickJoinPointSignature = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.android.fragment.main.home.HomeFragment$1", "android.view.View", "view", "", "void"), 92);
	}

	public static final void runOnClick(SearchClickListener listener, View view, c joinPoint) {
		listener.homeFragment.openGameSearch();
	}

	@Override
	public void onClick(View view) {
		try {
			// Builds the join point for the signature set up in initPointcut; the click body
			// itself runs later through ClickInvocation.
			c join = e.w(clickJoinPointSignature, this, this, view);
			TaskExecutor executor = TaskExecutor.getInstance();
			Object[] args = new Object[]{this, view, join};
			// The real action, openGameSearch, runs inside runOnClick, reached through
			// ClickInvocation.f.
			executor.execute(new ClickInvocation(args).e(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable escape onClick without being wrapped; the
		// return type lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}
}
