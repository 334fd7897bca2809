/*
 * Treats a layout whose root is a CustomWebView as the whole binding: bindView casts the bound
 * view and stores it, and getRootView returns that same object. Inflation goes through the
 * overload chain ending in LayoutInflater.inflate and bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.custom.CustomWebView;
import com.dalbera.lib.R;

public final class WebViewHolder extends ViewBinder
{
    public CustomWebView webView;

    @Override
    public View getRootView()
    {
        return this.webView;
    }

    @Override
    public WebViewHolder bindView(View view, View contentView, int index)
    {
        view = view != null ? view : contentView;
        // Nothing else is looked up, so a layout whose root is any other view type fails here with
        // ClassCastException.
        this.webView = ((CustomWebView) view);
        return this;
    }

    @Override
    public WebViewHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.layout_webview);
    }

    @Override
    public WebViewHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        // A null parent leaves the web view detached, for the caller to add where needed.
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public WebViewHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public WebViewHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
