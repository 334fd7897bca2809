/*
 * Routes nested scrolls from the content straight to the app bar's behavior and moves the content
 * view by however much the app bar took. After inflation it finds the app bar and content by id.
 * In both scroll callbacks it zeroes a shared scratch array, passes it to that behavior, and
 * clamps the result to the scroll direction. It then shifts the content by the negated vertical
 * amount. The constructors look up reflection handles to CoordinatorLayout.LayoutParams methods.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalbera.android.R;

import java.lang.reflect.Method;

public class GameDetailCoordinatorLayout
extends CoordinatorLayout {
    public static final int SCROLL_FLAG = 1;
    private static final String TAG = GameDetailCoordinatorLayout.class.getSimpleName();
    private GameDetailAppbarLayout appBarLayout;
    private ViewGroup contentLayout;
    public Method isNestedScrollAcceptedMethod;
    public Method onChildViewsChangedMethod;
    public Method setNestedScrollAcceptedMethod;
    /**
     * Scratch array reused by both scroll callbacks, with index 0 for x and index 1 for y. It is
     * zeroed before each use so every report starts from zero.
     */
    private int[] scrollConsumed = new int[2];

    public GameDetailCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initNestedScrollMethods();
    }

    public GameDetailCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initNestedScrollMethods();
    }

    /**
     * Lookups run in order. If one throws, the remaining ones are skipped, the error is printed
     * and those fields stay null.
     */
    private void initNestedScrollMethods() {
        try {
            Class<CoordinatorLayout.LayoutParams> paramsClass = CoordinatorLayout.LayoutParams.class;
            Class<Integer> intClass = int.class;
            Class<Boolean> booleanClass = boolean.class;
            this.setNestedScrollAcceptedMethod = paramsClass.getDeclaredMethod("setNestedScrollAccepted", intClass, booleanClass);
            this.setNestedScrollAcceptedMethod.setAccessible(true);
            this.isNestedScrollAcceptedMethod = CoordinatorLayout.LayoutParams.class.getDeclaredMethod("isNestedScrollAccepted", intClass);
            this.isNestedScrollAcceptedMethod.setAccessible(true);
            this.onChildViewsChangedMethod = CoordinatorLayout.LayoutParams.class.getDeclaredMethod("onChildViewsChanged", intClass);
            this.onChildViewsChangedMethod.setAccessible(true);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both views are found once, after inflation, and the scroll callbacks depend on them.
        this.appBarLayout = this.findViewById(R.id.fragment_game_detail_appbar);
        this.contentLayout = this.findViewById(R.id.fragment_game_detail_content);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        this.scrollConsumed[0] = 0;
        this.scrollConsumed[1] = 0;
        GameDetailAppbarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
            if (layoutParams != null) {
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior != null) {
                    behavior.onNestedPreScroll(this, this.appBarLayout, target, dx, dy, this.scrollConsumed, type);
                    // The result is clamped to the scroll direction: with dy = 30 and a behavior
                    // result of 20, consumed[1] is 20, but a result of -5 for the same dy becomes
                    // 0. The parent's array is overwritten, not added to.
                    consumed[0] = dx > 0 ? Math.max(0, this.scrollConsumed[0]) : Math.min(0, this.scrollConsumed[0]);
                    consumed[1] = dy > 0 ? Math.max(0, this.scrollConsumed[1]) : Math.min(0, this.scrollConsumed[1]);
                    // Shifts the content by the negated amount, so 20px consumed moves it 20px up.
                    this.contentLayout.offsetTopAndBottom(-consumed[1]);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        int consumedX = 0;
        int consumedY = 0;
        this.scrollConsumed[0] = 0;
        this.scrollConsumed[1] = 0;
        GameDetailAppbarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
            if (layoutParams != null) {
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior != null) {
                    behavior.onNestedScroll(this, this.appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, this.scrollConsumed);
                    // Same direction clamp as the pre-scroll, but keyed on the unconsumed deltas
                    // the child left over.
                    consumedX = dxUnconsumed > 0 ? Math.max(0, this.scrollConsumed[0]) : Math.min(0, this.scrollConsumed[0]);
                    consumedY = dyUnconsumed > 0 ? Math.max(0, this.scrollConsumed[1]) : Math.min(0, this.scrollConsumed[1]);
                }
            }
        }
        // Added to rather than assigned, since the three-array nested scroll callback has each
        // parent add its share to what was already consumed.
        consumed[0] = consumed[0] + consumedX;
        consumed[1] = consumed[1] + consumedY;
        // Also runs when no behavior was found; consumedY is then 0 and the offset is zero.
        this.contentLayout.offsetTopAndBottom(-consumedY);
    }

}
