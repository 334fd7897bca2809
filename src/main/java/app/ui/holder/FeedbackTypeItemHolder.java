/*
 * Wraps a layout whose whole content is a single SolidTextView, so the root view and the type text
 * are the same object. inflate(inflater) supplies the default item layout and a null parent, and
 * the chain ends in bindView, which only casts and stores that view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

public final class FeedbackTypeItemHolder extends ViewBinder {

    public SolidTextView typeText;

    @NonNull
    @Override
    public View getRootView() {
        // Returns the text view itself, so bindView must have stored it first.
        return typeText;
    }

    @Override
    public FeedbackTypeItemHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // No child lookup happens here. The cast requires the layout's top view to be a
        // SolidTextView itself, or it throws ClassCastException.
        this.typeText = (SolidTextView) view;
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public FeedbackTypeItemHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_app_feedback_type_item);
    }

    @Override
    public FeedbackTypeItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public FeedbackTypeItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public FeedbackTypeItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
