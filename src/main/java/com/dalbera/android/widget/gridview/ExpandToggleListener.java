/*
 * Toggles a GameSearchHotKeywordLayout between one row and unlimited rows when its arrow is
 * clicked, and rotates the arrow to match. onClick passes this listener, the view and a JoinPoint
 * to TaskExecutor.aroundOnClick through a HotKeywordItemClickCall. toggleExpand takes those same
 * three values and makes the change.
 */
package com.dalbera.android.widget.gridview;

import android.view.View;
import android.widget.ImageView;

import app.aop.search.HotKeywordItemClickCall;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandToggleListener implements View.OnClickListener {

    public final GameSearchHotKeywordLayout layout;
    public final ImageView imageView;

    public ExpandToggleListener(GameSearchHotKeywordLayout layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    /**
     * Any maxLines other than 1 counts as expanded and collapses; exactly 1 expands. When
     * collapsing, the view moves to index 0, where onLayout places it after the last keyword that
     * fits. When expanding, it moves to the end, after every keyword.
     */
    public static final void toggleExpand(ExpandToggleListener listener, View view, JoinPoint joinPoint) {
        if (GameSearchHotKeywordLayout.maxLinesOf(listener.layout)!=1) {
            listener.layout.setMaxLines(1);
            listener.imageView.setRotation(0);
            // setMaxLines on this layout only stores the value, so removing and re-adding the view
            // is what requests the new measure and layout.
            listener.layout.removeView(view);
            listener.layout.addView(view,0);
        } else {
            listener.layout.setMaxLines(Integer.MAX_VALUE);
            listener.imageView.setRotation(180);
            listener.layout.removeView(view);
            listener.layout.addView(view);
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        //创建实体类切点对象 这样子才知道是哪个类的哪个方法
        Factory factory = new Factory("GameSearchHotKeywordLayout.java", ExpandToggleListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.gridview.GameSearchHotKeywordLayout$1", "android.view.View", "v", "", "void"), 140);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.getInstance().aroundOnClick(new HotKeywordItemClickCall(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any Throwable from the advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves onClick unchanged, checked or
        // not. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
