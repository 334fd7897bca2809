/*
 * Routes a click on the search row's button through an AspectJ around advice before it reaches the
 * row's item callback. onClick builds a join point from the static part prepared once in the class
 * initializer. It wraps this listener, the view and that join point in a ClickAdvice and hands it
 * to TaskExecutor's aroundOnClick. When the advice proceeds, ClickAdvice.run calls dispatchClick,
 * which passes the row root view, adapter position and bound item to the holder's callback.
 */
package app.settings.adapter;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.aspect.TaskExecutor;

import app.ui.holder.NetGameSearchItemBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ItemClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;
  public final GameInfoViewHolder owner;

  static {
    initJoinPoints();
  }

  public ItemClickListener(GameInfoViewHolder owner) {
    this.owner = owner;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("NetGameSearchItemHolder.java", ItemClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.adapter.NetGameSearchItemHolder$1", "android.view.View", "v", "", "void"), 28);
  }

  public static final void dispatchClick(ItemClickListener listener, View view, JoinPoint point){
    // Does nothing when the row has no bound item or no callback registered.
    if (GameInfoViewHolder.itemOf(listener.owner) != null && GameInfoViewHolder.callbackOf(listener.owner) != null) {
      GameInfoViewHolder.clickCallbackOf(listener.owner).onItemClick(((NetGameSearchItemBinding) GameInfoViewHolder.bindingOf(listener.owner)).root, listener.owner.getAdapterPosition(), (GameInfoAndTagBean) GameInfoViewHolder.clickItemOf(listener.owner));
    }
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
      // 69648 are the closure flags the aspect weaver passes for this advice
      TaskExecutor.aspectOf().aroundOnClick((new ClickAdvice(new Object[]{this, view, point})).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // sneakyThrow always throws; the throw keyword here only satisfies Java's flow rules.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked throwable from the advice without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
