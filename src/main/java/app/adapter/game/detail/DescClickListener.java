/*
 * Switches a game description between a 3-line preview and its full length when the more/fold
 * control is tapped. The click reaches TaskExecutor.aroundOnClick wrapped in a
 * GameDetailDescClickInvoker, whose run calls toggleDescription with the captured listener, view
 * and join point. There is no field holding the expanded state. It lives in the control's selected
 * flag and is read and written through the static binding accessors of GameDetailDescHolder.
 */
package app.adapter.game.detail;

import android.view.View;

import com.dalbera.lib.R;

import app.aspect.TaskExecutor;
import app.statistics.StatisticsDetails;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DescClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Every click reads and changes the views of this holder, so one listener set in the holder's
     * constructor serves every item it binds.
     */
    public final GameDetailDescHolder holder;

    public DescClickListener(GameDetailDescHolder gameDetailDescHolder) {
        this.holder = gameDetailDescHolder;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("GameDetailDescHolder.java", DescClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailDescHolder$1", "android.view.View", "v", "", "void"), 30);
    }

    public static final void toggleDescription(DescClickListener descClickListener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        // A selected control means the text is expanded. A tap on a selected control collapses the
        // text to 3 lines. A tap on an unselected control raises the limit to Integer.MAX_VALUE so
        // every line shows.
        boolean isSelected = ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForClick(descClickListener.holder)).moreText.isSelected();
        if (isSelected) {
            ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForExpand(descClickListener.holder)).contentText.setMaxLines(3);
            // The listener is optional, and onDone is called only when collapsing, never when
            // expanding.
            if (GameDetailDescHolder.listenerOf(descClickListener.holder) != null) {
                GameDetailDescHolder.listenerOf(descClickListener.holder).onDone();
            }
        } else {
            ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForMaxLines(descClickListener.holder)).contentText.setMaxLines(Integer.MAX_VALUE);
        }
        ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForSelect(descClickListener.holder)).moreText.setSelected(!isSelected);
        ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForText(descClickListener.holder)).moreText.setText(isSelected ? R.string.playmods_text_game_detail_info_more : R.string.playmods_text_game_detail_info_fold);
        StatisticsDetails.p0();
    }

    static {
        initJoinPoint();
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            taskExecutor.aroundOnClick(new GameDetailDescClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
