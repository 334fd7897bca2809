/*
 * Switches the list between hot and time sorting on each tap of the sort button. The click goes
 * through TaskExecutor.aroundOnClick with a SortClickClosureHolder, whose run calls toggleSort.
 * toggleSort flips the button's selection, sets the label and the presenter's sort type, then
 * refreshes the list through the fragment's static accessors.
 */
package game.module.fragment;

import android.view.View;

import com.dalbera.lib.game_module.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.statistics.StatisticsDetails;
import app.aspect.TaskExecutor;

public class SortClickListener implements View.OnClickListener {

    private final GameModuleListFragment fragment;

    public SortClickListener(GameModuleListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static final void initJoinPoint(){
        Factory factory = new Factory("GameDetailModuleListFragment.java", SortClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.game_module.fragment.GameDetailModuleListFragment$2", "android.view.View", "v", "", "void"), 59);
    }

    // The click body is routed through the woven aspect, which runs toggleSort.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new SortClickClosureHolder(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final void toggleSort(SortClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        boolean selected = v.isSelected();
        v.setSelected(!selected);
        // The branch uses the state before the flip. Selected means time sort was on, so it
        // returns to hot with type 1; unselected moves to time with type 2. From the starting hot,
        // unselected button, the first tap gives time and type 2, and the second gives hot and
        // type 1.
        if (selected) {
            GameModuleListFragment.getBindingForHotSort(listener.fragment).sortType.setText(R.string.playmods_190_sort_type_hot);
            GameModuleListFragment.getPresenterForHotSort(listener.fragment).setType(1);
        } else {
            GameModuleListFragment.getBindingForTimeSort(listener.fragment).sortType.setText(R.string.playmods_190_sort_type_time);
            GameModuleListFragment.getPresenterForTimeSort(listener.fragment).setType(2);
        }
        GameModuleListFragment.reloadAfterSort(listener.fragment);
        StatisticsDetails.E();
    }

    static {
        initJoinPoint();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
