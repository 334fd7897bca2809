/*
 * Caches the two views of a loading dialog, a rotating icon and a text label, under a LinearLayout
 * root. The chained inflate overloads supply the library's loading layout, a null parent and
 * attachToRoot true, and then bindView fixes the root and finds both children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.RotatingIconView;

public final class LoadingDialogHolder extends ViewBinder {
    public LinearLayout root;

    public RotatingIconView loadingIcon;

    public TextView loadingText;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public LoadingDialogHolder bindView(View view, View defParent, int position) {
        // A null view makes defParent the root; either one must be a LinearLayout.
        this.root = (LinearLayout) (view != null ? view : defParent);

        // Both ids come from the library R class, so any layout passed to inflate must use those
        // ids for these fields to be non-null.
        this.loadingIcon = this.root.findViewById(R.id.dlg_loading_icon);
        this.loadingText = this.root.findViewById(R.id.dlg_loading_text);

        return this;
    }

    @Override
    public LoadingDialogHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_loading);
    }

    @Override
    public LoadingDialogHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public LoadingDialogHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public LoadingDialogHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
