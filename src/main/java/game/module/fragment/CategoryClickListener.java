/*
 * Toggles the category button on each tap, then shows the category popup when the button becomes
 * selected or dismisses it when it is deselected. The click runs through
 * TaskExecutor.aroundOnClick with a SortClickClosure. That closure's run calls toggleSelection
 * with the listener, view and join point packed here. The join-point descriptor is built once in
 * the static initializer.
 */
package game.module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class CategoryClickListener implements View.OnClickListener {

    private final GameModuleListFragment fragment;

    public CategoryClickListener(GameModuleListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static final void initJoinPoint(){
        Factory factory = new Factory("GameDetailModuleListFragment.java", CategoryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.game_module.fragment.GameDetailModuleListFragment$1", "android.view.View", "v", "", "void"), 52);
    }

    // The click body is routed through the woven aspect, which runs toggleSelection.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new SortClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final void toggleSelection(CategoryClickListener listener, View v, JoinPoint joinPoint) {
        // The flip comes first so that the new state decides the popup: an unselected button
        // becomes selected and the popup opens. The popup's dismiss listener in
        // GameModuleListFragment clears the selection again.
        v.setSelected(!v.isSelected());
        GameModuleListFragment.applyPopupVisibility(listener.fragment, v.isSelected());
    }

    static {
        initJoinPoint();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
