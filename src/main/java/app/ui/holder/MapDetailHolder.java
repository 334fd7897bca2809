/*
 * Binds a map detail dialog: a ConstraintLayout root with a close button, an icon and a name text,
 * cached in public fields. inflate(inflater) picks the default dialog layout and passes a null
 * parent and attachToRoot true down the chain. The last overload inflates and calls bindView. All
 * three children are searched under the cast root, so they come from the same inflated tree.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class MapDetailHolder extends ViewBinder {

    public ConstraintLayout detailLayout;

    public ImageView closeButton;
    /**
     * iconView is typed as RatioImageView, so the view under the icon id must be that class or the
     * assignment throws.
     */
    public RatioImageView iconView;
    public TextView nameText;

    @NonNull
    @Override
    public View getRootView() {
        return detailLayout;
    }

    @Override
    public MapDetailHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        this.detailLayout = (ConstraintLayout) view;
        // closeButton is a plain ImageView. No listener is set here, so click handling is up to
        // the caller.
        this.closeButton = this.detailLayout.findViewById(R.id.tk_dlg_map_detail_close);
        this.iconView = this.detailLayout.findViewById(R.id.tk_dlg_map_detail_icon);
        this.nameText = this.detailLayout.findViewById(R.id.tk_dlg_map_detail_name);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public MapDetailHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.tk_dlg_map_detail);
    }

    @Override
    public MapDetailHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public MapDetailHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public MapDetailHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
