/*
 * Binds the user gender selection dialog: a LinearLayout root with cancel and sure texts and two
 * SolidTextView choice buttons. The inflate overloads narrow to one LayoutInflater call and then
 * bindView, which finds all four children by id. Which choice is selected, and what cancel and
 * sure do, is left to the caller using these fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

public final class UserGenderSelectBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public TextView cancelText;
    
    public TextView sureText;
    
    public SolidTextView boyButton;
    
    public SolidTextView girlButton;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public UserGenderSelectBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // Each bind overwrites every field, so after binding a new view the old references are
        // gone.
        rootView = (LinearLayout) view;
        cancelText = rootView.findViewById(R.id.dlg_user_gender_select_cancel);
        sureText = rootView.findViewById(R.id.dlg_user_gender_select_sure);
        boyButton = rootView.findViewById(R.id.dlg_user_gender_select_boy);
        girlButton = rootView.findViewById(R.id.dlg_user_gender_select_girl);
        return this;
    }
    
    @Override
    public UserGenderSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_user_gender_select);
    }
    
    @Override
    public UserGenderSelectBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public UserGenderSelectBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        // Attaches by default: given a container, the dialog content is added to it, and the
        // container itself is what gets bound.
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public UserGenderSelectBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
