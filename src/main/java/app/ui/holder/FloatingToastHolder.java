/*
 * Holds a toast layout that is one SolidTextView: bindView keeps the view itself as text, and
 * getRootView returns it, so placing the root and setting the message use the same object.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class FloatingToastHolder
        extends BaseViewHolder {

    public SolidTextView text;

    @Override
    public FloatingToastHolder bindView(View view, View defaultView, int type) {
        // A non-null view must itself be a SolidTextView; no children are looked up.
        this.text = (SolidTextView) (null == view ? defaultView : view);
        return this;
    }

    @Override
    public FloatingToastHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_dlg_toast);
    }

    @Override
    public FloatingToastHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public FloatingToastHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        // Attaching defaults to true, but with parent null from the two-argument path the flag has
        // no effect.
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public FloatingToastHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.text;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
