/*
 * Binds a map tab layout whose root is a custom map layout and whose only tracked child is the
 * archive list, held through an ArchiveFloatingHolder. The inflate overloads lead to a single
 * inflate-then-bind step.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingMapLayout;
import com.dalbera.archive.tk.R;

/**
 * 功能 : 悬浮窗主Tab的地图界面
 */

public final class TkFloatingMapHolder extends BaseViewHolder {
    
    /**
     * Created in bindView from the view found under the list's id; null before bindView runs.
     */
    public ArchiveFloatingHolder listHolder;
    
    public TkFloatingMapLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public TkFloatingMapHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // The root must be the custom map layout type or this cast throws.
        rootLayout = (TkFloatingMapLayout) realRoot;
        this.listHolder = new ArchiveFloatingHolder().attach(realRoot.findViewById(R.id.game_plugin_archive_floating_list));
        return this;
    }
    
    @Override
    public TkFloatingMapHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_map);
    }
    
    @Override
    public TkFloatingMapHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public TkFloatingMapHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a parent given, inflate attaches and returns the parent, so the parent must be of
        // the map layout type.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public TkFloatingMapHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
