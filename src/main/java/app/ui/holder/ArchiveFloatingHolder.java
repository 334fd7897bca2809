/*
 * Binds the floating-window archive list layout, whose FrameLayout root carries a list section and
 * a loading section, each wrapped in its own nested holder. The inflate overloads funnel into the
 * four-argument form, which inflates and then calls bindView to populate both fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.archive.R;

/**
 * 功能 : 悬浮窗中的存档列表
 */

public final class ArchiveFloatingHolder extends BaseViewHolder {
    
    public RecycleViewBinding recyclerHolder;
    public GameLoadingBinding loadingHolder;
    
    public FrameLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public ArchiveFloatingHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // Requires a FrameLayout root; with a non-null parent and attachToRoot true the inflater
        // returns the parent, so that parent is what gets cast.
        rootLayout = (FrameLayout) realRoot;
        this.recyclerHolder = new RecycleViewBinding().attach(realRoot.findViewById(R.id.layout_recycleview));
        this.loadingHolder = new GameLoadingBinding().attach(realRoot.findViewById(R.id.game_plugin_loading_layout));
        return this;
    }
    
    @Override
    public ArchiveFloatingHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.game_plugin_archive_floating_list);
    }
    
    @Override
    public ArchiveFloatingHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public ArchiveFloatingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Attaching is the default; the null parent from the two-argument overload makes the flag
        // irrelevant.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public ArchiveFloatingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
