/*
 * Listener for a feedback image that passes each click to the TaskExecutor aspect as a closure,
 * the same way the other click listeners here do. It holds the fragment, the shared picture-bean
 * list, the image's position in that list and the row's start index. handleClick previews the bean
 * list at index in the fragment's host activity.
 */
package app.feedback.ui;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import java.util.List;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickPart;
  public final FeedbackRespDetailFragment fragment;
  public final List beans;
  public final int index;
  /**
   * Row start index, 0 or 5 as set by bindImages; handleClick does not read it.
   */
  public final int start;

  static {
    // Runs once at class load, so clickPart is set before the first onClick builds its join point.
    initJoinPoint();
  }

  public ImageClickListener(FeedbackRespDetailFragment fragment, List beans, int index, int start) {
    this.fragment = fragment;
    this.beans = beans;
    this.index = index;
    this.start = start;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("FeedbackRespDetailFragment.java", ImageClickListener.class);
    clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.feedback.FeedbackRespDetailFragment$1", "android.view.View", "v", "", "void"), 83);
  }

  public static final void handleClick(ImageClickListener listener, View view, JoinPoint joinPoint) {
    // Opens the preview at index, which already counts from the start of the full list.
    LibApplication.instance.previewPictures(FeedbackRespDetailFragment.getHostActivity(listener.fragment), listener.beans, listener.index, false);
  }

  // The click is routed through the aspect's around advice, which runs handleClick.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
      Object[] state = new Object[]{this, view, joinPoint};
      TaskExecutor.aspectOf().aroundOnClick(new FeedbackClickInvoker(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows the caught Throwable unchanged, checked or not; the cast to T is erased at runtime,
   * so no wrapping happens and the method never actually returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
