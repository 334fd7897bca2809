/*
 * Binds a payment screen made of status, description and notice texts, three option rows and a pay
 * button. bindView picks the root and looks up the texts and the button by id. It gives each
 * option row's view to its own new GooglePayItemHolder, so all three rows are handled through the
 * same holder type. The inflate overloads fill in the layout, a null parent and attach set to true
 * before the last one inflates the layout and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class GooglePayBinding extends ViewBinder {

    public ConstraintLayout root;
    public TextView statusText;
    public TextView spaceToolDesc;
    public TextView noticeText;
    public GooglePayItemHolder sevenDayLayout;
    public GooglePayItemHolder monthDayLayout;
    public GooglePayItemHolder yearLayout;
    public SolidTextView payButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GooglePayBinding bindView(View customView, View defaultView, int viewType) {
        this.root = (ConstraintLayout) (customView == null ? defaultView : customView);
        this.statusText = root.findViewById(R.id.fragment_google_pay_layout_status);
        this.spaceToolDesc = root.findViewById(R.id.fragment_google_pay_layout_space_tool_desc);
        this.noticeText = root.findViewById(R.id.fragment_google_pay_layout_notice);
        // Each row gets its own holder instance, built from the view found under that row's id.
        // The field keeps whatever attach returns. The three rows differ only in the id used.
        this.sevenDayLayout = new GooglePayItemHolder().attach(root.findViewById(R.id.fragment_google_pay_layout_seven_day_layout));
        this.monthDayLayout = new GooglePayItemHolder().attach(root.findViewById(R.id.fragment_google_pay_layout_month_day_layout));
        this.yearLayout = new GooglePayItemHolder().attach(root.findViewById(R.id.fragment_google_pay_layout_year_layout));
        // Every lookup here only reads the tree under root, so the button can be found after the
        // rows without depending on them.
        this.payButton = root.findViewById(R.id.fragment_google_pay_layout_btn);
        return this;
    }

    @Override
    public GooglePayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_google_pay_layout);
    }

    @Override
    public GooglePayBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public GooglePayBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public GooglePayBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 no matter which views were bound.
        return 1;
    }
}
