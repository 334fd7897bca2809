/*
 * Binds the widgets of a birthday-entry dialog layout to public fields so callers can reach them
 * without repeated lookups. Every inflate overload funnels into the four-argument one, which
 * inflates the layout through LayoutInflater and passes the result to bindView. bindView casts the
 * root, looks up each child by id and wraps the three picker subviews in their own
 * RecycleViewBinding objects. The fields are only filled once bindView has run, so reading them
 * before inflate or bindView yields null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class BirthdayDialogHolder2 extends ViewBinder
{
    public ConstraintLayout rootView;
    public RatioImageView backgroundImage;
    public TextView editText;
    public SolidTextView saveButton;
    public LinearLayout selector;
    /**
     * Each picker is a separate RecycleViewBinding over its own subview, created anew every time
     * bindView runs.
     */
    public RecycleViewBinding monthPicker;
    public RecycleViewBinding dayPicker;
    public RecycleViewBinding yearPicker;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public BirthdayDialogHolder2 bindView(View view, View contentView, int index)
    {
        // A null first argument falls back to contentView, which the inflate chain fills with
        // parent; if both are null the first findViewById below throws NullPointerException.
        view = view != null ? view : contentView;
        this.rootView = ((ConstraintLayout) view);
        this.backgroundImage = view.findViewById(R.id.dlg_birthday_bg);
        this.editText = view.findViewById(R.id.dlg_birthday_edit);
        this.saveButton = view.findViewById(R.id.dlg_birthday_save);
        this.selector = view.findViewById(R.id.dlg_birthday_selector);
        // A new RecycleViewBinding is built on each call, so rebinding replaces earlier picker
        // bindings rather than reusing them.
        this.monthPicker = new RecycleViewBinding().attach(view.findViewById(R.id.dlg_user_birthday_month));
        this.dayPicker = new RecycleViewBinding().attach(view.findViewById(R.id.dlg_user_birthday_day));
        this.yearPicker = new RecycleViewBinding().attach(view.findViewById(R.id.dlg_user_birthday_year));
        return this;
    }

    @Override
    public BirthdayDialogHolder2 inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.dlg_birthday);
    }

    @Override
    public BirthdayDialogHolder2 inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public BirthdayDialogHolder2 inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        // With a non-null parent and attachToParent true, LayoutInflater returns parent instead of
        // the new layout root, so bindView then casts parent itself to ConstraintLayout.
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public BirthdayDialogHolder2 inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View view = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(view, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
