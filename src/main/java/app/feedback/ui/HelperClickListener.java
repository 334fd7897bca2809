/*
 * Feedback-button listener that hands each click to the TaskExecutor aspect as an around-advice
 * closure. A static join-point description is built once, when the class loads. On each click a
 * runtime join point is made, and the listener, view and join point are packed into a
 * FeedbackClickInvoker2; when that closure runs, handleClick opens AppFeedbackFragment from the
 * host activity.
 */
package app.feedback.ui;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HelperClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickPart;
  public final HelperAndFeedbackFragment fragment;

  static {
    // clickPart has to exist before any onClick, because makeJP reads it.
    initJoinPoint();
  }

  public HelperClickListener(HelperAndFeedbackFragment fragment) {
    this.fragment = fragment;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("HelperAndFeedbackFragment.java", HelperClickListener.class);
    clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.feedback.HelperAndFeedbackFragment$1", "android.view.View", "v", "", "void"), 34);
  }

  public static final void handleClick(HelperClickListener listener, View view, JoinPoint joinPoint) {
    AppFeedbackFragment.startFeedback(HelperAndFeedbackFragment.getHostActivity(listener.fragment));
  }

  // The click is routed through the aspect's around advice, which runs handleClick.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
      Object[] state = new Object[]{this, view, joinPoint};
      TaskExecutor.aspectOf().aroundOnClick(new FeedbackClickInvoker2(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows any Throwable unchanged, checked ones included; the cast to T is erased, so nothing
   * gets wrapped.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
