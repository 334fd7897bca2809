/*
 * Binds the pay web-view page: a LinearLayout root with a left action-bar icon and a marquee
 * title, plus a web-view area and a loading area each wrapped by its own nested holder through
 * attach. The overload chain fills in inflation defaults before bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.actionbar.ActionBarLeftView;
import com.dalbera.lib.widget.text.MarqueeTextView;

public final class PayWebviewHolder
        extends BaseViewHolder {

    public LinearLayout root;
    public ActionBarLeftView leftIcon;
    public MarqueeTextView title;
    public WebViewHolder webView;
    public LoadingHolder loadingView;

    @Override
    public PayWebviewHolder bindView(View view, View defaultView, int type) {
        this.root = (LinearLayout) (null == view ? defaultView : view);
        this.leftIcon = this.root.findViewById(R.id.actionbar_pay_title_layout_left_icon);
        this.title = this.root.findViewById(R.id.actionbar_pay_title_layout_title);
        // The two nested holders are created here, so each bindView call discards the previous
        // pair and binds new ones to the current root.
        this.webView = new WebViewHolder().attach(this.root.findViewById(R.id.layout_webview));
        this.loadingView = new LoadingHolder().attach(this.root.findViewById(R.id.layout_loading));
        return this;
    }

    @Override
    public PayWebviewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_pay_webview);
    }

    @Override
    public PayWebviewHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public PayWebviewHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public PayWebviewHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // When parent is non-null and attachToRoot true, the inflater hands back parent, so parent
        // must be a LinearLayout for the cast in bindView.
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
