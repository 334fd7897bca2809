/*
 * Wraps a map detail layout whose LinearLayout root holds an icon image and a name text, and
 * exposes both as public fields. Each inflate overload supplies one default and delegates. The
 * chain ends in LayoutInflater.inflate, followed by bindView with the parent as the fallback view
 * and a viewType of 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class FloatingMapDetailBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public RatioImageView iconImage;
    
    public TextView nameText;
    
    @Override
    public View getRootView() {
        // Returns null until bindView has run.
        return rootView;
    }
    
    @Override
    public FloatingMapDetailBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // A ClassCastException here means the bound view, or the fallback parent, is not a
        // LinearLayout.
        rootView = (LinearLayout) view;
        iconImage = rootView.findViewById(R.id.tk_velrovan_map_detail_icon);
        nameText = rootView.findViewById(R.id.tk_velrovan_map_detail_name);
        return this;
    }
    
    @Override
    public FloatingMapDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_map_detail);
    }
    
    @Override
    public FloatingMapDetailBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public FloatingMapDetailBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        // Attaching by default means a caller that passes a container gets the view added to it
        // immediately.
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public FloatingMapDetailBinding inflate(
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
