/*
 * Binds a long-click notice layout whose root is an AppItemLongClickNoticeLayout holding a close
 * icon. Inflating runs the overload chain to LayoutInflater.inflate and then bindView, which keeps
 * the root and looks up the icon. Callers wire behaviour to the returned fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.notice.AppItemLongClickNoticeLayout;

public final class LongClickNoticeBinding extends ViewBinder {
    
    public AppItemLongClickNoticeLayout rootView;
    
    public ImageView closeIcon;
    
    @Override
    public View getRootView() {
        // Returns null until bindView runs.
        return rootView;
    }
    
    @Override
    public LongClickNoticeBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // The root is kept as its own type rather than a plain View; a layout with another root
        // class makes this cast throw.
        rootView = (AppItemLongClickNoticeLayout) view;
        // Null if the layout has no view with this id.
        closeIcon = rootView.findViewById(R.id.layout_long_click_close);
        return this;
    }
    
    @Override
    public LongClickNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_long_click_notice);
    }
    
    @Override
    public LongClickNoticeBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public LongClickNoticeBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public LongClickNoticeBinding inflate(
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
