/*
 * Routes clicks on a title row's title text through TaskExecutor's aroundOnClick before they reach
 * ClearTitleHolder.toggleExpand, the same action as an arrow click. onClick builds a join point
 * from the static part set up in the static initializer. It wraps the listener, view and join
 * point in a TitleToggleClickCall and hands on the closure's linked join point. handleClick runs
 * only when that closure is run.
 */
package app.clear.holder;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ToggleClickListener
        implements View.OnClickListener
{
  public final ClearTitleHolder holder;

  public ToggleClickListener(ClearTitleHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view){
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      // The state order (listener, view, join point) must match the casts in
      // TitleToggleClickCall.run.
      TaskExecutor.getInstance().aroundOnClick(new TitleToggleClickCall(new Object[] { this, view,  joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // rethrow never returns; the throw statement only satisfies the compiler.
      throw rethrow(throwable);
    }
  }

  public static final void handleClick(ToggleClickListener listener, View view, JoinPoint joinPoint){
    // toggleExpand itself skips an unbound holder and a missing listener.
    listener.holder.toggleExpand();
  }
  private static JoinPoint.StaticPart staticPart;
  private static void initJoinPoint(){
    Factory jpf = new Factory("AppClearTitleHasSelectHolder.java", ToggleClickListener.class);
    staticPart = jpf.makeSJP("method-execution",jpf.makeMethodSig("1","onClick", "com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder$1","android.view.View", "v", "", "void"),27);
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
