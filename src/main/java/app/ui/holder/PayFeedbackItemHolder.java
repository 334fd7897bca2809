/*
 * Wraps a layout whose root is a single RadioButton. Binding is only a cast, and getRootView
 * returns that same button.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.lib.pay.R;

public final class PayFeedbackItemHolder extends ViewBinder {

    public android.widget.RadioButton radioButton;

    @Override
    public View getRootView() {
        return this.radioButton;
    }

    @Override
    public PayFeedbackItemHolder bindView(View view, View parent, int position) {
        // A null view falls back to parent. With both null, radioButton becomes null without an
        // exception.
        View inflateView = view == null ? parent : view;
        // A root of any other type throws ClassCastException.
        this.radioButton = (android.widget.RadioButton) (inflateView);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public PayFeedbackItemHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout id comes from the R class imported above, not from the app's own R
        // class.
        return inflate(inflater, R.layout.layout_pay_feedback_question_item);
    }

    @Override
    public PayFeedbackItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public PayFeedbackItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public PayFeedbackItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true makes LayoutInflater return root itself, which
        // must then be a RadioButton.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
