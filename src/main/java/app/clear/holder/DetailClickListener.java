package app.clear.holder;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description click listener; the body runs through a closure and reports a detail click.
 */
public class DetailClickListener
        implements View.OnClickListener
{
  public final ClearTitleHolder holder;

  public DetailClickListener(ClearTitleHolder paramClearTitleHolder) {
    this.holder = paramClearTitleHolder;
  }

  @Override
  public void onClick(View paramView){
    try {
      // The join point is built from the static part set up when the class loads.
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, paramView);
      TaskExecutor.getInstance().aroundOnClick(new DetailClickCall(new Object[] { this, paramView,  joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Rethrows the checked Throwable as is, unwrapped.
      throw rethrow(throwable);
    }
  }

  public static final void handleClick(DetailClickListener paramDetailClickListener, View paramView, JoinPoint joinPoint){
    paramDetailClickListener.holder.notifyDetailClicked();

  }
  private static JoinPoint.StaticPart staticPart;
  /**
   * Static join point for the third onClick; the strings and line are metadata only.
   */
  private static void initJoinPoint(){
    Factory jpf = new Factory("AppClearTitleHasSelectHolder.java", DetailClickListener.class);
    staticPart = jpf.makeSJP("method-execution",jpf.makeMethodSig("1","onClick", "com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder$3","android.view.View", "v", "", "void"),39);
  }

  static  {
    initJoinPoint();
  }

  // passes the advice's Throwable on without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
