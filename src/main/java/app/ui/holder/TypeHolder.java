/*
 * Binds a choice dialog layout and exposes its parts as fields. The inflate overloads fill in a
 * layout id, a null root and attachToRoot true step by step, and the last one inflates and calls
 * bindView. bindView casts the root to LinearLayout and builds three new sub-holders from views
 * found by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * Holder for the use choice dialog: content text, two TypeChoiceHolder sections and a two-button section
 * under a LinearLayout.
 */
public final class TypeHolder extends ViewBinder {

    public TextView contentText;
    public TypeChoiceHolder jzHolder;
    public TypeChoiceHolder rwHolder;
    public TwoButtonHolder2 twoButtonHolder;
    public LinearLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public TypeHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The cast throws ClassCastException for a view that is not a LinearLayout. If view and
        // parent are both null, the next lookup throws NullPointerException.
        this.rootLayout = (LinearLayout) (inflateView);
        // The lookup covers the root and its descendants, and a missing id leaves contentText
        // null.
        this.contentText = this.rootLayout.findViewById(R.id.dlg_vs_yh_archive_use_choice_content);
        // The two TypeChoiceHolder holders are attached to the jz and rw sub-views. A missing id attaches
        // them to null.
        this.jzHolder = new TypeChoiceHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_yh_archive_use_choice_jz));
        this.rwHolder = new TypeChoiceHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_yh_archive_use_choice_rw));
        // The two-button section uses TwoButtonHolder2 and, like the two choice holders, is
        // created anew on every bind.
        this.twoButtonHolder = new TwoButtonHolder2().attach(this.rootLayout.findViewById(R.id.dlg_vs_yh_two_btn));
        return this;
    }

    @Override
    public int getViewType() {
        // The type is fixed at 1 whatever view is bound.
        return 1;
    }

    @Override
    public TypeHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated with no parent, so the dialog layout itself is bound.
        return inflate(inflater, R.layout.dlg_vs_yh_archive_use_choice);
    }

    @Override
    public TypeHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public TypeHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public TypeHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null, LayoutInflater returns root here, so root itself must be a
        // LinearLayout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
