/*
 * Binds a main screen built from a FrameLayout root holding a coordinator layout, an app bar, a
 * banner, a nested TkMainContentHolder, a large icon button and a video frame. bindView casts the
 * root and looks up each child by id; the inflate overloads default to tk_main_layout, a null
 * parent and attachToRoot true and end in bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.main.TKMainBanner;
import com.dalbera.archive.tk.widget.main.TKMainCoordinatorLayout;
import com.dalbera.lib.widget.icon.BigIconBtn;
import com.dalbera.video.widget.VideoFrameLayout;

public final class TkMainHolder extends ViewBinder {
    public FrameLayout root;
    public TKMainCoordinatorLayout coordinator;
    public AppBarLayout appBar;
    public TKMainBanner banner;
    public TkMainContentHolder contentLayout;
    public BigIconBtn startTools;
    public VideoFrameLayout videoFrame;


    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public TkMainHolder bindView(View rootView, View parent, int viewType) {
        // rootView is used when present, else parent; it must be a FrameLayout or the cast throws
        // ClassCastException.
        this.root = (FrameLayout) (rootView == null ? parent : rootView);
        this.coordinator = this.root.findViewById(R.id.tk_main_layout_coordinator);
        this.appBar = this.root.findViewById(R.id.tk_main_layout_appbar);
        this.banner = this.root.findViewById(R.id.tk_main_layout_banner);
        // The content area gets its own TkMainContentHolder, attached to the view with id
        // tk_main_content_layout.
        this.contentLayout = new TkMainContentHolder().attach(this.root.findViewById(R.id.tk_main_content_layout));
        this.startTools = this.root.findViewById(R.id.tk_main_layout_start_tools);
        // The video frame id has the fragment_tk prefix unlike the tk_main_layout ids above;
        // findViewById leaves videoFrame null if the bound layout lacks it.
        this.videoFrame = this.root.findViewById(R.id.fragment_tk_video_frame);
        return this;
    }

    @Override
    public TkMainHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_main_layout);
    }

    @Override
    public TkMainHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TkMainHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public TkMainHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
