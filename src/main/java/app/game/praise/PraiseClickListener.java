/*
 * Click handler for like buttons, built by PraiseHelper.bindPraiseViewWithState with a helper, an
 * item id and whether a liked item may be unliked. onClick wraps the click in a join point and a
 * PraiseClickDispatch and hands it to TaskExecutor.aroundOnClick. When the closure runs,
 * handleClick posts a PraiseClickRunnable to the application, which reads the stored like flag and
 * calls the helper's sendPraise.
 */
package app.game.praise;

import android.view.View;

import com.dalbera.android.application.DalberaApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Handles when users click the like button.
 */
public class PraiseClickListener implements View.OnClickListener {
  /**
   * Built once in the static initializer and reused to make a join point for each click.
   */
  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    initJoinPoints();
  }

  public final PraiseHelper helper;
  public final String id;
  public final boolean allowCancel;

  public PraiseClickListener(PraiseHelper praiseHelper, String id, boolean allowCancel) {
    this.helper = praiseHelper;
    this.id = id;
    this.allowCancel = allowCancel;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory(
        "PraiseHelper.java", PraiseClickListener.class);
    clickJoinPoint = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
            "1",
            "onClick",
            "com.dalbera.android.utils.helper.praise.PraiseHelper$3",
            "android.view.View",
            "v",
            "",
            "void"),
        81);
  }

  public static final void handleClick(
      PraiseClickListener clickListener, View view, JoinPoint joinPoint) {
    // Only the listener is used; the view and join point are not read here.
    DalberaApplication.instance2.postRunnable(new PraiseClickRunnable(clickListener), true);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint =
          Factory.makeJP(
              clickJoinPoint, this, this, view);

      TaskExecutor taskExecutor = TaskExecutor.getInstance();
      // Slot order must match the casts in PraiseClickDispatch.run.
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      taskExecutor.aroundOnClick(new PraiseClickDispatch(state)
          .linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // rethrow never returns; the throw only satisfies the compiler that this path ends.
      throw rethrow(throwable);
    }
  }

  /**
   * The unchecked cast to T is erased, so the original throwable, checked or not, propagates
   * unwrapped, and T is inferred as RuntimeException at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
