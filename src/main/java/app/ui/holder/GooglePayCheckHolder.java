/*
 * Binds dlg_google_pay_check, rooted in a CustomBgLinearLayout, to a notice text, a question text
 * and two SolidTextView buttons, sure and cancel. The inflate overloads add defaults step by step
 * until the four-argument inflate inflates the layout. bindView then casts the root and resolves
 * the four children by id, and the fields are valid only after that.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomBgLinearLayout;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class GooglePayCheckHolder extends ViewBinder
{
    public CustomBgLinearLayout root;
    public TextView noticeText;
    public SolidTextView sureButton;
    public SolidTextView cancelButton;
    public TextView questionText;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public GooglePayCheckHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (CustomBgLinearLayout) v;
        // The local variable's type decides the cast of the generic findViewById result. A
        // mismatched view type in the layout throws ClassCastException here, and a missing id
        // stores null.
        TextView tempView0 = root.findViewById(R.id.dlg_google_pay_check_notice);
        noticeText = tempView0;
        SolidTextView tempView1 = root.findViewById(R.id.dlg_google_pay_check_sure);
        sureButton = tempView1;
        SolidTextView tempView2 = root.findViewById(R.id.dlg_google_pay_check_cancel);
        cancelButton = tempView2;
        TextView tempView3 = root.findViewById(R.id.dlg_google_pay_check_question);
        questionText = tempView3;
        return this;
    }

    @Override
    public GooglePayCheckHolder inflate(LayoutInflater inflater)
    {
        // The layout id comes from the com.dalbera.plugin.lib.pay R class, not the app's own.
        return inflate(inflater, R.layout.dlg_google_pay_check);
    }

    @Override
    public GooglePayCheckHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public GooglePayCheckHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // With a non-null parent and attachToRoot true, the inflater returns the parent, which is
        // then cast to CustomBgLinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GooglePayCheckHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
