/*
 * Binds a pair of buttons, sure and cancel, under a LinearLayout root. bindView takes the given
 * view or the parent, looks up both buttons and returns this, allowing chained calls; the inflate
 * overloads only fill in defaults before that.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.virtual_space.ui.R;

public final class TwoBtnVerticalHolder extends BaseViewHolder
{
    
    public LinearLayout rootLayout;
    
    public SolidTextView sureButton;
    
    public SolidTextView cancelButton;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return rootLayout;
    }
    
    @Override
    public TwoBtnVerticalHolder bindView(View rootView, View parent, int position)
    {
        // A root other than a LinearLayout makes this cast throw ClassCastException.
        rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        
        sureButton = rootLayout.findViewById(R.id.dlg_vs_two_btn_sure_vertical);
        // Either id missing from the tree leaves its field null; nothing here checks for that, so
        // callers touching a null button fail later.
        cancelButton = rootLayout.findViewById(R.id.dlg_vs_two_btn_cancel_vertical);
        
        return this;
    }
    
    @Override
    public TwoBtnVerticalHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_vs_two_btn_vertical);
    }
    
    @Override
    public TwoBtnVerticalHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public TwoBtnVerticalHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public TwoBtnVerticalHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
