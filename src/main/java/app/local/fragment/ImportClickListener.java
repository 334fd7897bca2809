/*
 * Routes a click on the import button through TaskExecutor's around-click advice, and the wrapped
 * body asks the fragment to install the selected items. onClick packs the listener, the view and a
 * join point built from the shared static part into an ImportClickWrapper. When the advice
 * proceeds, that wrapper calls onImportClick. The static part is built once, when the class loads,
 * so every click reuses it.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ImportClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once by initJoinPoints from the static initializer, so
     * makeJP in onClick never receives an unset value.
     */
    private static  JoinPoint.StaticPart joinPoint;

    public final LocalImportFragment fragment;

    /**
     * Body that runs when the advice proceeds; it ignores v and joinPoint and only calls
     * installSelected on the owning fragment.
     */
    public static final void onImportClick(ImportClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.installSelected();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("VSLocalFragment.java", ImportClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.local.VSLocalFragment$7"
                        , "android.view.View", "v", "", "void"), 122);
    }
    static {
        initJoinPoints();
    }

    public ImportClickListener(LocalImportFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            // The array order (listener, view, join point) must match the casts in
            // ImportClickWrapper.run. Any throwable the advice raises, checked ones included,
            // leaves onClick unchanged even though the signature declares none.
            TaskExecutor.getInstance().aroundOnClick(new ImportClickWrapper(new Object[]{this, v, Factory.makeJP(joinPoint, this, this,v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
