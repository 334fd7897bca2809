package app.manager;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.statistics.InvitationStatistics;

/**
 * Click handler whose body, openInvitePage, runs inside TaskExecutor's around advice.
 */
public class ExportDataListener implements View.OnClickListener {

	private static JoinPoint.StaticPart onClickStaticPart;
	public final ManagerFragment manager;

	static {
		// Ensures the join point static part exists before the first click.
		initJoinPoint();
	}

	public ExportDataListener(ManagerFragment manager) {
		this.manager = manager;
	}

	private static void initJoinPoint() {
		Factory factory;
		onClickStaticPart = (factory = new Factory("ManagerFragment.java", ExportDataListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$4", "android.view.View", "v",
				"", "void"), 139);
	}

	public static final void openInvitePage(ExportDataListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
		String inviteUrl = LibApplication.instance.getInviteActivityUrl();
		ManagerFragment managerFragment = listener.manager;
		// Uses the fragment's activity as context and passes the invite page URL with an empty
		// third argument.
		LibApplication.instance.openInviteWebView(ManagerFragment.hostActivity(managerFragment), inviteUrl, "");
		// Counted only when openInviteWebView returns without throwing.
		InvitationStatistics.statisticActivityEntryClick();
	}

	// The click body runs through TaskExecutor's around advice.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			TaskExecutor executor = TaskExecutor.aspectOf();
			// Listener, view and join point must stay in this order for
			// ExportDataListenerInvoker.run.
			Object[] state = {this, v, joinPoint};
			executor.aroundOnClick(new ExportDataListenerInvoker(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// NoSuchMethodException and any other throwable escape unchanged.
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
