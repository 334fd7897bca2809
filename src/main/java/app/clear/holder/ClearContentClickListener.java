/*
 * Routes a click on a clear-list content row through TaskExecutor's aroundOnClick before the
 * holder's item-checked callback sees it. onClick builds a join point from the class-wide static
 * part. It packs the listener, view and join point into an ItemClickCall and hands that closure
 * on. handleClick, reached from ItemClickCall.run, does the real work. staticPart is filled by the
 * static initializer when the class loads, so it is set before any onClick reads it.
 */
package app.clear.holder;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearContentClickListener
        implements View.OnClickListener
{
  public final ClearContentHolder holder;

  public ClearContentClickListener(ClearContentHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view){
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      // The state array order (listener, view, join point) must match the casts in
      // ItemClickCall.run.
      TaskExecutor.getInstance().aroundOnClick(new ItemClickCall(new Object[] { this, view,  joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // rethrow never returns normally; the throw only tells the compiler that this block ends
      // here.
      throw rethrow(throwable);
    }
  }

  public static final void handleClick(ClearContentClickListener listener, View view, JoinPoint joinPoint){
    // A holder that was never bound has no info, so the click is dropped instead of reporting a
    // null item.
    if ( ClearContentHolder.getCurrentInfo(listener.holder) == null) {
      return;
    }

    ClearContentHolder.getListener(listener.holder).onItemChecked
            (ClearContentHolder.getCurrentInfo(listener.holder), listener.holder.getAdapterPosition());
  }
  private static JoinPoint.StaticPart staticPart;
  private static void initJoinPoint(){
    Factory jpf = new Factory("AppClearContentItemHolder.java", ClearContentClickListener.class);
    staticPart = jpf.makeSJP("method-execution",jpf.makeMethodSig("1","onClick", "com.dalbera.android.adapter.holder.clear.AppClearContentItemHolder$1","android.view.View", "v", "", "void"),48);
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
