/*
 * Fades the toolbar in as the app bar scrolls away and tracks whether the header counts as
 * expanded. bind must run first: it stores the holder and toolbar, resets the toolbar to
 * transparent with a hidden title, and registers an offset listener. That listener turns the
 * scroll distance into an alpha from 0 to 255 relative to the toolbar height, moves the video
 * frame with the offset, and flips the expanded flag and toolbar icon states when alpha reaches or
 * leaves full opacity. collapse and updateExpanded read the fields bind sets, so calling them
 * earlier fails.
 */
package app.display.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

import app.ui.holder.TkMainHolder;
import app.video.fragment.VideoPlayFragment;

/**
 * 头部折叠控制器
 */
public class CollapsingTitleController {

    private TkMainHolder binding;

    private float scrollOffset;

    /**
     * Refreshed from the toolbar height on every offset event; it is the scroll distance at which
     * the toolbar becomes fully opaque.
     */
    private int collapseDistance;

    /**
     * Holds the last value passed to updateExpanded.
     */
    private boolean expanded;

    public ActionBasicLayout toolbar;

    public CollapsingTitleController() {

    }

    public void bind(
            final Context context, ActionBasicLayout layout
            , TkMainHolder binding, final VideoPlayFragment videoFragment

    ) {
        this.binding = binding;
        this.toolbar = layout;
        layout.setTitle("");
        layout.setTitleColor(
                LibApplication.instance.getResources().getColor(R.color.color_text)
        );
        layout.setTitleVisibility(View.GONE);
        layout.setBackgroundColor(0x00FFFFFF);
        binding.appBar.setBackgroundColor(0x00000000);
        // Must follow the toolbar assignment above, because updateExpanded dereferences toolbar;
        // the header starts out expanded.
        updateExpanded(true);
        // 监听 AppBar 滚动
        binding.appBar.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(
                            AppBarLayout appBarLayout, int verticalOffset
                    ) {
                        try {
                            scrollOffset = Math.abs(verticalOffset);
                            // 确保 scrollOffset 不会为负数
                            scrollOffset = Math.max(scrollOffset, 0);
                            collapseDistance = layout.getHeight();
                            // 计算透明度
                            float fraction = Math.min(scrollOffset / collapseDistance, 1f);
                            int alpha = (int) (fraction * 0xFF);
                            // 更新 Toolbar 背景透明度
                            int color = (0x00FFFFFF | (alpha << 24));
                            layout.setBackgroundColor(color);
                            layout.setTitleVisibility(alpha == 0xFF ? View.VISIBLE : View.GONE);
                            // Keeps the video frame's content in step with the app bar by
                            // scrolling it the same distance.
                            binding.videoFrame.scrollTo(0, -verticalOffset);
                            // 完全折叠时通知视频
                            if (fraction == 1f) {
                                if (videoFragment != null) {
                                    videoFragment.showPausedState();
                                }
                            }
                            // Only acts on a crossing of full opacity, so updateExpanded is not
                            // repeated on every offset event.
                            if (isExpanded() && alpha == 0xFF) {
                                updateExpanded(false);
                            }
                            else if (!isExpanded() && alpha != 0xFF) {
                                updateExpanded(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void updateExpanded(boolean expand) {
        this.expanded = expand;
        toolbar.setNavigationIconSelect(expand);
        toolbar.setMenuItemSel(!expand);
    }

    /**
     * Needs bind to have stored binding; the fold runs 250 ms later from the app bar's message
     * queue, not immediately.
     */
    public void collapse() {
        // 延迟 250ms 后折叠 AppBar
        LinearLayout appBar = binding.appBar;
        if (appBar != null) {
            appBar.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            binding.appBar.setExpanded(false);
                        }
                    }, 250
            );
        }
    }


}
