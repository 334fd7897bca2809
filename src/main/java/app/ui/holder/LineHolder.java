/*
 * Wraps a single line view with no children, typed only as View so any top view type works.
 * inflate(inflater) uses the library's line layout with a null parent, and bindView simply stores
 * the inflated view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;

public final class LineHolder extends ViewBinder {

    public View lineView;

    @NonNull
    @Override
    public View getRootView() {
        return lineView;
    }

    @Override
    public LineHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // No cast is made, so this bind cannot fail on view type. If itemView and rootView are
        // both null, lineView is null.
        this.lineView = view;
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public LineHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.layout_line);
    }

    @Override
    public LineHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public LineHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public LineHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
