/*
 * A fixed floating panel with a tab strip and a content area. bindViews wires the tab clicks so
 * each one switches the content, selects the first tab and hooks up the close button. The panel
 * switches its window flags between a non-focusable overlay and a focusable window as the content
 * layout reports keyboard events. Archive, state and destroy events are forwarded to the content
 * layout once it is bound.
 */
package app.archive.floating.main;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingMainContentLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

import app.callback4.Destroyable;
import app.callback4.StateListener;
import app.callback4.ViewHolderBinder;
import app.callback4.VisibilityListener;
import app.presenter.loading.LoadingPresenter;
import app.util.InputMethodHelper;
import archive.callback.ArchiveDownCallback;
import gameplugin.floating.ui.PositionListener;

public class TkFloatingMainHelper extends LoadingPresenter implements StateListener, ArchiveDownCallback, Destroyable, VisibilityListener {

    // tab 索引
    private final static int TAB_INDEX_0 = 0;
    private final static int TAB_INDEX_1 = 1;
    private final static int TAB_INDEX_2 = 2;
    private final static int TAB_INDEX_3 = 3;


    /**
     * tab 对象
     */
    private TabLayout tabLayout;
    /**
     * 内容容器
     */
    private TkFloatingMainContentLayout contentLayout;

    public TkFloatingMainHelper(Context mContext, Handler mHandler, LayoutInflater mInflater, PositionListener positionListener) {
        super(mContext, mHandler, mInflater, positionListener);
        // The panel stays where it is placed and cannot be dragged.
        layout.setCanMove(false);
        observeLayout(layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_velrovan_main_layout;
    }

    @Override
    public void bindViews(View rootView) {
        // 初始化tab
        tabLayout = rootView.findViewById(R.id.tk_velrovan_main_layout_tab);
        // contentLayout stays null until bindViews runs, which is why the forwarding methods check
        // it.
        contentLayout = rootView.findViewById(R.id.tk_velrovan_main_content_layout);
        // The content layout calls onShow and onHide on this helper.
        contentLayout.setOnSoftListener(this);
        tabLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                // Each tab click hands the tab's view, position and data to the content layout,
                // which picks what to show.
                contentLayout.bindView(view, position, data);
            }
        });
        // The first tab is selected as soon as the views are bound, so the panel opens with
        // content.
        tabLayout.setSelectView(TAB_INDEX_0);
        rootView.findViewById(R.id.tk_velrovan_main_layout_close).setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onShow(View rootView) {
        // This replaces the whole flag set rather than adding flags. The window takes no focus,
        // and touches outside it pass to the windows behind.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        updateLayout();
        // Input is hidden after updateLayout, because the window can no longer hold focus.
        InputMethodHelper.getInstance().hideKeyboard(rootView);
    }

    @Override
    public void onHide(View rootView) {
        // The root view must be focusable and focused before the keyboard is forced. Forcing it
        // needs a focused view in a focusable window.
        rootView.setFocusableInTouchMode(true);
        rootView.setFocusable(true);
        rootView.requestFocus();
        // Dropping FLAG_NOT_FOCUSABLE makes the window focusable while touches outside still pass
        // through.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        updateLayout();
        InputMethodHelper.getInstance().showKeyboardForced(rootView);
    }

    @Override
    public void beforeShow() {
        // The size is worked out for landscape, whatever the current orientation. The longer side
        // sets the width and the shorter side sets the height.
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // For example, a 1080x2340 display is swapped to 2340x1080, giving a width of 780 and a
        // height of 1080.
        if (width < height) {
            width = displayMetrics.heightPixels;
            height = displayMetrics.widthPixels;
        }
        layoutParams.width = width / 3;
        layoutParams.height = height;
    }

    @Override
    public void onStateChanged(int state) {
        if (contentLayout != null) {
            // Events that arrive before bindViews, while contentLayout is still null, are dropped.
            contentLayout.onStateChanged(state);
        }
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        if (contentLayout != null) {
            contentLayout.onArchiveDownSuccessById(archiveId);
        }
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, then the content layout.
        super.onDestroy();
        if (contentLayout != null) {
            contentLayout.onDestroy();
        }
    }

    @Override
    public void setLayoutSize() {
        DisplayMetrics displayMetrics = context
                .getResources().getDisplayMetrics();
        // 显示的宽度为屏幕的三分之一
        layoutParams.width = displayMetrics.widthPixels / 3;
        layoutParams.height = displayMetrics.heightPixels;
    }

    /**
     * Closes the panel; the position listener then puts the floating icon back.
     */
    public void close() {
        removeAndSavePosition();
    }

    public void destroy() {
        // This runs the same teardown as onDestroy.
        onDestroy();
    }
}
