/*
 * Click handler for the edition list's bottom footer. onClick packs itself, the view and a fresh
 * join point into an EditionBottomClickInvoker and passes that to TaskExecutor's aroundOnClick. If
 * the advice proceeds, onBottomClick asks the owning fragment to load more. The static join-point
 * part is set once, in the static initializer.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditionBottomClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    public final GameDetailEditionFragment fragment;

    static {
        initJoinPoints();
    }

    public EditionBottomClickListener(GameDetailEditionFragment gameDetailEditionFragment) {
        this.fragment = gameDetailEditionFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailEditionFragment.java", EditionBottomClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailEditionFragment$1", "android.view.View", "v", "", "void"), 73);
    }

    public static final void onBottomClick(EditionBottomClickListener editionBottomClickListener, View view, JoinPoint joinPoint) {
        GameDetailEditionFragment.reload(editionBottomClickListener.fragment);
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new EditionBottomClickInvoker(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the throwable unchanged; the unchecked cast to T lets checked exceptions pass through
     * onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
