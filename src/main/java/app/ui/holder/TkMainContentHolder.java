/*
 * Binds the main content layout: a FrameLayout root whose hold area and tab area go to nested
 * HoldLayoutHolder and ContentTabHolder instances, and an inner FrameLayout kept as frameLayout.
 * Inflation runs through the overload chain into bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.archive.tk.R;

public final class TkMainContentHolder
        extends BaseViewHolder {

    public FrameLayout root;
    public HoldLayoutHolder holdLayout;
    public ContentTabHolder tabLayout;
    public FrameLayout frameLayout;

    @Override
    public TkMainContentHolder bindView(View view, View defaultView, int type) {
        this.root = (FrameLayout) (null == view ? defaultView : view);
        // Each call builds new nested holders, so a second bindView does not reuse the earlier
        // ones.
        this.holdLayout = new HoldLayoutHolder().attach(this.root.findViewById(R.id.tk_main_layout_hold_layout));
        this.tabLayout = new ContentTabHolder().attach(this.root.findViewById(R.id.tk_main_content_tab_layout));
        // frameLayout is a separate lookup from root, found by its own id under the root.
        this.frameLayout = this.root.findViewById(R.id.tk_main_content_frame_layout);
        return this;
    }

    @Override
    public TkMainContentHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_main_content_layout);
    }

    @Override
    public TkMainContentHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public TkMainContentHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public TkMainContentHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // Returns the same holder that bindView filled.
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
