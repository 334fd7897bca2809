/*
 * Click listener for the history delete icon. Each click packs this, the view and a join point
 * into a HistoryClickInvoker and hands it to TaskExecutor's aroundOnClick; the invoker's run calls
 * invokeClearHistory. That clears the stored game search history through the activity of the
 * owning GameSearchHistoryFragment.
 */
package app.game.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.storage.dao.SearchHistoryDao;
import app.aspect.TaskExecutor;

public class HistoryClickListener implements View.OnClickListener {

    public final GameSearchHistoryFragment fragment;

    public HistoryClickListener(GameSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The array order must match HistoryClickInvoker, which reads the listener at 0, the
            // view at 1 and the join point at 2.
            TaskExecutor.getInstance().aroundOnClick(new HistoryClickInvoker(new Object[]{this,v, Factory.makeJP(clickSignature,this,this,v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickSignature;

    static {
        // Static init runs at class load, before any instance exists, so clickSignature is set
        // before onClick can use it.
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory("GameSearchHistoryFragment.java", HistoryClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick","com.dalbera.android.fragment.game.search.GameSearchHistoryFragment$1","android.view.View", "v", "", "void"), 46);
    }

    public static final void invokeClearHistory(HistoryClickListener listener, View v, JoinPoint joinPoint) {
        SearchHistoryDao.clearGameHistory(GameSearchHistoryFragment.activityOf(listener.fragment));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
