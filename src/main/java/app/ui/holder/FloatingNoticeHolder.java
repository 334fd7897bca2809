/*
 * Binds a notice layout made of a ConstraintLayout root with a title, three notice lines, an
 * action button and a close button. Every inflate overload narrows to the four-argument form,
 * which inflates the layout and hands the result to bindView. bindView stores the root and fills
 * each field by id lookup, and getRootView returns that stored root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.R;
import com.dalbera.lib.widget.icon.BigIconBtn;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public final class FloatingNoticeHolder extends ViewBinder {

    public TextView titleText;
    public TextView notice1Text;
    public TextView notice2Text;
    public TextView notice3Text;
    public BigIconBtn actionButton;
    public RatioColorFilterImageView closeButton;
    public ConstraintLayout rootLayout;


    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public FloatingNoticeHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The view must be a ConstraintLayout. A null view with a null parent makes the next
        // lookup throw NullPointerException.
        this.rootLayout = (ConstraintLayout) (inflateView);
        // Ids come from com.dalbera.archive.R and must exist in the dlg_floating_notice layout. A
        // missing id leaves its field null.
        this.closeButton = this.rootLayout.findViewById(R.id.dlg_floating_notice_close);
        this.titleText = this.rootLayout.findViewById(R.id.dlg_floating_notice_title);
        // The three notice lines are separate fields bound by separate ids, not a list.
        this.notice1Text = this.rootLayout.findViewById(R.id.dlg_floating_notice_1);
        this.notice2Text = this.rootLayout.findViewById(R.id.dlg_floating_notice_2);
        this.notice3Text = this.rootLayout.findViewById(R.id.dlg_floating_notice_3);
        // The action button must be a BigIconBtn in the layout, or this assignment throws
        // ClassCastException.
        this.actionButton = this.rootLayout.findViewById(R.id.dlg_floating_notice_btn);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public FloatingNoticeHolder inflate(@NonNull LayoutInflater inflater) {
        // No root is passed here, so the inflated layout is returned on its own and is not added
        // to any parent.
        return inflate(inflater, R.layout.dlg_floating_notice);
    }

    @Override
    public FloatingNoticeHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public FloatingNoticeHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public FloatingNoticeHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, attachToRoot true makes LayoutInflater return root, which bindView
        // then treats as the ConstraintLayout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
