package app.archive.user.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Installed on the share header. It runs the click through TaskExecutor, then forwards it to the
 * listener set on the fragment.
 */
public class ShareClickListener implements View.OnClickListener {
  public final ArchiveUserShareFragment fragment;

  public ShareClickListener(ArchiveUserShareFragment archiveUserShareFragment) {
    this.fragment = archiveUserShareFragment;
  }

  // The click aspect wraps the call; the actual work happens in invokeClick.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
      TaskExecutor aspect = TaskExecutor.aspectOf();
      Object[] state = {this, v, joinPoint};
      aspect.aroundOnClick(new ShareClickInvoker(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Forwards only when a listener has been set. Otherwise the click does nothing after the aspect
   * runs.
   */
  public static final void invokeClick(ShareClickListener shareClickListener, View v, JoinPoint joinPoint) {
    if (null != ArchiveUserShareFragment.getShareClickListener(shareClickListener.fragment)) {
      ArchiveUserShareFragment.getShareClickListener(shareClickListener.fragment).onClick(v);
    }
  }

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("TkArchiveUserShareFragment.java", ShareClickListener.class);
    joinPointSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.user.TkArchiveUserShareFragment$1", "android.view.View", "v", "", "void"), 48);
  }

  private static JoinPoint.StaticPart joinPointSignature;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
