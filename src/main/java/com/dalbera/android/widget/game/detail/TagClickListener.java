/*
 * Handles a tap on one tag in GameDetailTagsView. onClick does not call the item listener itself:
 * it builds an AspectJ join point from a static description made at class load and passes the
 * listener, view and join point to TaskExecutor.aroundOnClick through DetailTagsClickDispatch.
 * handleClick holds the body, which reports the tag's position and data to the grid's item
 * listener. Each instance is built in addTags and fixes its position and tag at that moment.
 */
package com.dalbera.android.widget.game.detail;

import android.view.View;

import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

import app.game.detail.click.DetailTagsClickDispatch;
import app.aspect.TaskExecutor;
import app.listener.registry.ListenerRegistry;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TagClickListener implements View.OnClickListener {

    /**
     * Built once in the static block and shared by all tag listeners.
     */
    private static JoinPoint.StaticPart joinPointInfo;

    public final GameDetailTagsView tagsView;

    /**
     * Raw type, so onItemClick takes the GameTagInfo without a generic check.
     */
    public final CustomTagsGridView.OnItemClickListener itemClickListener;

    /**
     * The child index the tag view had when it was added; it is not updated if children are later
     * removed.
     */
    public final int position;

    /**
     * The tag data passed back unchanged on a tap.
     */
    public final GameTagInfo info;

    static {
        initJoinPoints();
    }

    public TagClickListener(GameDetailTagsView view, CustomTagsGridView.OnItemClickListener itemClickListener,
                            int position, GameTagInfo info) {
        this.tagsView = view;
        this.itemClickListener = itemClickListener;
        this.position = position;
        this.info = info;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("GameDetailTagsView.java", TagClickListener.class);
        joinPointInfo = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailTagsView$1", "android.view.View", "v", "", "void"), 37);
    }

    public static final void handleClick(TagClickListener listener, View v, JoinPoint point) throws NoSuchMethodException {
        // A null listener, as judged by ListenerRegistry.isNotNull, makes the tap do nothing.
        if (ListenerRegistry.isNotNull(listener.itemClickListener)) {
            listener.itemClickListener.onItemClick(listener.position, listener.info);
        }
    }

    // 点击经由切面分发，实际处理在 handleClick 中
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPointInfo, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order listener, view, join point matches the parameters of handleClick.
            Object[] args = {this, v, point};
            executor.aroundOnClick(new DetailTagsClickDispatch(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable from the dispatch unchanged, checked ones included, through an
     * unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
