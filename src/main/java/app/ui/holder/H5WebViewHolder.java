/*
 * Binds a page that pairs a title bar, with a left icon and a marquee title, with a web view area
 * and a loading area. Each of those two areas is handled by its own nested holder. bindView finds
 * the title views directly and creates fresh WebViewHolder and LoadingHolder instances attached to
 * their sub-views, so callers reach the web view and the loading state through those holders.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.actionbar.ActionBarLeftView;
import com.dalbera.lib.widget.text.MarqueeTextView;

public final class H5WebViewHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public ActionBarLeftView leftIcon;
    public MarqueeTextView titleText;
    public WebViewHolder webViewHolder;
    public LoadingHolder loadingHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public H5WebViewHolder bindView(View rootView, View parent, int viewType) {
        this.rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        this.leftIcon = this.rootLayout.findViewById(R.id.actionbar_h5_title_layout_left_icon);
        this.titleText = this.rootLayout.findViewById(R.id.actionbar_h5_title_layout_title);
        // Both nested holders are rebuilt on each bindView call, so references taken from the
        // previous instances no longer match these fields.
        this.webViewHolder = new WebViewHolder().attach(this.rootLayout.findViewById(R.id.layout_webview));
        this.loadingHolder = new LoadingHolder().attach(this.rootLayout.findViewById(R.id.layout_loading));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public H5WebViewHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public H5WebViewHolder inflate(LayoutInflater inflater) {
        // The default layout and every id used in bindView resolve through the same imported R
        // class.
        return this.inflate(inflater, R.layout.layout_h5_webview);
    }

    @Override
    public H5WebViewHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public H5WebViewHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
