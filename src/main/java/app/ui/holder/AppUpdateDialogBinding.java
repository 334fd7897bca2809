/*
 * Binds the app-update dialog layout to typed fields: a close image, a version-name text, a
 * description text and a button container, all under a LinearLayout root. Each inflate overload
 * adds one default and passes on to the four-argument form, which inflates the layout and hands
 * the result to bindView. bindView fills the fields with id lookups under root, so getRootView and
 * the fields stay null until one of these calls has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class AppUpdateDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout and every id in bindView come from the same imported R class, so a
        // resource renamed there breaks both at compile time.
        return inflate(inflater, R.layout.dlg_app_update);
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // attachToRoot defaults to true here; with a non-null parent, LayoutInflater then
          // returns the parent itself, so bindView casts and searches the parent rather than the
          // new view.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public ImageView dlgAppUpdateClose;

    public SolidTextView dlgAppUpdateVersionName;

    public TextView dlgAppUpdateDesc;

    public LinearLayout dlgAppUpdateBtnLayout;

    @Override
    public AppUpdateDialogBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // If view is null, parent is used. Either one must be a LinearLayout or the cast throws.
        root = (LinearLayout) (view == null ? parent : view);
        dlgAppUpdateClose = root.findViewById(R.id.dlg_app_update_close);
        dlgAppUpdateVersionName = root.findViewById(R.id.dlg_app_update_version_name);
        dlgAppUpdateDesc = root.findViewById(R.id.dlg_app_update_desc);
        dlgAppUpdateBtnLayout = root.findViewById(R.id.dlg_app_update_btn_layout);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
