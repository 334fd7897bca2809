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

/**
 * Binds the app update dialog: close icon, version name, description and a button container under
 * a LinearLayout root.
 */
public final class AppUpdateDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.dlg_app_update);
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // attachToRoot is true by default. With a parent set, the lookups below search from the
          // parent and can find a matching id elsewhere under it.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public AppUpdateDialogBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public ImageView dlgAppUpdateClose;

    public SolidTextView dlgAppUpdateVersionName;

    public TextView dlgAppUpdateDesc;

    public LinearLayout dlgAppUpdateBtnLayout;

    @Override
    public AppUpdateDialogBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // If p1 is null, p2 is used. Either one must be a LinearLayout or the cast throws.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // The lookups run after root is set. A missing id yields null, not an exception.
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
