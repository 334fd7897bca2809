/*
 * Binds a bottom loading dialog whose LinearLayout root holds a loading icon, a loading text and a
 * close button. The inflate overloads chain down to LayoutInflater with a null parent and
 * attachToRoot true by default. bindView then stores the root and finds the three children by id,
 * so the fields are usable only after an inflate or bindView call.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.loading.LoadingView;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.virtual_space.ui.R;

public final class LocalInstallLoadingHolder extends ViewBinder {
    public SolidTextView closeButton;
    public LoadingView loadingIcon;
    public TextView loadingText;
    public LinearLayout rootView;

    @Override
    public LocalInstallLoadingHolder bindView(View view, View parent, int position) {
        // A null view falls back to parent, and the cast throws unless that view is a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout) (view == null ? parent : view);
        this.rootView = linearLayout;
        // findViewById yields null for any id the bound layout lacks.
        this.loadingIcon = linearLayout.findViewById(R.id.dlg_vs_local_install_loading_icon);
        this.loadingText = this.rootView.findViewById(R.id.dlg_vs_local_install_loading_text);
        this.closeButton = this.rootView.findViewById(R.id.dlg_vs_local_install_loading_close);
        return this;
    }

    @Override
    public LocalInstallLoadingHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_local_install_bottom_loading);
    }

    @Override
    public LocalInstallLoadingHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public LocalInstallLoadingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * The value LayoutInflater returns is bound directly; with a non-null parent and attachToRoot
     * true, that value is the parent.
     */
    @Override
    public LocalInstallLoadingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
