/*
 * Handles the search button by passing the click through TaskExecutor's around-click advice. When
 * the advice proceeds, SearchClickWrapper calls onSearchClick, which logs a stat event and hides
 * the keyboard from the search field. Filtering itself happens as the text changes, not here. The
 * static join-point part is built once when the class loads.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.util.InputMethodHelper;
import app.ui.stats.StatEvents;

public class SearchClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;
    public final LocalImportFragment fragment;

    public SearchClickListener(LocalImportFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSLocalFragment.java", SearchClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.local.VSLocalFragment$2", "android.view.View", "v", "", "void"), 78);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            // The order this, v, join point matches the state indices that SearchClickWrapper.run
            // reads.
            Object[] agrs = new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)};
            TaskExecutor.getInstance().aroundOnClick(new SearchClickWrapper(agrs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the binding through getBinding, so the fragment's initView must have run. This also
     * runs when the IME search action clicks the button.
     */
    public static final void onSearchClick(SearchClickListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logLocalImport("本地导入（搜索）");
        InputMethodHelper.getInstance().hideKeyboard(LocalImportFragment.getBinding(listener.fragment).searchInput);
    }

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
