/*
 * Binds a layout whose root is a single SolidTextView, which serves both as the button field and
 * as the root view. The inflate overloads narrow to the four-argument form, which inflates the
 * default or given layout and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class SingleButtonDialogHolder extends ViewBinder {
    public SolidTextView buttonView;

    @Override
    public View getRootView(){
        return buttonView;
    }
    @Override
    public SingleButtonDialogHolder bindView(android.view.View view, android.view.View parent, int position) {
        // No lookups follow, so a null view and a null parent leave buttonView null without
        // throwing here.
        buttonView = (SolidTextView) (view!=null ? view:parent);
        return this;
    }

    @Override
    public SingleButtonDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.dlg_single_btn);
    }

    @Override
    public SingleButtonDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public SingleButtonDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a non-null parent the inflater returns parent, which then must itself be a
        // SolidTextView for the cast in bindView.
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public SingleButtonDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
