package app.ui.torsanor;

import android.view.View;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.aspect.TaskExecutor;
import app.navigation.PageLauncher;

import n1.a.b.c;
import n1.a.c.c.e;

public class TorsanorClickListener implements View.OnClickListener {
    private static c.b clickJoinPoint;
    public final TorsanorGameHolder holder;
    public final TorsanorGameItem item;

    public TorsanorClickListener(TorsanorGameHolder torsanorGameHolder, TorsanorGameItem torsanorGameItem) {
        this.holder = torsanorGameHolder;
        this.item = torsanorGameItem;
    }

    private static void initJoinPoint() {
        e joinPointFactory = new e("GameItemTorsanorHolder.java", TorsanorClickListener.class);
        clickJoinPoint = joinPointFactory.H("method-execution", joinPointFactory.E("1", "onClick", "com.dalbera.android.adapter.game.torsanor.GameItemTorsanorHolder$1", "android.view.View", "v", "", "void"), 58);
    }

    public static final void openGame(TorsanorClickListener torsanorClickListener, View view, c joinPoint) {
        // The game id is passed to the detail page as a string, so a numeric id of 42 becomes
        // "42".
        PageLauncher.openDetail(TorsanorGameHolder.contextOf(torsanorClickListener.holder), String.valueOf(torsanorClickListener.item.gameId));
    }

    static {
        initJoinPoint();
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            // The join point carries this listener and the clicked view so the advice can inspect
            // the call.
            c joinPoint = e.w(clickJoinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            // The invoker wraps the real click body; the executor decides whether and how it runs,
            // so openGame is never called directly here.
            taskExecutor.execute(new TorsanorClickInvoker(args).e(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through a method that cannot declare
        // it; the return type only satisfies the throw expression in callers.
        throw (T) thrown;
    }
}
