package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.custom.LoadingAnimationView;

/**
 * Binds the loading dialog: an animated icon and a message text inside a LinearLayout root.
 */
public final class LoadingDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.dlg_vs_loading);
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // attachToRoot is true unless the four-argument form is called with false.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public LoadingDialogBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public LoadingAnimationView dlgLoadingIcon;

    public TextView dlgLoadingText;

    @Override
    public LoadingDialogBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // With attachment the root becomes the parent, so that parent must be a LinearLayout.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // The icon field is typed as the custom animation view. The view under this id must be of
        // that type, or the assignment fails at runtime.
        dlgLoadingIcon = root.findViewById(R.id.dlg_loading_icon);
        dlgLoadingText = root.findViewById(R.id.dlg_loading_text);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
