/*
 * Handles a click on one keyword tag, holding the item callback plus the keyword's position in the
 * bound list and its text. onClick passes this listener, the view and a JoinPoint to
 * TaskExecutor.aroundOnClick through a HotKeywordItemCall. notifyKeywordClick takes those same
 * three values and forwards the position and keyword to the callback.
 */
package com.dalbera.android.widget.gridview;

import android.view.View;

import com.dalbera.lib.widget.custom.CustomTagsGridView;

import app.aop.search.HotKeywordItemCall;
import app.aspect.TaskExecutor;
import app.listener.registry.ListenerRegistry;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KeywordClickListener implements View.OnClickListener {

    public final GameSearchHotKeywordLayout layout;
    /**
     * A raw OnItemClickListener taken unchecked from bindKeywords, so it may be null;
     * notifyKeywordClick checks it with ListenerRegistry.isNotNull before calling it.
     */
    public final CustomTagsGridView.OnItemClickListener listener;
    public final int position;
    public final String keyword;

    public KeywordClickListener(GameSearchHotKeywordLayout layout, CustomTagsGridView.OnItemClickListener listener, int position, String keyword) {
        this.layout = layout;
        this.listener = listener;
        this.position = position;
        this.keyword = keyword;
    }

    public static final void notifyKeywordClick(KeywordClickListener clickListener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        if (ListenerRegistry.isNotNull(clickListener.listener)) {
            // The callback receives the list position and the keyword text; the view and join
            // point arguments are not used.
            clickListener.listener.onItemClick(clickListener.position,clickListener.keyword);
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        //创建实体类切点对象 这样子才知道是哪个类的哪个方法
        Factory factory = new Factory("GameSearchHotKeywordLayout.java",KeywordClickListener.class);
        // A static description of the onClick execution, built once when the class loads and
        // shared by every instance's JoinPoint.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.gridview.GameSearchHotKeywordLayout$2", "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener serves as both this and target, and the clicked view is the single
            // argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.getInstance().aroundOnClick(new HotKeywordItemCall(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any Throwable from the advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable leave onClick exactly as it was thrown; the return
        // type exists only so onClick can write throw rethrow(...).
        throw (T) thrown;
    }

}
