package app.archive.user.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * The click listener handed to the share fragment. It routes clicks through TaskExecutor and ends
 * in X8 on the host.
 */
public class ShareActionListener implements View.OnClickListener {
  public final ShareFragmentFactory factory;

  public ShareActionListener(ShareFragmentFactory shareFragmentFactory) {
    this.factory = shareFragmentFactory;
  }

  // The click aspect wraps the call; the actual work happens in invokeShareArchive.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
      TaskExecutor aspect = TaskExecutor.aspectOf();
      Object[] state = {this, v, joinPoint};
      // The closure state is listener, view, join point, matching the reads in ShareActionInvoker.
      aspect.aroundOnClick(new ShareActionInvoker(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The host's X8 selects the upload tab. It declares Throwable because X8 does.
   */
  public static final void invokeShareArchive(ShareActionListener listener, final View view, JoinPoint joinPoint) throws Throwable {
    listener.factory.fragment.X8();
  }

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("TkArchiveUserMainFragment.java", ShareActionListener.class);
    joinPointSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.user.TkArchiveUserMainFragment$3$1", "android.view.View", "v", "", "void"), 78);
  }

  private static JoinPoint.StaticPart joinPointSignature;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
