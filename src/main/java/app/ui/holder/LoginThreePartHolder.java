/*
 * Binds the third-party login screen: a ConstraintLayout root with a notice text, an
 * invitation-code EditText and three login item views. The inflate overloads supply the default
 * layout, a null parent and attachToRoot true, and the last one inflates and calls bindView, which
 * fills every field from the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.login.google.R;
import com.dalbera.plugin.login.widget.LoginThreePartItemView;

public final class LoginThreePartHolder extends BaseViewHolder {
    public ConstraintLayout root;
    public TextView notice;
    public EditText invitationCode;
    public LoginThreePartItemView google;
    public LoginThreePartItemView facebook;
    public LoginThreePartItemView twitter;

    @Override
    public LoginThreePartHolder bindView(View view, View defaultView, int type) {
        this.root = (ConstraintLayout) (null == view ? defaultView : view);
        this.notice = this.root.findViewById(R.id.fragment_login_three_part_notice);
        this.invitationCode = this.root.findViewById(R.id.fragment_login_three_part_invitation_code);
        this.google = this.root.findViewById(R.id.fragment_login_three_part_google);
        // The field named facebook is bound to the id ending in _fb; the other ids follow their
        // field names.
        this.facebook = this.root.findViewById(R.id.fragment_login_three_part_fb);
        this.twitter = this.root.findViewById(R.id.fragment_login_three_part_twitter);
        return this;
    }

    @Override
    public LoginThreePartHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_login_three_part);
    }

    @Override
    public LoginThreePartHolder inflate(LayoutInflater inflater, int layoutResId) {
        // With parent null the returned view is the inflated ConstraintLayout, detached from any
        // container.
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public LoginThreePartHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public LoginThreePartHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // Passing parent as defaultView has no effect here: the inflater's result is never null,
        // so bindView always uses it.
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        // Constant 1 regardless of layout or type argument.
        return 1;
    }
}
