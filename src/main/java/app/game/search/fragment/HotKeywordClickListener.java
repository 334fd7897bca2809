/*
 * Click listener for one hot keyword view, bound to its bean and to the GameSearchHotFragment that
 * owns it. Each click packs this, the view and a join point into a HotKeywordClickInvoker and
 * hands it to TaskExecutor's aroundOnClick; the invoker's run leads to invokeKeywordClick. That
 * reads the fragment's current callback and passes the bean's name to its B4.
 */
package app.game.search.fragment;

import android.view.View;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.listener.registry.ListenerRegistry;

public class HotKeywordClickListener implements View.OnClickListener {

    public final GameSearchHotKeywordBean bean;

    public final GameSearchHotFragment fragment;

    public HotKeywordClickListener(GameSearchHotFragment fragment, GameSearchHotKeywordBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            // The array order matches the indexes HotKeywordClickInvoker reads: listener at 0,
            // view at 1 and join point at 2.
            TaskExecutor.getInstance().aroundOnClick(new HotKeywordClickInvoker(new Object[]{this, v, Factory.makeJP(clickSignature, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unwrapped.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickSignature;

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory("GameSearchHotFragment.java", HotKeywordClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick","com.dalbera.android.fragment.game.search.GameSearchHotFragment$1","android.view.View", "v", "", "void"), 68);
    }
    public static final void invokeKeywordClick(HotKeywordClickListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        // The callback is read from the fragment at click time and checked with
        // ListenerRegistry.isNotNull before it is used.
        if (ListenerRegistry.isNotNull(GameSearchHotFragment.callbackOf(listener.fragment))) {
            GameSearchHotFragment.callbackOf(listener.fragment).B4(listener.bean.name);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
