/*
 * Binds the nickname edit screen: a constrained container, the text input and a clear icon inside
 * a LinearLayout root. A caller inflates through the overload chain, which ends in bindView
 * filling these fields; until then each field is null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;
import com.dalbera.plugin.user.R;

/**
 * 功能 : 编辑用户昵称
 */

public final class NickNameEditHolder extends BaseViewHolder {
    
    public CustomConstraintLayout nickNameContent;
    public EditText nickNameInput;
    public ImageView clearButton;
    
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
    public NickNameEditHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        rootLayout = (LinearLayout) realRoot;
        this.nickNameContent = realRoot.findViewById(R.id.fragment_user_info_edit_nick_name_content);
        this.nickNameInput = realRoot.findViewById(R.id.fragment_user_info_edit_nick_name);
        // Only the icon reference is kept; no click handling is set up in this class.
        this.clearButton = realRoot.findViewById(R.id.fragment_user_info_edit_nick_name_clear);
        return this;
    }
    
    @Override
    public NickNameEditHolder inflate(LayoutInflater inflater) {
        // Default layout for the edit screen.
        return inflate(inflater, R.layout.fragment_user_info_edit);
    }
    
    @Override
    public NickNameEditHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public NickNameEditHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public NickNameEditHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Returns the new root when parent is null or attachToRoot is false; otherwise returns the
        // parent, which bindView then casts to LinearLayout.
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
