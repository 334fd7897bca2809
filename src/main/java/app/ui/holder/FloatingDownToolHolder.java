/*
 * Binds an icon and a point text inside an AppDownFloatingFwLayout root and keeps them in public
 * fields. The inflate overloads supply the default layout, a null parent and attachToRoot true in
 * turn, then inflate and call bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.utils.helper.down.floating.base.AppDownFloatingFwLayout;
import com.dalbera.android.utils.helper.down.floating.widget.AppDownFloatingIcon;

import net.pro.playmods.R;

public final class FloatingDownToolHolder extends ViewBinder {
    public AppDownFloatingFwLayout rootView;
    public AppDownFloatingIcon toolIcon;
    public TextView pointText;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public FloatingDownToolHolder bindView(android.view.View view, android.view.View parent, int position) {
        // The cast fails with ClassCastException unless the chosen root is an
        // AppDownFloatingFwLayout, so a parent of another type cannot stand in for a null view.
        rootView = (AppDownFloatingFwLayout) (view!=null ? view:parent);
        toolIcon = rootView.findViewById(R.id.floating_down_tool_icon);
        pointText = rootView.findViewById(R.id.floating_down_tool_point);
        return this;
    }

    @Override
    public FloatingDownToolHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.floating_down_tool);
    }

    @Override
    public FloatingDownToolHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public FloatingDownToolHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot defaults to true; with a non-null parent the inflater returns parent rather
        // than the new layout.
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public FloatingDownToolHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
