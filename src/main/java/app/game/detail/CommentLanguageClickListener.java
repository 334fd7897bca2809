/*
 * Click handler for the comment header's language label. onClick wraps the real work in an AspectJ
 * closure and hands it to TaskExecutor's aroundOnClick, which decides whether it proceeds. When it
 * does, the closure calls showLanguagePicker, which queues a CommentTypeChoiceDialog preset to the
 * fragment's current language and wired to a LanguageSelectListener. The static join-point part is
 * built once, in the static initializer, before any click can use it.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.dialog.CommentTypeChoiceDialog;
import app.util.DialogManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentLanguageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    public final GameDetailCommentFragment fragment;

    static {
        initJoinPoints();
    }

    public CommentLanguageClickListener(GameDetailCommentFragment gameDetailCommentFragment) {
        this.fragment = gameDetailCommentFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailCommentFragment.java", CommentLanguageClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailCommentFragment$1", "android.view.View", "v", "", "void"), 109);
    }

    public static final void showLanguagePicker(CommentLanguageClickListener commentLanguageClickListener, View view, JoinPoint joinPoint) {
        DialogManager.getInstance().addDialogWithContext(new CommentTypeChoiceDialog(GameDetailCommentFragment.getActivity(commentLanguageClickListener.fragment)).setSelectedLanguage(GameDetailCommentFragment.getLanguage(commentLanguageClickListener.fragment)).setCallback(new LanguageSelectListener(commentLanguageClickListener)));
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new CommentLanguageClickInvoker(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the throwable as it is, checked ones included, without wrapping; the unchecked cast
     * to T lets it leave onClick, which declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
