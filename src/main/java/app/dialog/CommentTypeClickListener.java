/*
 * Handles a tap on one language item in CommentTypeChoiceDialog by passing it through
 * TaskExecutor's click advice. Each instance is tied to one item holder and its LanguageBean. When
 * the advice proceeds, handleClick moves the dialog's highlight and selection to that item.
 */
package app.dialog;

import android.view.View;

import com.dalbera.lib.bean.setting.LanguageBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.ui.holder.CommentTypeItemHolder;

public class CommentTypeClickListener implements View.OnClickListener {
    public final CommentTypeChoiceDialog dialog;
    public final CommentTypeItemHolder holder;
    public final LanguageBean language;

    public CommentTypeClickListener(CommentTypeChoiceDialog dialog, CommentTypeItemHolder holder, LanguageBean language) {
        this.dialog = dialog;
        this.holder = holder;
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice
            final JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new CommentTypeClickInvoker(new Object[]{this, v, clickPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows advice failures unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared without an initializer, so the value set by the static block above survives. Static
     * initializers run in textual order, so adding an initializer here would overwrite that value.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgGameDetailCommentTypeChoice.java", CommentTypeClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgGameDetailCommentTypeChoice$1", "android.view.View", "v", "", "void"), 74);
    }

    public static final void handleClick(CommentTypeClickListener thiz, View v, JoinPoint joinPoint) {
        // Tapping the item that is already selected changes nothing.
        if (thiz.holder.equals(thiz.dialog.getSelectedView(thiz.dialog))) {
            return;
        }
        // For example, tapping item B while A is selected clears A's highlight, stores B's
        // language and highlights B.
        if (thiz.dialog.getSelectedView(thiz.dialog) != null) {
            thiz.dialog.getSelectedView(thiz.dialog).textView.setSelected(false);
        }
        thiz.dialog.assignSelectedLanguage(thiz.dialog, thiz.language);
        thiz.dialog.setSelectedView(thiz.dialog, thiz.holder);
        thiz.dialog.getSelectedView(thiz.dialog).textView.setSelected(true);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
