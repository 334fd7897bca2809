/*
 * Treats the whole game plugin floating bottom layout as a single TextView. bindView casts the
 * root view to TextView and keeps it, and getRootView hands the same object back. The inflate
 * overloads add defaults one at a time and end in LayoutInflater.inflate, whose result bindView
 * binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.archive.R;

public final class GamePluginFloatingBottomBinding extends ViewBinder {
    
    public TextView textView;
    
    @Override
    public View getRootView() {
        // Returns null until bindView runs.
        return textView;
    }
    
    @Override
    public GamePluginFloatingBottomBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // No child lookups are made; the layout's root must be the TextView, or this cast throws.
        textView = (TextView) view;
        return this;
    }
    
    @Override
    public GamePluginFloatingBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.game_plugin_floating_bottom);
    }
    
    @Override
    public GamePluginFloatingBottomBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public GamePluginFloatingBottomBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public GamePluginFloatingBottomBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
