/*
 * Holds the views of a single-button dialog: an icon, a title, a notice text and one SolidTextView
 * button under a CustomBgLinearLayout root. Callers can start with inflate(inflater), which
 * supplies the dialog layout, a null parent and attach true. The four-argument overload then
 * inflates and calls bindView, which fills every field from the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomBgLinearLayout;
import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class DialogSingleHolder extends ViewBinder {
    public CustomBgLinearLayout root;
    public RatioImageView iconView;
    public TextView titleView;
    public TextView noticeView;
    public SolidTextView buttonView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DialogSingleHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        // The cast throws ClassCastException if the layout root is not a CustomBgLinearLayout, for
        // example when a different layoutId is passed.
        root = (CustomBgLinearLayout) rootView;
        iconView = root.findViewById(R.id.dlg_google_pay_single_icon);
        titleView = root.findViewById(R.id.dlg_google_pay_single_title);
        noticeView = root.findViewById(R.id.dlg_google_pay_single_notice);
        buttonView = root.findViewById(R.id.dlg_google_pay_single_btn);
        return this;
    }

    @Override
    public DialogSingleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_google_pay_single);
    }

    @Override
    public DialogSingleHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DialogSingleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attach true only matters once a parent is supplied; with the null parent from the
        // two-argument overload the inflater ignores it.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public DialogSingleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
