/*
 * Binds the birthday edit dialog layout: cancel and confirm text buttons plus three list-backed
 * pickers for year, month and day. Every inflate overload delegates down to the four-argument
 * version, which inflates the layout and passes it to bindView to fill the fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.user.R;

/**
 * 功能 : 修改生日的弹窗
 */

public final class BirthdayDialogHolder extends BaseViewHolder {
    
    public TextView cancelButton;
    public TextView sureButton;
    
    /**
     * Each picker is its own nested holder over a separate view; the three share a holder type but
     * not an instance.
     */
    public RecycleViewBinding yearPicker;
    public RecycleViewBinding monthPicker;
    public RecycleViewBinding dayPicker;
    
    public LinearLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public BirthdayDialogHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // The chosen root must be a LinearLayout or this cast throws.
        rootLayout = (LinearLayout) realRoot;
        this.cancelButton = realRoot.findViewById(R.id.dlg_user_birthday_cancel);
        this.sureButton = realRoot.findViewById(R.id.dlg_user_birthday_sure);
        // A missing id makes findViewById return null, and that null is what the new holder's
        // attach receives.
        this.yearPicker = new RecycleViewBinding().attach(realRoot.findViewById(R.id.dlg_user_birthday_year));
        this.monthPicker = new RecycleViewBinding().attach(realRoot.findViewById(R.id.dlg_user_birthday_month));
        this.dayPicker = new RecycleViewBinding().attach(realRoot.findViewById(R.id.dlg_user_birthday_day));
        return this;
    }
    
    @Override
    public BirthdayDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_user_birthday);
    }
    
    @Override
    public BirthdayDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        // Passing a null parent makes the inflated layout its own root.
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public BirthdayDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public BirthdayDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
