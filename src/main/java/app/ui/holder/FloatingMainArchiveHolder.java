/*
 * Binds the archive tab of a floating panel, whose root is a custom layout holding two sections,
 * one for the not-logged-in state and one for the logged-in state. bindView builds a separate
 * sub-holder for each section from its child view. The inflate overloads all end in the
 * four-argument form, which inflates and then binds with position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingMainArchiveLayout;
import com.dalbera.archive.tk.R;

public final class FloatingMainArchiveHolder extends BaseViewHolder {
    public TkFloatingMainArchiveLayout root;

    /**
     * Holder for the not-logged-in section; only bindView sets it.
     */
    public FloatingArchiveNoLoginBinding noLoginSection;

    /**
     * Holder for the logged-in section; only bindView sets it.
     */
    public ArchiveLoginTabHolder loginSection;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public FloatingMainArchiveHolder bindView(View view, View viewParent, int position) {
        root = (TkFloatingMainArchiveLayout) (view != null ? view : viewParent);

        // Each section gets a new holder on every bindView call. The child found by id is passed
        // to attach, and its return value is stored.
        noLoginSection = new FloatingArchiveNoLoginBinding().attach(root.findViewById(R.id.tk_velrovan_main_tab_archive_nologin));

        loginSection = new ArchiveLoginTabHolder().attach(root.findViewById(R.id.tk_velrovan_main_tab_archive_login));

        return this;
    }

    @Override
    public FloatingMainArchiveHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_archive);
    }

    @Override
    public FloatingMainArchiveHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FloatingMainArchiveHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public FloatingMainArchiveHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // Given a parent and attach true, LayoutInflater returns the parent, so root in bindView
        // is the parent rather than the inflated layout.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
