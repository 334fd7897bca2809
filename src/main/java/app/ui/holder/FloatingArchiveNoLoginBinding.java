/*
 * Binds the archive tab state shown without a login. The inflate chain defaults to the nologin
 * layout, a null parent and attach=true. bindView casts the resulting root to
 * TkFloatingArchiveNoLoginLayout before finding the upload and login buttons. Because the root
 * type is a custom layout, the inflated layout's top element must be that class or the cast
 * throws.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveNoLoginLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class FloatingArchiveNoLoginBinding extends ViewBinder {
    /**
     * Set only by bindView; getRootView returns this field.
     */
    public TkFloatingArchiveNoLoginLayout rootLayout;

    public BigIconBtn uploadButton;
    public BigIconBtn loginButton;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public FloatingArchiveNoLoginBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (TkFloatingArchiveNoLoginLayout) (view == null ? parent : view);
        // Both buttons come from com.dalbera.archive.tk.R ids; if the layout lacks either id, that
        // button field is null.
        this.uploadButton = rootLayout.findViewById(R.id.tk_velrovan_main_tab_archive_nologin_upload);
        this.loginButton = rootLayout.findViewById(R.id.tk_velrovan_main_tab_archive_nologin_login);
        return this;
    }

    @Override
    public FloatingArchiveNoLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_archive_nologin);
    }

    @Override
    public FloatingArchiveNoLoginBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FloatingArchiveNoLoginBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Passing attach=true with a null parent attaches nothing; the inflater returns the new
        // root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FloatingArchiveNoLoginBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
