/*
 * Wraps a layout whose root is the download button itself, so there are no child lookups. bindView
 * only picks the target or the fallback, casts it and stores it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.tk.TkDownloadBtn;

import net.pro.playmods.R;

public final class DownloadButtonHolder extends ViewBinder {
    public TkDownloadBtn root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DownloadButtonHolder bindView(View target, View fallback, int position) {
        // The cast throws ClassCastException unless the chosen view is a TkDownloadBtn, so a
        // custom layout passed to inflate must have that button as its root.
        root = (TkDownloadBtn) (target == null ? fallback : target);
        return this;
    }

    @Override
    public DownloadButtonHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_main_down_btn_layout);
    }

    @Override
    public DownloadButtonHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DownloadButtonHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public DownloadButtonHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        // Position is passed as 0 and bindView does not use it.
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
