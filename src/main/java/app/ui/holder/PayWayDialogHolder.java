/*
 * Binds the dlg_select_pay_way dialog from the pay plugin resources: a close image, amount and
 * content texts, the current country, a payment list container, a description and a confirm
 * button. The inflate overloads narrow to the four-argument one, which inflates and calls bindView
 * at position 0. Fields are null until then.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class PayWayDialogHolder extends ViewBinder
{
    public ConstraintLayout rootLayout;

    public ImageView closeButton;

    public TextView amount;

    public TextView content;

    public TextView currentCountry;

    /**
     * payList is a plain LinearLayout container, and this holder adds no rows to it.
     */
    public LinearLayout payList;

    public TextView desc;

    public SolidTextView sureButton;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public PayWayDialogHolder bindView(View convertView, View parent, int position)
    {
        // The root is cast to the androidx ConstraintLayout; when convertView is null, parent is
        // cast instead.
        this.rootLayout = (ConstraintLayout) (convertView == null ? parent : convertView);
        this.closeButton = this.rootLayout.findViewById(R.id.dlg_select_pay_way_close);
        this.amount = this.rootLayout.findViewById(R.id.dlg_select_pay_way_amount);
        this.content = this.rootLayout.findViewById(R.id.dlg_select_pay_way_content);
        this.currentCountry = this.rootLayout.findViewById(R.id.dlg_select_pay_way_cur_country);
        this.payList = this.rootLayout.findViewById(R.id.dlg_select_pay_way_list);
        this.desc = this.rootLayout.findViewById(R.id.dlg_select_pay_way_desc);
        // The confirm button uses dlg_two_btn_sure rather than a dlg_select_pay_way id, so that id
        // must be present inside this layout's tree or sureButton stays null.
        this.sureButton = this.rootLayout.findViewById(R.id.dlg_two_btn_sure);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public PayWayDialogHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_select_pay_way);
    }

    @Override
    public PayWayDialogHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public PayWayDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PayWayDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
