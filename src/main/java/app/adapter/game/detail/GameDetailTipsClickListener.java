/*
 * Toggles the game notice between two texts when the language label is tapped. onClick routes the
 * tap through TaskExecutor's around-click hook, which runs handleClick. handleClick flips the
 * view's selected state and uses it to choose the label and the text.
 */
package app.adapter.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.ui.holder.GameModInfoHolder;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.R;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailTipsClickListener implements View.OnClickListener{
    public final GameDetailTipsHolder holder;

    public GameDetailTipsClickListener(GameDetailTipsHolder holder) {
        this.holder = holder;
    }

    /**
     * Ignores taps until the holder has bound an item, so the item casts below always see non-null
     * data.
     */
    public static final void handleClick(GameDetailTipsClickListener listener, View view, JoinPoint joinPoint) {
        if (GameDetailTipsHolder.getItem(listener.holder) == null) {
            return;
        }
        // The selected state is the only record of which text is shown; it is toggled before being
        // read.
        view.setSelected(!view.isSelected());
        try {
            if (view.isSelected()) {
                // Selected shows the device language code in upper case, for example "en" becomes
                // "EN", next to majorEditorRecommend. Unselected shows the fixed resource label
                // next to editorRecommend.
                String languageCode = Locale.getDefault().getLanguage();
                ((GameModInfoHolder)GameDetailTipsHolder.getTipsBinding2(listener.holder)).languageChangeView.setText(languageCode.toUpperCase());
                GameDetailTipsHolder.setTipsText(listener.holder, ((GameDetailItemBean)GameDetailTipsHolder.getTipsItem(listener.holder)).majorEditorRecommend);
            } else {
                ((GameModInfoHolder)GameDetailTipsHolder.getTipsBinding(listener.holder)).languageChangeView.setText(R.string.playmods_text_language_en);
                GameDetailTipsHolder.setTipsText(listener.holder, ((GameDetailItemBean)GameDetailTipsHolder.getEditorItem(listener.holder)).editorRecommend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Passes the click through the around advice, which calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new TipsClickAction(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the hook are rethrown unchanged via the erased cast in
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Initialised in the static block, before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailTipsHolder.java", GameDetailTipsClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailTipsHolder$1", "android.view.View", "v", "", "void"), 25);
     }
}
