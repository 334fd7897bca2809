/*
 * Binds the loading layout: a loading view, a nested scroll container and a text item, all under a
 * LoadingLayout root. bindView fills the three child fields and the root, and getRootView,
 * declared last here, returns that root. The inflate overloads delegate to the four-argument form,
 * which inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.custom.CustomNestedScrollView;
import com.dalbera.lib.widget.loading.LoadingLayout;
import com.dalbera.lib.widget.loading.LoadingView;
import com.dalbera.lib.widget.text.TopCompoundItemView;

/**
 * 功能 : 加载中布局
 */
public final class LoadingHolder extends BaseViewHolder {
    
    public LoadingView loadingImage;
    public CustomNestedScrollView scrollContent;
    public TopCompoundItemView loadingText;
    public LoadingLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public LoadingHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // Any root other than a LoadingLayout makes this cast throw; after attached inflation the
        // root checked is the caller's parent.
        rootLayout = (LoadingLayout) realRoot;
        this.loadingImage = realRoot.findViewById(R.id.layout_loading_img);
        this.scrollContent = realRoot.findViewById(R.id.layout_loading_scroll);
        this.loadingText = realRoot.findViewById(R.id.layout_loading_tv);
        return this;
    }
    
    @Override
    public LoadingHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_loading);
    }
    
    @Override
    public LoadingHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public LoadingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Attachment is the default when a parent is given; with the null parent from the
        // two-argument overload the flag has no effect.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public LoadingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
}
