/*
 * Binds an upload dialog rooted in a CustomConstraintLayout, caching a background view, a progress
 * view and pointText. inflate(inflater) uses the default upload layout with a null parent.
 * bindView then casts the root and looks up the three children beneath it. Callers update these
 * views through the cached fields after binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.icon.DlgBitmapUploadProgressView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class UploadDialogHolder extends ViewBinder {

    public CustomConstraintLayout uploadLayout;

    public View backgroundView;
    public DlgBitmapUploadProgressView progressView;
    public TextView pointText;

    @NonNull
    @Override
    public View getRootView() {
        return uploadLayout;
    }

    @Override
    public UploadDialogHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // The root is assigned without this.; the lookups below read the same field.
        uploadLayout = (CustomConstraintLayout) view;
        // backgroundView is kept as a plain View, so any view type is accepted under that id.
        this.backgroundView = this.uploadLayout.findViewById(R.id.dlg_upload_bg);
        // progressView must be a DlgBitmapUploadProgressView, or the assignment throws.
        this.progressView = this.uploadLayout.findViewById(R.id.dlg_upload_progress);
        this.pointText = this.uploadLayout.findViewById(R.id.dlg_upload_point);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public UploadDialogHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_upload);
    }

    @Override
    public UploadDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public UploadDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public UploadDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
